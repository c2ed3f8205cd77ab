// Stand-in for AMap's marker, because no registry serves the AMap SDK: keeps its position and object;
// remove() takes it off its map's marker list.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private LatLng position;
    private Object object;
    private boolean visible = true;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.position = options.position;
        this.map = map;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public boolean isVisible() { return visible; }

    public void remove() {
        visible = false;
        map.remove(this);
    }
}
