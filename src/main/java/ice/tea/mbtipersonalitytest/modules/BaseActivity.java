/*
 * Swaps fragments in the R.id.container view and owns a CompositeDisposable for the activity's
 * lifetime. Each swap method clears the title and skips the change when the requested tag already
 * belongs to the fragment in the container. Otherwise it replaces that fragment, optionally pushes
 * a back-stack entry named by the tag, and commits. The two animated shortcuts differ only in the
 * four animation resources they pass to setFragmentWithAnimation.
 */
package ice.tea.mbtipersonalitytest.modules;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import ice.tea.mbtipersonalitytest.R;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    protected FragmentManager fragmentManager;
    /**
     * Created in onCreate and disposed in onDestroy; once disposed, RxJava disposes anything added
     * to it at once.
     */
    protected CompositeDisposable disposable;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();

        disposable = new CompositeDisposable();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }


    /**
     * fragmentTag must be non-null, because equals is called on it. Exceptions from the
     * transaction, such as committing after state is saved, are only logged.
     */
    public void setFragmentWithoutAnimation(Fragment fragment,
                                            String fragmentTag,
                                            boolean shouldAddBackStack) {
        setTitle("");
        String currentFragmentTag = getCurrentFragmentTag();

        // Example: the container shows a fragment tagged "home" and "home" is requested again, so
        // nothing is replaced or pushed. An empty container gives a null current tag, which never
        // equals the requested one.
        if (!fragmentTag.equals(currentFragmentTag)) {
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.container, fragment, fragmentTag);
                // The back-stack entry is named by the tag, so popping it brings back whatever
                // fragment was replaced.
                if (shouldAddBackStack) fragmentTransaction.addToBackStack(fragmentTag);

                fragmentTransaction.commit();

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }


    /**
     * Slides the new fragment in from the right over a fade-out; on back, it fades the previous
     * one in while this one slides out to the right.
     */
    public void setFragmentWithPrimaryAnimation(Fragment fragment,
                                                String fragmentTag,
                                                boolean shouldAddBackStack) {
        setFragmentWithAnimation(
                fragment,
                fragmentTag,
                shouldAddBackStack,
                R.anim.slide_in_from_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_to_right);
    }


    /**
     * Same as the primary variant, but sliding from and to the bottom.
     */
    public void setFragmentWithSecondaryAnimation(Fragment fragment,
                                                  String fragmentTag,
                                                  boolean shouldAddBackStack) {
        setFragmentWithAnimation(
                fragment,
                fragmentTag,
                shouldAddBackStack,
                R.anim.slide_in_from_bottom,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_to_bottom);
    }


    public void setFragmentWithAnimation(Fragment fragment,
                                         String fragmentTag,
                                         boolean shouldAddBackStack,
                                         @AnimRes int enterAnimationResId,
                                         @AnimRes int exitAnimationResId,
                                         @AnimRes int popEnterAnimationResId,
                                         @AnimRes int popExitAnimationResId) {
        setTitle("");
        String currentFragmentTag = getCurrentFragmentTag();

        if (!fragmentTag.equals(currentFragmentTag)) {
            try {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Important! setCustomAnimations() MUST be placed BEFORE replace()
                fragmentTransaction.setCustomAnimations(
                        enterAnimationResId,
                        exitAnimationResId,
                        popEnterAnimationResId,
                        popExitAnimationResId);

                fragmentTransaction.replace(R.id.container, fragment, fragmentTag);
                if (shouldAddBackStack) fragmentTransaction.addToBackStack(fragmentTag);

                fragmentTransaction.commit();

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }


    /**
     * Null while nothing has been added to the container.
     */
    @Nullable
    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(R.id.container);
    }


    @Nullable
    private String getCurrentFragmentTag() {
        Fragment fragment = getCurrentFragment();
        return (fragment != null) ? fragment.getTag() : null;
    }

}
