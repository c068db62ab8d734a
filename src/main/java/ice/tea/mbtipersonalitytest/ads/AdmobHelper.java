/*
 * Builds AdMob ad requests and interstitial ads whose unit id comes from a string resource, and
 * shows an interstitial only once it has loaded. createInterstitialAd only sets the unit id, so a
 * caller must load the ad with a request from getAdRequest before displayInterstitial can show
 * anything.
 */
package ice.tea.mbtipersonalitytest.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ice.tea.mbtipersonalitytest.R;

public class AdmobHelper {
    /**
     * Each call builds a new request that lists the same fixed set of test device ids.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("9656ED391539DDD413722D3C1F042B7B")
                .addTestDevice("5D6DBFB463181A2EAFA5C165767DC1C5")
                .addTestDevice("CA1E20D0149B2BCF2B0285A754E5E094")
                .addTestDevice("C05BDEB824E95C64F9800A32CA4938F3")
                .addTestDevice("B1462E2D03E45AF3D13BCCCD71DEC4BF")
                .addTestDevice("ACB371120A71F6ACF21A923916BDCC8F")
                .build();
    }

    public static InterstitialAd createInterstitialAd(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_quiz_result_interstitial_unit_id));
        return interstitialAd;
    }

    /**
     * Returns false without showing anything when the ad is null or has not loaded yet, so the
     * caller can tell whether an ad appeared.
     */
    public static boolean displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
