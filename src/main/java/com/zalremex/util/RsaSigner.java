/*
 * Decodes the PKCS#8 key on every call, signs the bytes with SHA1withRSA and returns the signature
 * as single-line Base64. Any failure, such as a malformed key, propagates to the caller as an
 * exception.
 */
package com.zalremex.util;

import android.util.Base64;

import com.zalremex.AppConfig;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * SHA1withRSA signature of request data, Base64-encoded, with the partner's private key
 * (AppConfig.rsaPrivateKey: PKCS#8, Base64).
 */
public class RsaSigner {

    public static String sign(byte[] data) throws Exception {
        byte[] key = Base64.decode(AppConfig.rsaPrivateKey, Base64.DEFAULT);
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        signature.update(data);
        // NO_WRAP leaves no line breaks in the result, so it can go into a request field as it is.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
