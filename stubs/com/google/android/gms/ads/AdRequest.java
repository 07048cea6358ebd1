/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves: only the members
 * that the app calls, with no network. See README.md.
 */
package com.google.android.gms.ads;

/** An ad request; the stand-in's loads need nothing from it. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
