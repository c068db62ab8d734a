/*
 * Turns an emitted purchases map into the view model's isAdRemoved stream.
 */
package ice.tea.mbtipersonalitytest.modules.home

import ice.tea.mbtipersonalitytest.models.PurchaseInfo

import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class PurchaseInfoToAdRemovedMapper(val fragment: HomeFragment) :
    Function<Map<String, PurchaseInfo>, Flowable<Boolean>> {

    /**
     * The map's contents are ignored; each emission only starts a new ad-removed query.
     */
    override fun apply(purchases: Map<String, PurchaseInfo>): Flowable<Boolean> {
        return fragment.viewModel.isAdRemoved()
    }
}
