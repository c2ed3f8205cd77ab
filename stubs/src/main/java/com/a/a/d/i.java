// Stand-in for xUtils 2's ResponseInfo (obfuscated com.a.a.d.i), because no registry serves xUtils 2.
package com.a.a.d;

public class i {

    /** The response body text. */
    public final Object a;
    /** The HTTP status code. */
    public final int d;

    public i(Object result, int statusCode) {
        this.a = result;
        this.d = statusCode;
    }
}
