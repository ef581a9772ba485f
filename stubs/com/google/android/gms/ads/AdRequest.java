// Stand-in for the AdMob SDK's AdRequest: the ad service is not part of this project, no ad is fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
