// Stand-in for AMap Navi's TrafficFacilityInfo, because no registry serves the AMap SDK: only named in
// a callback signature and never filled.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
