/*
 * Confirmation screen shown after a verification email or a password-reset email has been sent.
 * The mode argument set in newInstance decides the header, the message, and whether a resend
 * button is shown. In register mode that button calls
 * VerificationSentPresenter.resendVerification, which drives this fragment's progress dialog and
 * its success or error messages. In both modes, the login button hands control back to the
 * activity's back handling.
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
import ice.tea.mbtipersonalitytest.databinding.FragmentVerificationSentBinding;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;
import ice.tea.mbtipersonalitytest.utils.DialogUtils;

import javax.inject.Inject;

public class VerificationSentFragment extends BaseFragment {

    public static final String TAG = VerificationSentFragment.class.getSimpleName();

    private static final String ARG_MODE = "mode";

    public static final int MODE_REGISTER = 0;
    public static final int MODE_RESET_PASSWORD = 1;

    /**
     * Use MODE_REGISTER or MODE_RESET_PASSWORD. The mode is stored in the fragment's arguments
     * bundle, so it is still available when onViewCreated runs after the fragment is re-created.
     */
    public static Fragment newInstance(int mode) {
        BaseFragment fragment = new VerificationSentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    FragmentVerificationSentBinding binding;

    @Inject
    FirebaseAuthentication firebaseAuthentication;

    VerificationSentPresenter presenter;

    Dialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MbtiApp.component.inject(this);

        binding = FragmentVerificationSentBinding.inflate(inflater, container, false);

        presenter = new VerificationSentPresenter(firebaseAuthentication);
        presenter.attach(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInt returns 0 when the key is absent, and 0 equals MODE_REGISTER. Any other unmatched
        // value leaves the header, message and button as the layout defines them.
        int mode = getArguments().getInt(ARG_MODE);

        switch (mode) {
            case MODE_REGISTER:
                binding.tvHeader.setText(R.string.header_verification_sent);
                binding.tvMessage.setText(R.string.msg_verification_sent);
                binding.btnResendVerification.setVisibility(View.VISIBLE);
                // Only register mode wires the resend button. Each tap starts a separate
                // verification send.
                binding.btnResendVerification.setOnClickListener(btn -> {
                    presenter.resendVerification();
                });
                break;
            case MODE_RESET_PASSWORD:
                binding.tvHeader.setText(R.string.header_reset_password);
                binding.tvMessage.setText(R.string.msg_password_reset_sent);
                binding.btnResendVerification.setVisibility(View.GONE);
                break;
        }

        binding.btnLogin.setOnClickListener(btn -> {
            // The login button opens no new screen. It runs the activity's back handling, with
            // this fragment as the current screen.
            activity.onBackPressed();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here, in onDestroy, after the superclass teardown.
        presenter.detach();
    }

    public void showProgressDialog() {
        // The dialog reference is kept so dismissProgressDialog can close it. A second tap
        // replaces the stored reference.
        progressDialog = DialogUtils.showProgressDialog(getContext(), getString(R.string.msg_resending_verification), false);
    }

    public void dismissProgressDialog() {
        // Skips the dismiss when no dialog exists or the dialog is no longer showing.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * When the throwable has no message, the fallback is the resend failure text.
     * Otherwise the message goes into error_login_failed.
     */
    public void showErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();

        if(TextUtils.isEmpty(message)) {
            message = getString(R.string.error_failed_resend_verification);
        } else {
            message = getString(R.string.error_login_failed, message);
        }

        showError(message);
    }

    /**
     * Called by the presenter after a resend completes, to show the success message through
     * BaseFragment's showSucceed.
     */
    public void showMessageResendVerificationSucceed() {
        showSucceed(R.string.msg_verification_resent);
    }
}
