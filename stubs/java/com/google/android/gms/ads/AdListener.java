// Ad service stand-in (AdMob): what an interstitial reports while it is shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
