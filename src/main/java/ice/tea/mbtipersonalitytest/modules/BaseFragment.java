/*
 * Keeps the host activity between onCreate and onDestroy, a CompositeDisposable disposed in
 * onDestroy, and the notification currently shown through NotifierceUtils. Every show method does
 * nothing when activity is null, so calls before onCreate or after onDestroy are ignored.
 * hideNotifierce clears both the notification and the progress flag.
 */
package ice.tea.mbtipersonalitytest.modules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.icedtealabs.notifierce.Notifierce;

import ice.tea.mbtipersonalitytest.utils.NotifierceUtils;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseFragment extends Fragment {

    protected AppCompatActivity activity;
    protected CompositeDisposable disposable;

    private Notifierce notifierce;

    // True only from showProgress until the next hideNotifierce, including the one onDestroy runs.
    private boolean isInProgress = false;


    // The set is made in the constructor rather than in onCreate, so subscriptions can be added
    // before the fragment is created.
    public BaseFragment() {
        disposable = new CompositeDisposable();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (AppCompatActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        disposable.dispose();
        hideNotifierce();

        activity = null;
    }


    public void showError(@StringRes int resId) {
        if (activity != null) {
            notifierce = NotifierceUtils.error(activity, resId);
        }
    }


    public void showError(String message) {
        if (activity != null) {
            notifierce = NotifierceUtils.error(activity, message);
        }
    }


    public void showSucceed(@StringRes int resId) {
        if (activity != null) {
            notifierce = NotifierceUtils.succeed(activity, resId);
        }
    }


    public void showProgress(@StringRes int resId) {
        if (activity != null) {
            isInProgress = true;
            notifierce = NotifierceUtils.progress(activity, resId, false);
        }
    }


    public void hideNotifierce() {
        if (notifierce != null) {
            notifierce.hide();
        }

        notifierce = null;

        isInProgress = false;
    }


    public boolean isInProgress() {
        return isInProgress;
    }

}
