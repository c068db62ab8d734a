/*
 * Shows a paged list of extra tests that can be sorted newest first or most popular first. The
 * fragment builds the adapter and an endless-scroll listener, then creates the presenter, and
 * attaching it starts the first newest-first load. The presenter calls bindQuizzesList for a fresh
 * list and updateQuizzesAfterLoadedMore for each further page. currentTab, set only by
 * updateSortButtonUi, decides which sort a load-more request uses. Sort button taps reload the
 * list through the presenter, and test taps go to the presenter, which logs them and opens the
 * details screen.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.CustomToolbar;
import ice.tea.mbtipersonalitytest.components.EndlessRecyclerOnScrollListener;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.databinding.FragmentExtraTestsListBinding;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsActivity;
import ice.tea.mbtipersonalitytest.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class ExtraTestsListFragment extends BaseFragment implements
        CustomToolbar.CustomToolbarListener, TestsListAdapter.OnTestSelectedListener, View.OnClickListener {
    public final static String TAG = ExtraTestsListFragment.class.getSimpleName();

    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    FirebaseExtraTests firebaseExtraTests;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private FragmentExtraTestsListBinding binding;
    private ExtraTestsListPresenter presenter;
    private ExtraTestsListAdapter adapter;
    /**
     * Starts on the newest sort to match the load that presenter.attach starts, so a first
     * load-more pages by creation date.
     */
    private int currentTab = R.id.btn_sort_new;

    public static Fragment newInstance() {
        return new ExtraTestsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must happen before the presenter is built, since the presenter receives the
        // injected firebaseExtraTests and firebaseAnalytics.
        MbtiApp.component.inject(this);
        binding = FragmentExtraTestsListBinding.inflate(inflater, container, false);
        binding.toolbar.setListener(this);
        binding.btnSortNew.setOnClickListener(this);
        binding.btnSortPopular.setOnClickListener(this);

        // Setup RecyclerView:
        adapter = new ExtraTestsListAdapter(true, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // The scroll listener is only created here. It is registered on the RecyclerView in
        // bindQuizzesList once a first list has arrived, and each load-more asks for the next page
        // in the current sort.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadMoreExtraQuizzes();
            }
        };

        presenter = new ExtraTestsListPresenter(firebaseExtraTests, firebaseAnalytics);
        // attach triggers the first load, so the binding, adapter and scroll listener above must
        // exist before this call.
        presenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onClick(View view) {
        // Tapping the button of the sort already shown does nothing, so there is no reload and no
        // jump back to the top.
        if (adapter == null || view.getId() == currentTab) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_sort_new:
                presenter.loadNewestExtraQuizzes();
                break;
            case R.id.btn_sort_popular:
                presenter.loadMostPopularExtraQuizzes();
                break;
        }
        // Runs after the load request, so currentTab now points at the new sort for later
        // load-more calls.
        updateSortButtonUi(view.getId());
    }

    @Override
    public void onToolbarLeftButtonClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onTestSelected(boolean fullTestUnlocked, TestMode test) {
        presenter.onTestSelected(test);
    }

    public void bindQuizzesList(List<TestMode> tests) {
        adapter.setData(tests);
        // Removing before adding keeps the listener registered exactly once, even though this runs
        // on every sort change.
        binding.recyclerView.removeOnScrollListener(endlessRecyclerOnScrollListener);
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        endlessRecyclerOnScrollListener.setLoading(false);
        // Jumps back to the top so a newly sorted list is seen from its first item.
        binding.recyclerView.scrollToPosition(0);
    }

    public void updateQuizzesAfterLoadedMore(List<TestMode> tests, boolean isEndOfList) {
        adapter.appendData(tests);
        endlessRecyclerOnScrollListener.setLoading(isEndOfList);
    }

    public void showErrorLoadTests() {
        showError(R.string.load_tests_failed);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public void navigateToTestDetails(TestMode testMode) {
        startActivity(TestDetailsActivity.newIntent(activity, testMode));
    }

    /**
     * Gives the chosen sort button the selected background and white text, gives the other button
     * the plain background and primary text, and records the choice in currentTab.
     */
    private void updateSortButtonUi(@IdRes int selectedButtonId) {
        binding.btnSortNew.setBackgroundResource(selectedButtonId == R.id.btn_sort_new ?
                R.drawable.bg_button_sort_selected :
                R.drawable.bg_button_sort);
        binding.btnSortPopular.setBackgroundResource(selectedButtonId == R.id.btn_sort_popular ?
                R.drawable.bg_button_sort_selected :
                R.drawable.bg_button_sort);

        int white = ViewUtils.getColor(getResources(), R.color.white);
        int primary = ViewUtils.getColor(getResources(), R.color.primary);
        binding.btnSortNew.setTextColor(selectedButtonId == R.id.btn_sort_new ? white : primary);
        binding.btnSortPopular.setTextColor(selectedButtonId == R.id.btn_sort_popular ? white : primary);

        currentTab = selectedButtonId;
    }

    /**
     * Picks the load-more call for whichever sort is current; an id matching neither case loads
     * nothing.
     */
    private void loadMoreExtraQuizzes() {
        switch (currentTab) {
            case R.id.btn_sort_new:
                presenter.loadMoreNewestExtraQuizzes();
                break;
            case R.id.btn_sort_popular:
                presenter.loadMoreMostPopularExtraQuizzes();
                break;
        }
    }
}
