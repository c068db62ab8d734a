/*
 * loadMbtiTests parses the test list on the io scheduler and hands it, with the bought flag, to
 * view.bindTestsList on the main thread. The fragment passes that flag back into onTestSelected.
 * The pendingTest field links onTestSelected, which sets it when routing to the shop, with
 * rewardFreeFullTest, which consumes it.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ice.tea.mbtipersonalitytest.data.database.AssetsHelper;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the built-in MBTI tests from the assets. A test that is not free opens only when the full
 * test is bought, or once after a rewarded video.
 */
public class TestsListPresenter extends BasePresenter<TestsListFragment> {
    private static final String MBTI_TESTS_FILE = "mbti_tests.json";

    private RealmPurchaseInfos realmPurchaseInfos;
    /**
     * The locked test last chosen, which a completed rewarded video opens.
     */
    private TestMode pendingTest;

    public TestsListPresenter(RealmPurchaseInfos realmPurchaseInfos) {
        this.realmPurchaseInfos = realmPurchaseInfos;
    }

    public void loadMbtiTests() {
        // The flag and the AssetManager are both taken on the calling thread before the flow
        // starts, so the io thread only reads and parses. A purchase made afterwards is not seen
        // until this method runs again.
        boolean fullTestUnlocked = realmPurchaseInfos.getPurchaseInfo(PurchaseInfo.MBTI_FULL_TEST) != null;
        AssetManager assets = view.getAssets();
        disposable.add(Flowable.fromCallable(() -> readMbtiTests(assets))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tests -> view.bindTestsList(fullTestUnlocked, tests), throwable -> {
                    throwable.printStackTrace();
                    view.showErrorLoadTests();
                }));
    }

    public void onTestSelected(boolean fullTestUnlocked, TestMode testMode) {
        // The cast throws ClassCastException for any TestMode that is not an MbtiTest.
        if (((MbtiTest) testMode).isFree || fullTestUnlocked) {
            view.navigateToTestDetails(testMode);
        } else {
            // A later locked pick replaces this one, so only the last pick is rewarded.
            pendingTest = testMode;
            view.navigateToShop();
        }
    }

    public void rewardFreeFullTest() {
        if (pendingTest != null) {
            view.navigateToTestDetails(pendingTest);
            pendingTest = null;
        }
    }

    private List<TestMode> readMbtiTests(AssetManager assets) throws Exception {
        String json = new String(AssetsHelper.getBytesArrayFromFile(assets, MBTI_TESTS_FILE), "UTF-8");
        // For an empty file Gson returns null, so the ArrayList copy throws and the error branch
        // calls showErrorLoadTests(). The copy also turns List<MbtiTest> into List<TestMode>.
        List<MbtiTest> tests = new Gson().fromJson(json, new TypeToken<List<MbtiTest>>() {
        }.getType());
        return new ArrayList<>(tests);
    }
}
