// Stand-in for the Appnext ad SDK: the ad service is not part of this project. No bubble ad is
// fetched or shown.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
    public Appnext(Context context) {
    }

    public void setAppID(String appId) {
    }

    public void showBubble() {
    }
}
