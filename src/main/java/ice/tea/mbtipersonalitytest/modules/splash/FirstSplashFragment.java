/*
 * Shows the first splash page, a message and a progress bar, and can start a data sync through a
 * presenter, then tells the hosting activity when that work is done. onCreateView injects the data
 * sources, inflates the binding, takes `activity` as the listener if it implements the callback
 * interface, builds and attaches the presenter and, when the creation argument asks for it, starts
 * the sync with the current network state. The presenter then drives the view through
 * showProgress, hideProgress and onTaskCompleted, and onDestroy detaches it.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.databinding.FragmentFirstSplashBinding;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.utils.DeviceUtils;

import javax.inject.Inject;

public class FirstSplashFragment extends BaseFragment {
    private static final String ARG_WILL_PERFORM_TASK = "will_perform_task";

    private static final String TAG = FirstSplashFragment.class.getSimpleName();
    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    FirebaseTestResults firebaseTestResults;
    @Inject
    SQLiteTestResults sqLiteTestResults;
    @Inject
    RealmTestResults realmTestResults;
    SplashScreenTaskListener listener;
    FirstSplashPresenter presenter;

    /**
     * The flag is kept in the fragment's arguments, which the fragment manager restores when it
     * recreates the fragment, rather than in a field that would be lost.
     */
    public static Fragment newInstance(boolean willPerform) {
        Fragment fragment = new FirstSplashFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_WILL_PERFORM_TASK, willPerform);
        fragment.setArguments(args);
        return fragment;
    }

    FragmentFirstSplashBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come before the presenter is built below, because the injected fields
        // are passed to its constructor and would otherwise still be null.
        MbtiApp.component.inject(this);
        binding = FragmentFirstSplashBinding.inflate(inflater, container, false);

        // If the activity does not implement the interface, listener stays null and
        // onTaskCompleted does nothing.
        if (activity instanceof SplashScreenTaskListener) {
            listener = (SplashScreenTaskListener) activity;
        }

        presenter = new FirstSplashPresenter(firebaseAuthentication, firebaseTestResults, sqLiteTestResults, realmTestResults);
        presenter.attach(this);

        // Requires the arguments set by newInstance.
        boolean willPerformTask = getArguments().getBoolean(ARG_WILL_PERFORM_TASK);
        if (willPerformTask) {
            presenter.syncDataWithFirebase(DeviceUtils.isNetworkAvailable(activity));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach call made in onCreateView.
        presenter.detach();
    }

    /**
     * Called by the presenter when a sync ends, by error or by success, or at once when no user is
     * signed in.
     */
    public void onTaskCompleted() {
        if (listener != null) {
            listener.onSplashScreenTaskCompleted();
        }
    }

    public void showProgress() {
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the views' space in the layout, so the page does not shift when progress is
     * hidden.
     */
    public void hideProgress() {
        binding.tvMessage.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    public interface SplashScreenTaskListener {
        void onSplashScreenTaskCompleted();
    }
}
