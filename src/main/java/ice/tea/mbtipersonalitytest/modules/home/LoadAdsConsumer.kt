/*
 * Passes each emitted ad-removed flag to HomeFragment.loadAds, which shows or hides the ad.
 */
package ice.tea.mbtipersonalitytest.modules.home

import io.reactivex.functions.Consumer

internal class LoadAdsConsumer(val fragment: HomeFragment) : Consumer<Boolean> {
    override fun accept(removedAds: Boolean) {
        fragment.loadAds(removedAds)
    }
}
