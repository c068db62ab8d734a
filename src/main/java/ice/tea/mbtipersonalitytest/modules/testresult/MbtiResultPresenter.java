/*
 * Turns a TestResult into what MbtiResultFragment shows. On attach it binds the alias, computes
 * the four axis percentages and starts two asynchronous loads. Their subscriptions go into the
 * inherited disposable, so they can be cancelled together. The feature image comes from an asset
 * path built from the result code. The details text is decrypted from one asset with a key
 * restored from another. super.attach must run first because every later step uses view.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import android.content.res.AssetManager;

import ice.tea.mbtipersonalitytest.data.database.AssetsHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;
import ice.tea.mbtipersonalitytest.utils.BitmapUtils;
import ice.tea.mbtipersonalitytest.utils.EncryptionUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.SecretKey;

public class MbtiResultPresenter extends BasePresenter<MbtiResultFragment> {

    private RealmPurchaseInfos realmPurchaseInfos;
    private TestResult result;

    /**
     * The result code is lower-cased into this pattern, so "ENFP" becomes feature_images/enfp.jpg.
     */
    private static final String FORMAT_FEATURE_IMAGE = "feature_images/%s.jpg";


    public MbtiResultPresenter(RealmPurchaseInfos realmPurchaseInfos, TestResult result) {
        this.realmPurchaseInfos = realmPurchaseInfos;
        this.result = result;
    }

    @Override
    public void attach(MbtiResultFragment view) {
        super.attach(view);
        view.bindTestResult(result);
        calculateResultPercentage();
        loadFeatureImage();
        loadTestResultDetails();
        loadPurchaseInfo();
    }

    private void loadPurchaseInfo() {
        PurchaseInfo purchaseInfo = realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.SKU_REMOVE_ADS);
        view.loadNativeAds(purchaseInfo != null);
    }

    private void calculateResultPercentage() {
        // Each value is the first pole's share of its pair, computed in double and then truncated.
        // e=12, i=8 gives 1200.0/20 = 60. e=1, i=2 gives 33.3, shown as 33, with a complement of
        // 67. If both counts are zero, the division yields NaN and the int cast turns it into 0.
        int percentE = (int) ((result.realmGet$e() * 100.0) / (result.realmGet$e() + result.realmGet$i()));
        int percentS = (int) ((result.realmGet$s() * 100.0) / (result.realmGet$s() + result.realmGet$n()));
        int percentT = (int) ((result.realmGet$t() * 100.0) / (result.realmGet$t() + result.realmGet$f()));
        int percentJ = (int) ((result.realmGet$j() * 100.0) / (result.realmGet$j() + result.realmGet$p()));

        view.updateGroupResultViews(percentE, percentS, percentT, percentJ);
    }

    private void loadFeatureImage() {
        disposable.add(BitmapUtils.getBitmapFromAsset(view.getAssets(),
                String.format(FORMAT_FEATURE_IMAGE, result.realmGet$result().toLowerCase()))
                .subscribe(bitmap -> view.bindFeatureImage(bitmap), Throwable::printStackTrace));
    }

    private void loadTestResultDetails() {
        // Reading and decryption run on the io scheduler, and the text is delivered on the main
        // thread. Any exception, such as a missing asset, is printed and reported through the
        // fragment.
        disposable.add(Flowable.fromCallable(() -> getDetailResult(view.getAssets(), result.realmGet$result()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::bindTestResultDetails, throwable -> {
                    throwable.printStackTrace();
                    view.showMessageLoadResultDetailsFailed();
                }));
    }

    // Result details are stored encrypted in assets, with the key in a separate asset file
    private String getDetailResult(AssetManager assets, String result) throws Exception {
        // The asset name is the lower-cased result code with a .e extension under app_data.
        String resultFileName = String.format("app_data/%s.e", result.toLowerCase());
        byte[] data = AssetsHelper.getBytesArrayFromFile(assets, resultFileName);
        SecretKey key = EncryptionUtils.restoreKey(AssetsHelper.getBytesArrayFromFile(assets, "app_data/personalitytest.ck"));
        data = EncryptionUtils.decryptData(key, data);
        // The decrypted bytes are decoded with the platform default charset.
        return new String(data);
    }

    public void shareResultViaFacebook() {
        view.showShareResultDialog(result);
    }
}
