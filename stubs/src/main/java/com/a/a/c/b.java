// Stand-in for xUtils 2's HttpException (obfuscated com.a.a.c.b), because no registry serves xUtils 2.
package com.a.a.c;

public class b extends Exception {

    public b(Throwable cause) {
        super(cause);
    }
}
