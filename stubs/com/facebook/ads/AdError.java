/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
