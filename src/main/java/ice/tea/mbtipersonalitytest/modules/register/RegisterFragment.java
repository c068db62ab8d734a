/*
 * Collects an email, a password and a password confirmation, and passes them to a
 * RegisterPresenter. It then shows whatever the presenter reports back: a field error, a progress
 * dialog, a failure message, or a move to the verification-sent screen. The presenter is built in
 * onCreateView after injection has filled firebaseAuthentication, and it is detached in onDestroy.
 * The fragment does no validation or network work itself; every decision comes from the presenter
 * calling the public show methods.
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
import ice.tea.mbtipersonalitytest.databinding.FragmentRegisterBinding;
import ice.tea.mbtipersonalitytest.modules.BaseActivity;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.utils.DeviceUtils;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment {

    public static final String TAG = RegisterFragment.class.getSimpleName();

    public static Fragment newInstance(){
        return new RegisterFragment();
    }

    FragmentRegisterBinding binding;

    @Inject
    FirebaseAuthentication firebaseAuthentication;

    RegisterPresenter presenter;

    Dialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MbtiApp.component.inject(this);

        binding = FragmentRegisterBinding.inflate(inflater, container, false);

        binding.btnRegister.setOnClickListener(btn -> register());

        presenter = new RegisterPresenter(firebaseAuthentication);
        // Attaching makes this fragment the view that the presenter calls back into for errors,
        // the dialog and navigation.
        presenter.attach(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void showProgressDialog() {
        // Keeps the returned dialog so dismissProgressDialog can close it. Calling this again
        // replaces the stored reference.
        progressDialog = DialogUtils.showProgressDialog(getContext(), getString(R.string.msg_registering), false);
    }

    public void dismissProgressDialog() {
        // Guards against a dismiss that comes before any dialog was shown, or after the dialog has
        // already closed.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * If the throwable has a null or empty message, the generic registration-failure text is
     * shown. Otherwise the message is filled into the error_login_failed format string, and the
     * result goes to showError.
     */
    public void showErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();

        if(TextUtils.isEmpty(message)) {
            message = getString(R.string.error_failed_register);
        } else {
            message = getString(R.string.error_login_failed, message);
        }

        showError(message);
    }

    public void showVerificationSent() {
        // Replaces this screen with VerificationSentFragment in register mode, but only when the
        // host is a BaseActivity. For any other host, nothing visible happens after a successful
        // registration.
        if(activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFragmentWithSecondaryAnimation(VerificationSentFragment.newInstance(VerificationSentFragment.MODE_REGISTER),
                    VerificationSentFragment.TAG,
                    false);
        }
    }

    /**
     * These four setError methods mark one input each. The presenter calls at most one of them per
     * attempt, checking in this order: email, password, confirmation, mismatch.
     */
    public void showErrorEmailEmpty() {
        binding.etEmail.setError(getString(R.string.error_email_empty));
    }

    public void showErrorPasswordEmpty() {
        binding.etPassword.setError(getString(R.string.error_password_empty));
    }

    public void showErrorPassword2Empty() {
        binding.etConfirmPassword.setError(getString(R.string.error_confirm_password_empty));
    }

    public void showErrorPasswordMismatch() {
        binding.etConfirmPassword.setError(getString(R.string.error_confirm_password_not_same));
    }

    private void register() {
        // Hides the soft keyboard on every tap, before the presenter validates anything.
        DeviceUtils.hideSoftKeyboard(activity);

        // All three inputs are trimmed first. A field holding only spaces therefore counts as
        // empty, and "abc " matches "abc" when the passwords are compared.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String password2 = binding.etConfirmPassword.getText().toString().trim();

        presenter.register(email, password, password2);
    }
}
