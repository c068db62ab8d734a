// Ad service stand-in (AdMob): the reward a watched video gives; the app reads nothing from it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
