/*
 * Hosts the HomeFragment in a single-fragment layout and adds two behaviours around it. When
 * started with an app package extra, it opens that package's Play Store page and closes itself. On
 * back press, it may show a rating dialog instead of leaving. The three injected helpers are used
 * only by the back-press check, which reads a preference flag, the signed-in user and that user's
 * launch and extra-quiz counters.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.components.AppRateDialog;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.databinding.ActivitySingleFragmentBinding;
import ice.tea.mbtipersonalitytest.models.Statistics;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.utils.PlayStoreUtils;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {
    private static final String EXTRA_APP_PACKAGE = "app_package";

    @Inject
    RealmStatistics realmStatistics;

    @Inject
    FirebaseAuthentication firebaseAuthentication;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    ActivitySingleFragmentBinding binding;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK makes this activity the root of its task and removes
        // any activities already in it. Back from here therefore leaves the app unless the rating
        // dialog intervenes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent newIntent(Context context, String appPackage) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The presence of this extra alone triggers the redirect in onCreate, and its value is
        // passed on as the package to open.
        intent.putExtra(EXTRA_APP_PACKAGE, appPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are already set for the base
        // class setup and for every later callback such as onBackPressed.
        MbtiApp.component.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);

        setFragmentWithoutAnimation(HomeFragment.newInstance(), HomeFragment.class.getSimpleName(), false);

        // The fragment is set first, so the home screen has been created before the check. With
        // the extra present, the activity opens the store and then finishes itself.
        if(getIntent().hasExtra(EXTRA_APP_PACKAGE)){
            PlayStoreUtils.goToGooglePlay(this, getIntent().getStringExtra(EXTRA_APP_PACKAGE));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the dialog is shown, super.onBackPressed is skipped, and the activity finishes only
        // when the dialog's callback calls finish.
        if (shouldShowRatingDialog()) {
            showRatingDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showRatingDialog() {
        new AppRateDialog(this, dialog -> finish()).show();
    }

    private boolean shouldShowRatingDialog() {
        // Disable Rating Dialog after user's denial
        if (!sharedPrefsHelper.neverShowRateDialog()) {
            FirebaseUser firebaseUser = firebaseAuthentication.getCurrentUser();
            // With no signed-in user, the counters stored under the guest id are read instead.
            String userId = firebaseUser != null ? firebaseUser.getUid() : Statistics.GUEST_ID;
            Statistics statistics = realmStatistics.getStatistics(userId);
            // Show only when the launch count is a multiple of 20
            // and the taken extra quiz count is a multiple of 30.
            if (statistics != null && statistics.realmGet$numberOfLaunchingApp() % 20 == 0
                    && statistics.realmGet$numberOfTakenExtraQuizzes() % 30 == 0) {
                return true;
            }
        }
        return false;
    }
}
