// Stand-in for Umeng Social 4.x's SocializeException, because no registry serves that SDK.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
