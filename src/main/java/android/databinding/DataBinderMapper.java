package android.databinding;

import android.view.View;

import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.databinding.*;

/**
 * The layout-to-binding map that the data binding compiler generates for an app, written by hand
 * for the app's bound layouts. DataBindingUtil creates it and calls these members.
 */
class DataBinderMapper {
    /**
     * The app's minSdkVersion; ViewDataBinding reads it when it loads.
     */
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Binds the root of a bound layout; each bind() checks the root's layout tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_image_picker:
                return ActivityImagePickerBinding.bind(view, bindingComponent);
            case R.layout.activity_shop:
                return ActivityShopBinding.bind(view, bindingComponent);
            case R.layout.activity_single_fragment:
                return ActivitySingleFragmentBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.custom_toolbar:
                return CustomToolbarBinding.bind(view, bindingComponent);
            case R.layout.fragment_extra_result:
                return FragmentExtraResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_extra_tests_list:
                return FragmentExtraTestsListBinding.bind(view, bindingComponent);
            case R.layout.fragment_first_splash:
                return FragmentFirstSplashBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_login_email:
                return FragmentLoginEmailBinding.bind(view, bindingComponent);
            case R.layout.fragment_register:
                return FragmentRegisterBinding.bind(view, bindingComponent);
            case R.layout.fragment_reset_password:
                return FragmentResetPasswordBinding.bind(view, bindingComponent);
            case R.layout.fragment_result:
                return FragmentResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_shop:
                return FragmentShopBinding.bind(view, bindingComponent);
            case R.layout.fragment_test_details:
                return FragmentTestDetailsBinding.bind(view, bindingComponent);
            case R.layout.fragment_tests_list:
                return FragmentTestsListBinding.bind(view, bindingComponent);
            case R.layout.fragment_verification_sent:
                return FragmentVerificationSentBinding.bind(view, bindingComponent);
            case R.layout.item_test:
                return ItemTestBinding.bind(view, bindingComponent);
            case R.layout.item_test_question:
                return ItemTestQuestionBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; none of the app's does.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag "layout/<name>_0" back to its layout id, or 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_image_picker_0":
                return R.layout.activity_image_picker;
            case "layout/activity_shop_0":
                return R.layout.activity_shop;
            case "layout/activity_single_fragment_0":
                return R.layout.activity_single_fragment;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/custom_toolbar_0":
                return R.layout.custom_toolbar;
            case "layout/fragment_extra_result_0":
                return R.layout.fragment_extra_result;
            case "layout/fragment_extra_tests_list_0":
                return R.layout.fragment_extra_tests_list;
            case "layout/fragment_first_splash_0":
                return R.layout.fragment_first_splash;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_login_email_0":
                return R.layout.fragment_login_email;
            case "layout/fragment_register_0":
                return R.layout.fragment_register;
            case "layout/fragment_reset_password_0":
                return R.layout.fragment_reset_password;
            case "layout/fragment_result_0":
                return R.layout.fragment_result;
            case "layout/fragment_shop_0":
                return R.layout.fragment_shop;
            case "layout/fragment_test_details_0":
                return R.layout.fragment_test_details;
            case "layout/fragment_tests_list_0":
                return R.layout.fragment_tests_list;
            case "layout/fragment_verification_sent_0":
                return R.layout.fragment_verification_sent;
            case "layout/item_test_0":
                return R.layout.item_test;
            case "layout/item_test_question_0":
                return R.layout.item_test_question;
        }
        return 0;
    }

    /**
     * No variables are declared, so the only BR id is 0, "_all".
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
