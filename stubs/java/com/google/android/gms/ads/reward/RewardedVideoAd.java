// Ad service stand-in (AdMob): a rewarded video. A request always loads; a shown video plays
// through at once: opened, started, rewarded, closed, each posted on the main looper.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.function.Consumer;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AdMob, which fetches a video from its server and may call
     * onRewardedVideoAdFailedToLoad, this stub ignores both arguments and always loads.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> loaded = true);
        post(RewardedVideoAdListener::onRewardedVideoAdLoaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(RewardedVideoAdListener::onRewardedVideoAdOpened);
        post(RewardedVideoAdListener::onRewardedVideoStarted);
        post(l -> l.onRewarded(new RewardItem()));
        post(RewardedVideoAdListener::onRewardedVideoAdClosed);
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }

    private void post(Consumer<RewardedVideoAdListener> event) {
        handler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}
