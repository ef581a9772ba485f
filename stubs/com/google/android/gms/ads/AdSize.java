// Stand-in for the AdMob SDK's AdSize: the ad service is not part of this project, no ad is fetched.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard banner, 320 by 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
