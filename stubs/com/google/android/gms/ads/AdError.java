/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves: only the members
 * that the app calls, with no network. See README.md.
 */
package com.google.android.gms.ads;

/** Why an ad failed; the stand-in's ads do not fail, so it reports none. */
public class AdError {
    private final String message;

    /**
     * Message only; the SDK's constructor also takes a code and domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
