/*
 * Loads extra tests in pages from FirebaseExtraTests for the attached fragment, sorted by creation
 * date or by take count. A fresh load resets oldestKeyLoaded to -1, and each non-empty result
 * stores the last item's sort value there. That value is passed to the next getExtraTests call, so
 * load-more requests continue from it. Results go to the fragment as new lists, errors hide the
 * progress bar and show a message, and test selections are logged to Firebase Analytics before
 * navigating.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import java.util.ArrayList;

public class ExtraTestsListPresenter extends BasePresenter<ExtraTestsListFragment> {
    private FirebaseExtraTests firebaseExtraTests;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * -1 marks that nothing has been loaded yet for the current sort.
     */
    private long oldestKeyLoaded = -1;

    public ExtraTestsListPresenter(FirebaseExtraTests firebaseExtraTests, FirebaseAnalytics firebaseAnalytics) {
        this.firebaseExtraTests = firebaseExtraTests;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void attach(ExtraTestsListFragment view) {
        super.attach(view);
        // Attaching starts loading at once, so the view must be ready to show a progress bar by
        // then.
        loadNewestExtraQuizzes();
    }

    public void loadNewestExtraQuizzes() {
        oldestKeyLoaded = -1;
        loadExtraQuizzes(FirebaseExtraTests.SORT_CREATED_DATE, false);
    }

    public void loadMostPopularExtraQuizzes() {
        oldestKeyLoaded = -1;
        loadExtraQuizzes(FirebaseExtraTests.SORT_TAKE_COUNT, false);
    }

    public void loadMoreNewestExtraQuizzes() {
        loadExtraQuizzes(FirebaseExtraTests.SORT_CREATED_DATE, true);
    }

    public void loadMoreMostPopularExtraQuizzes() {
        loadExtraQuizzes(FirebaseExtraTests.SORT_TAKE_COUNT, true);
    }

    private void loadExtraQuizzes(String sortOption, boolean isLoadMore) {
        view.showProgressBar();
        disposable.add(firebaseExtraTests.getExtraTests(sortOption, oldestKeyLoaded)
                .subscribe(extraTests -> {
                            view.hideProgressBar();

                            // An empty result changes nothing: the key stays as it was and the
                            // shown list is left as it is.
                            if (extraTests.size() > 0) {
                                // The key comes from the last item. For example, with the
                                // take-count sort and a last item taken 12 times, the next request
                                // is made with 12.
                                updateOldestKeyLoaded(sortOption, extraTests.get(extraTests.size() - 1));
                                if (isLoadMore) {
                                    view.updateQuizzesAfterLoadedMore(new ArrayList<>(extraTests),
                                            extraTests.size() == 1);
                                } else {
                                    view.bindQuizzesList(new ArrayList<>(extraTests));
                                }
                            }
                        },
                        throwable -> {
                            view.hideProgressBar();
                            view.showErrorLoadTests();
                        }
                ));
    }

    /**
     * An unknown sort option leaves the key unchanged.
     */
    private void updateOldestKeyLoaded(String sortOption, ExtraTest latestLoadedExtraTest) {
        switch (sortOption) {
            case FirebaseExtraTests.SORT_CREATED_DATE:
                oldestKeyLoaded = latestLoadedExtraTest.createdDate;
                break;
            case FirebaseExtraTests.SORT_TAKE_COUNT:
                oldestKeyLoaded = latestLoadedExtraTest.takeCount;
                break;
        }
    }

    public void onTestSelected(TestMode testMode) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, testMode.id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, testMode.name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "extra-quiz-from-quizzes-list");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        view.navigateToTestDetails(testMode);
    }
}
