/*
 * Builds the login screen: it embeds LoginEmailFragment as a child in the container, wires the
 * Google and Facebook sign-in buttons, a skip link and a clickable privacy text, and passes each
 * provider's result to LoginPresenter. Google sign-in runs as an activity result matched by
 * RC_GOOGLE_SIGN_IN, while Facebook results arrive through a callback registered with the app-wide
 * MbtiApp.facebookCallbackManager. The presenter calls back into the dialog, restart and error
 * methods here. Injection runs first in onCreateView because the presenter is built from the four
 * injected fields.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.databinding.FragmentLoginBinding;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;
import ice.tea.mbtipersonalitytest.utils.NotifierceUtils;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment {
    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Request code that tags the Google sign-in intent so onActivityResult can tell its result
     * apart from others.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    @Inject
    FirebaseAuthentication firebaseAuthentication;

    @Inject
    FirebaseUsers firebaseUsers;

    @Inject
    RealmUserProfiles realmUserProfiles;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    FragmentLoginBinding binding;

    LoginPresenter presenter;

    /**
     * Built in setupGoogleSignIn and auto-managed against the activity; onDestroy stops that
     * management and disconnects it.
     */
    GoogleApiClient googleApiClient;


    Dialog progressDialog;

    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MbtiApp.component.inject(this);

        binding = FragmentLoginBinding.inflate(inflater, container, false);


        setupGoogleSignIn();
        setupFacebookSignIn();
        // The email form goes in as a child fragment without a back-stack entry, so Back does not
        // remove it from the screen.
        setFragmentWithoutAnimation(LoginEmailFragment.newInstance(), LoginEmailFragment.TAG, false);
        binding.layoutSkip.setOnClickListener(v -> skipLogin());
        // LinkMovementMethod makes the anchors in the HTML privacy text respond to taps; without
        // it they are drawn but cannot be clicked.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setText(Html.fromHtml(getString(R.string.i_agree_to_the_privacy_policy)));

        presenter = new LoginPresenter(firebaseAuthentication, firebaseUsers, realmUserProfiles, sharedPrefsHelper);
        presenter.attach(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // Releasing the activity's auto-management lets a later instance of this fragment in the
        // same activity call enableAutoManage again without a clash.
        googleApiClient.stopAutoManage(getActivity());
        googleApiClient.disconnect();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request is handled here; other codes get just the super call. The result
        // goes to the presenter whether or not it succeeded, and the presenter checks isSuccess.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            presenter.login(result);
        }
    }

    public void showProgressDialog() {
        progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.main_menu_msg_authenticating), false);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void restartApp() {
        MbtiApp.app.restartApp(activity);
    }

    public void showErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.main_menu_msg_failed_login);
        }
        else {
            message = getString(R.string.error_login_failed, message);
        }
        showError(message);
    }

    /**
     * Shows the text as given, without the error_login_failed formatting of the Throwable
     * overload; the presenter uses it for the Google status message.
     */
    public void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * Replaces whatever is in R.id.container. If the commit throws, for instance after the state
     * has been saved, the exception is logged and dropped, and the previous fragment stays.
     */
    public void setFragmentWithoutAnimation(Fragment fragment, String tag, boolean addToBackStack) {
        try {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, tag);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
            fragmentTransaction.commit();
        }
        catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private void setupGoogleSignIn() {
        // Requests an ID token for default_web_client_id and the email address, both carried on
        // the GoogleSignInAccount that the presenter later hands to FirebaseAuthentication.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // googleConnectionFailed is set by a field initializer, so it already exists when this
        // runs from onCreateView.
        googleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, googleConnectionFailed)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        binding.btnLoginGoogle.setOnClickListener(view -> {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
        });
    }

    private void setupFacebookSignIn() {
        // Permissions and the callback are set on the SDK button that actually performs the
        // Facebook login.
        binding.btnLoginFacebookReal.setReadPermissions("email", "public_profile");
        binding.btnLoginFacebookReal.registerCallback(MbtiApp.facebookCallbackManager, facebookCallback);
        // The styled button forwards its clicks to the actual Facebook login button
        binding.btnLoginFacebook.setOnClickListener(view -> {
            binding.btnLoginFacebookReal.performClick();
        });
    }

    /**
     * Skipping works only when the host is SplashActivity; in any other activity the click does
     * nothing.
     */
    private void skipLogin() {
        if (activity != null && activity instanceof SplashActivity) {
            ((SplashActivity) activity).goToDashboard();
        }

    }

    private GoogleApiClient.OnConnectionFailedListener googleConnectionFailed = connectionResult -> {
        // Shows the connection error text through the base fragment's error display.
        showError(connectionResult.getErrorMessage());
    };

    /**
     * Success hands the LoginResult to the presenter, cancel shows an info notice, and an error
     * shows the SDK message directly, without the failed-login formatting.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            presenter.login(loginResult);
        }

        @Override
        public void onCancel() {
            NotifierceUtils.info(activity, R.string.com_facebook_loginview_cancel_action);
        }

        @Override
        public void onError(FacebookException error) {
            showError(error.getMessage());
        }
    };


}
