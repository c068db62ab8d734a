/*
 * Collects an email address and asks ResetPasswordPresenter to send a password-reset email to it.
 * The fragment shows a progress dialog while the request runs, then either an error message or a
 * switch to VerificationSentFragment in reset mode. The presenter is built in onCreateView after
 * injection and detached in onDestroy.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.databinding.FragmentResetPasswordBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.utils.DeviceUtils;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseFragment {

    public final static String TAG = ResetPasswordFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new ResetPasswordFragment();
    }

    FragmentResetPasswordBinding binding;

    @Inject
    FirebaseAuthentication firebaseAuthentication;

    ResetPasswordPresenter presenter;

    Dialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MbtiApp.component.inject(this);

        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        // In this layout the button with id btnLogin is the one that starts the reset request.
        binding.btnLogin.setOnClickListener(btn -> resetPassword());

        presenter = new ResetPasswordPresenter(firebaseAuthentication);
        presenter.attach(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void showProgressDialog() {
        // The dialog uses the activity as its context. The reference is kept so
        // dismissProgressDialog can close it.
        progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.msg_sending_reset_password_email), false);
    }

    /**
     * Called by the presenter when the trimmed email is empty. In that case no request is sent.
     */
    public void showErrorEmailEmpty() {
        binding.etEmail.setError(getString(R.string.error_email_empty));
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was created or the dialog has already closed.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * If the throwable has a null or empty message, the reset-email failure text is shown.
     * Otherwise the message is filled into the error_login_failed format string.
     */
    public void showErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();

        if(TextUtils.isEmpty(message)) {
            message = getString(R.string.error_failed_send_reset_password);
        } else {
            message = getString(R.string.error_login_failed, message);
        }

        showError(message);
    }

    public void showVerificationSent() {
        // Shows the confirmation screen in reset mode, but only when the host is a BaseActivity.
        // For any other host, nothing happens after success.
        if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFragmentWithSecondaryAnimation(VerificationSentFragment.newInstance(VerificationSentFragment.MODE_RESET_PASSWORD),
                    VerificationSentFragment.TAG,
                    false);
        }
    }

    private void resetPassword() {
        DeviceUtils.hideSoftKeyboard(activity);
        // The email is trimmed, so an input of only spaces is treated as empty by the presenter.
        String email = binding.etEmail.getText().toString().trim();
        presenter.resetPassword(email);
    }
}
