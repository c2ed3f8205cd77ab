package com.ixvavo.api.client.util;

/**
 * Enum of network type
 */
public enum NetworkType {
    /**
     * Only NET_3G, NET_4G and NET_WIFI count as fast in isFastNetwork.
     */
    NET_NO, NET_2G, NET_3G, NET_4G, NET_WIFI, NET_UNKNOWN
}
