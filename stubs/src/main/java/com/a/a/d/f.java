// Stand-in for xUtils 2's HttpHandler.State (obfuscated com.a.a.d.f), because no registry serves xUtils 2.
package com.a.a.d;

public enum f {
    WAITING, STARTED, LOADING, FAILURE, CANCELLED, SUCCESS
}
