/*
 * Holds one ExtraResult. On attach it pushes the result into the fragment, then tells the fragment
 * whether to show ads, based on a stored remove-ads purchase.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.ExtraResult;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class ExtraResultPresenter extends BasePresenter<ExtraResultFragment>{

    private RealmPurchaseInfos realmPurchaseInfos;
    private ExtraResult result;

    public ExtraResultPresenter(RealmPurchaseInfos realmPurchaseInfos, ExtraResult result) {
        this.realmPurchaseInfos = realmPurchaseInfos;
        this.result = result;
    }

    @Override
    public void attach(ExtraResultFragment view) {
        super.attach(view);
        view.bindTestResult(result);
        loadPurchaseInfo();
    }

    private void loadPurchaseInfo() {
        PurchaseInfo purchaseInfo = realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS);
        // Any stored purchase record for the remove-ads SKU means ads are hidden, so a non-null
        // record becomes hideAds = true.
        view.loadNativeAds(purchaseInfo != null);
    }
}
