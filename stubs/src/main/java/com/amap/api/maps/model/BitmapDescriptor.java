// Stand-in for AMap's marker icon, because no registry serves the AMap SDK: holds its bitmap or asset
// name; nothing draws it.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
