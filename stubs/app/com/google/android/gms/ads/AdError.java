// Plain stand-in for the AdMob SDK (com.google.android.gms.ads), not rebuilt: offline, see README.
package com.google.android.gms.ads;

/** Stand-in for AdMob's AdError: an error code and message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
