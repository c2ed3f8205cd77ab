// Stand-in for AMap Navi's NaviInfo, because no registry serves the AMap SDK: only named in callback
// signatures and never filled, as the stand-in does no turn-by-turn guidance.
package com.amap.api.navi.model;

public class NaviInfo {
}
