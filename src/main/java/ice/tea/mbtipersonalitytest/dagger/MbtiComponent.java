/*
 * Declares the Dagger graph that joins AndroidModule, AppModule and FirebaseModule, and lists the
 * classes whose @Inject fields it can fill. A caller builds one instance and must hand in an
 * AndroidModule, because that module only has a constructor taking a Context. Then the
 * application, dialog, activities, fragments and messaging service each call the matching inject
 * overload on themselves. Since the component is @Singleton, module bindings marked @Singleton are
 * created once and shared for as long as this component instance lives.
 */
package ice.tea.mbtipersonalitytest.dagger;

import dagger.Component;

import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.components.AppRateDialog;
import ice.tea.mbtipersonalitytest.dagger.module.AndroidModule;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule;
import ice.tea.mbtipersonalitytest.modules.history.HistoryActivity;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;
import ice.tea.mbtipersonalitytest.modules.home.HomeFragment;
import ice.tea.mbtipersonalitytest.modules.login.LoginEmailFragment;
import ice.tea.mbtipersonalitytest.modules.login.LoginFragment;
import ice.tea.mbtipersonalitytest.modules.register.RegisterFragment;
import ice.tea.mbtipersonalitytest.modules.register.ResetPasswordFragment;
import ice.tea.mbtipersonalitytest.modules.register.VerificationSentFragment;
import ice.tea.mbtipersonalitytest.modules.shop.PurchasedFragment;
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity;
import ice.tea.mbtipersonalitytest.modules.shop.StoreFragment;
import ice.tea.mbtipersonalitytest.modules.splash.FirstSplashFragment;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsFragment;
import ice.tea.mbtipersonalitytest.modules.testresult.ExtraResultFragment;
import ice.tea.mbtipersonalitytest.modules.testresult.MbtiResultFragment;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;
import ice.tea.mbtipersonalitytest.modules.testslist.ExtraTestsListFragment;
import ice.tea.mbtipersonalitytest.modules.testslist.TestsListFragment;
import ice.tea.mbtipersonalitytest.notifications.MbtiMessagingService;

import javax.inject.Singleton;

/**
 * Dagger component for dependency injection
 * defining @Modules where the dependency (often classes) can be found
 * defining @Inject related to types that will be injected
 */
@Singleton
@Component(
    modules = {
        AndroidModule.class,
        AppModule.class,
        FirebaseModule.class
    })

public interface MbtiComponent {
    /**
     * Fields for MbtiApp, extending Application
     */
    void inject (MbtiApp mbtiApp);

    /**
     * Fields & constructors for Dialogs
     */
    void inject (AppRateDialog appRateDialog);

    /**
     * Fields & constructors for Activities
     */
    void inject(HistoryActivity historyActivity);
    // The overload is picked by the argument's static type, so only the fields of the listed type
    // and its superclasses are injected, not fields a subclass adds. A new screen with its own
    // @Inject fields needs its own inject method here.
    void inject(HomeActivity homeActivity);
    void inject(ShopActivity shopActivity);
    void inject(SplashActivity splashActivity);
    void inject(ResultActivity resultActivity);

    /**
     * Fields & constructors for Fragments
     */
    void inject(HomeFragment homeFragment);
    // Fragments receive the same @Singleton instances as the activities because one component
    // serves them all. Unscoped bindings, such as the purchase and notification helpers, come out
    // as a new instance per injected object.
    void inject(LoginEmailFragment loginEmailFragment);
    void inject(LoginFragment loginFragment);
    void inject(PurchasedFragment purchasedFragment);
    void inject(StoreFragment storeFragment);
    void inject(FirstSplashFragment firstSplashFragment);
    void inject(TestDetailsFragment testDetailsFragment);
    void inject(ExtraResultFragment extraResultFragment);
    void inject(MbtiResultFragment mbtiResultFragment);
    void inject(TestsListFragment testsListFragment);
    void inject(ExtraTestsListFragment extraTestsListFragment);
    void inject(RegisterFragment registerFragment);
    void inject(ResetPasswordFragment resetPasswordFragment);
    void inject(VerificationSentFragment verificationSentFragment);

    /**
     * Fields & constructors for Services
     */
    void inject(MbtiMessagingService mbtiMessagingService);
}
