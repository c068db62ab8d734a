/*
 * Shows the email-and-password login form, trims the two fields and hands them to a
 * LoginEmailPresenter, which calls back into the public error, dialog and restart methods here.
 * Dependencies are injected at the start of onCreateView, and the presenter is then built from
 * them, attached on view creation and detached in onDestroy. The register and reset-password
 * buttons both open RegisterActivity and differ only in the mode they pass.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.databinding.FragmentLoginEmailBinding;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.modules.register.RegisterActivity;
import ice.tea.mbtipersonalitytest.utils.DeviceUtils;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;

import javax.inject.Inject;

public class LoginEmailFragment extends BaseFragment {

    public static final String TAG = LoginEmailFragment.class.getSimpleName();

    /**
     * Set in onCreateView; the two field-error methods and login read views through it, so they
     * must not run before the view exists.
     */
    FragmentLoginEmailBinding binding;

    LoginEmailPresenter presenter;

    /**
     * Holds the dialog from the latest showProgressDialog call; dismissProgressDialog checks it
     * for null and for being shown, so dismissing before any show, or twice, does nothing.
     */
    Dialog progressDialog;

    /**
     * This and the next two fields are filled by MbtiApp.component.inject; package access lets the
     * injector in this package assign them directly.
     */
    @Inject
    FirebaseAuthentication firebaseAuthentication;

    @Inject
    FirebaseUsers firebaseUsers;

    @Inject
    RealmUserProfiles realmUserProfiles;

    public static Fragment newInstance() {
        return new LoginEmailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first because the presenter built below takes the three injected
        // fields.
        MbtiApp.component.inject(this);
        binding = FragmentLoginEmailBinding.inflate(inflater, container, false);

        binding.btnLogin.setOnClickListener(v -> login());
        binding.getRoot().findViewById(R.id.btn_register).setOnClickListener(v -> startActivity(RegisterActivity.newIntent(activity, RegisterActivity.MODE_REGISTER)));
        binding.getRoot().findViewById(R.id.btn_reset_password).setOnClickListener(v -> startActivity(RegisterActivity.newIntent(activity, RegisterActivity.MODE_RESET_PASSWORD)));

        presenter = new LoginEmailPresenter(firebaseAuthentication, firebaseUsers, realmUserProfiles);
        presenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void showErrorEmailEmpty() {
        binding.etEmail.setError(getString(R.string.error_email_empty));
    }

    public void showErrorPasswordEmpty() {
        binding.etPassword.setError(getString(R.string.error_password_empty));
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
        // A null or empty message falls back to the generic failed-login text; any other message
        // becomes the argument of the error_login_failed format. For example, "bad password" is
        // inserted into that string rather than shown alone.
        String message = throwable.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.main_menu_msg_failed_login);
        }
        else {
            message = getString(R.string.error_login_failed, message);
        }
        showError(message);
    }

    private void login() {
        DeviceUtils.hideSoftKeyboard(activity);
        // Trimming means input of only spaces reaches the presenter as an empty string and fails
        // its validation.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        presenter.login(email, password);
    }

}
