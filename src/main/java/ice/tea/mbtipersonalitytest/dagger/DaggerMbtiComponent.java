/*
 * Builds and holds the Dagger object graph for the app. A Builder collects three modules, the
 * private constructor runs initialize once, and initialize turns each module factory into a
 * Provider field, passing each dependent factory the providers it needs. Most providers are
 * wrapped in DoubleCheck, so one component instance hands out one shared object per type; for
 * example, every Firebase data class here shares one FirebaseAuth. Each inject overload passes its
 * target to a MembersInjector built from those providers, which fills the target's injected
 * fields. DoubleCheck delays calling a wrapped factory until the first get() on it.
 */
package ice.tea.mbtipersonalitytest.dagger;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.MbtiApp_MembersInjector;
import ice.tea.mbtipersonalitytest.components.AppRateDialog;
import ice.tea.mbtipersonalitytest.components.AppRateDialog_MembersInjector;
import ice.tea.mbtipersonalitytest.dagger.module.AndroidModule;
import ice.tea.mbtipersonalitytest.dagger.module.AndroidModule_ProvidesApplicationContextFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesInAppPurchaseHelperFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesNotificationHelperFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesRealmPurchaseInfosFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesRealmStatisticsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesRealmTestResultsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesRealmUserProfileFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesSQLiteTestResultsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesSharedPrefsHelperFactory;
import ice.tea.mbtipersonalitytest.dagger.module.AppModule_ProvidesSqLiteHelperFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesExtraTestsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseAnalyticsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseAuthFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseAuthenticationFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseDatabaseFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebasePurchasesFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseShopFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseStorageFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseStorageHelperFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseTestResultsFactory;
import ice.tea.mbtipersonalitytest.dagger.module.FirebaseModule_ProvidesFirebaseUsersFactory;
import ice.tea.mbtipersonalitytest.data.database.SQLiteHelper;
import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseStorageHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;
import ice.tea.mbtipersonalitytest.modules.history.HistoryActivity;
import ice.tea.mbtipersonalitytest.modules.history.HistoryActivity_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.history.HistoryViewModel;
import ice.tea.mbtipersonalitytest.modules.history.HistoryViewModel_Factory;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity;
import ice.tea.mbtipersonalitytest.modules.home.HomeActivity_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.home.HomeFragment;
import ice.tea.mbtipersonalitytest.modules.home.HomeFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.home.HomePresenter;
import ice.tea.mbtipersonalitytest.modules.home.HomePresenter_Factory;
import ice.tea.mbtipersonalitytest.modules.home.HomeViewModel;
import ice.tea.mbtipersonalitytest.modules.home.HomeViewModel_Factory;
import ice.tea.mbtipersonalitytest.modules.login.LoginEmailFragment;
import ice.tea.mbtipersonalitytest.modules.login.LoginEmailFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.login.LoginFragment;
import ice.tea.mbtipersonalitytest.modules.login.LoginFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.register.RegisterFragment;
import ice.tea.mbtipersonalitytest.modules.register.RegisterFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.register.ResetPasswordFragment;
import ice.tea.mbtipersonalitytest.modules.register.ResetPasswordFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.register.VerificationSentFragment;
import ice.tea.mbtipersonalitytest.modules.register.VerificationSentFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.shop.PurchasedFragment;
import ice.tea.mbtipersonalitytest.modules.shop.PurchasedFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.shop.ShopActivity;
import ice.tea.mbtipersonalitytest.modules.shop.StoreFragment;
import ice.tea.mbtipersonalitytest.modules.shop.StoreFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.splash.FirstSplashFragment;
import ice.tea.mbtipersonalitytest.modules.splash.FirstSplashFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity;
import ice.tea.mbtipersonalitytest.modules.splash.SplashActivity_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsFragment;
import ice.tea.mbtipersonalitytest.modules.testdetails.TestDetailsFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testresult.ExtraResultFragment;
import ice.tea.mbtipersonalitytest.modules.testresult.ExtraResultFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testresult.MbtiResultFragment;
import ice.tea.mbtipersonalitytest.modules.testresult.MbtiResultFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity;
import ice.tea.mbtipersonalitytest.modules.testresult.ResultActivity_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testslist.ExtraTestsListFragment;
import ice.tea.mbtipersonalitytest.modules.testslist.ExtraTestsListFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.modules.testslist.TestsListFragment;
import ice.tea.mbtipersonalitytest.modules.testslist.TestsListFragment_MembersInjector;
import ice.tea.mbtipersonalitytest.notifications.MbtiMessagingService;
import ice.tea.mbtipersonalitytest.notifications.MbtiMessagingService_MembersInjector;
import ice.tea.mbtipersonalitytest.notifications.NotificationHelper;

import javax.inject.Provider;

/**
 * Implements every inject method of MbtiComponent by delegating to a MembersInjector for that
 * type. Callers can get an instance only through builder(), because the constructor is private.
 * Providers live in instance fields, so two separately built components share nothing and each
 * keeps its own cached objects.
 */
public final class DaggerMbtiComponent implements MbtiComponent {
  /**
   * Not wrapped in DoubleCheck in initialize, so nothing caches this helper at this level.
   * PurchasedFragment, StoreFragment and HomePresenter each go back to the AppModule factory on
   * every request.
   */
  private Provider<InAppPurchaseHelper> providesInAppPurchaseHelperProvider;

  private Provider<FirebaseStorage> providesFirebaseStorageProvider;

  private Provider<FirebaseExtraTests> providesExtraTestsProvider;

  private Provider<SharedPrefsHelper> providesSharedPrefsHelperProvider;

  /**
   * Root of the graph: the application Context from AndroidModule, cached by DoubleCheck. It is
   * fed to the SharedPrefsHelper, SQLiteHelper, FirebaseAnalytics, InAppPurchaseHelper and
   * NotificationHelper providers.
   */
  private Provider<Context> providesApplicationContextProvider;

  private Provider<FirebaseDatabase> providesFirebaseDatabaseProvider;

  private Provider<FirebaseTestResults> providesFirebaseTestResultsProvider;

  /**
   * Each MembersInjector field is built once in initialize and reused by every inject call for its
   * type, drawing values from the providers it was created with.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<SQLiteHelper> providesSqLiteHelperProvider;

  private Provider<SQLiteTestResults> providesSQLiteTestResultsProvider;

  private Provider<FirebaseAuthentication> providesFirebaseAuthenticationProvider;

  private Provider<RealmStatistics> providesRealmStatisticsProvider;

  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  private Provider<RealmTestResults> providesRealmTestResultsProvider;

  private MembersInjector<LoginEmailFragment> loginEmailFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<RealmUserProfiles> providesRealmUserProfileProvider;

  private MembersInjector<FirstSplashFragment> firstSplashFragmentMembersInjector;

  private MembersInjector<ResultActivity> resultActivityMembersInjector;

  private Provider<RealmPurchaseInfos> providesRealmPurchaseInfosProvider;

  private Provider<FirebasePurchases> providesFirebasePurchasesProvider;

  private MembersInjector<ExtraResultFragment> extraResultFragmentMembersInjector;

  private MembersInjector<ExtraTestsListFragment> extraTestsListFragmentMembersInjector;

  private Provider<FirebaseAuth> providesFirebaseAuthProvider;

  private Provider<FirebaseShop> providesFirebaseShopProvider;

  private Provider<FirebaseStorageHelper> providesFirebaseStorageHelperProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  /**
   * Has no DoubleCheck wrapper, so no HistoryViewModel is cached at this level, unlike the cached
   * providers it is built from.
   */
  private Provider<HistoryViewModel> historyViewModelProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<NotificationHelper> providesNotificationHelperProvider;

  private MembersInjector<MbtiMessagingService> mbtiMessagingServiceMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Unwrapped like historyViewModelProvider; HomeFragment injection asks the factory for a
   * presenter each time.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<MbtiApp> mbtiAppMembersInjector;

  private MembersInjector<MbtiResultFragment> mbtiResultFragmentMembersInjector;

  private MembersInjector<PurchasedFragment> purchasedFragmentMembersInjector;

  private MembersInjector<StoreFragment> storeFragmentMembersInjector;

  private MembersInjector<TestDetailsFragment> testDetailsFragmentMembersInjector;

  private Provider<FirebaseUsers> providesFirebaseUsersProvider;

  private MembersInjector<TestsListFragment> testsListFragmentMembersInjector;

  private MembersInjector<AppRateDialog> appRateDialogMembersInjector;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

  private MembersInjector<VerificationSentFragment> verificationSentFragmentMembersInjector;

  /**
   * Also unwrapped, so no HomeViewModel is cached here; only its dependencies are shared.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * The assert runs only when the JVM has assertions enabled. The only caller is build(), which
   * always passes its own Builder. Every injector field stays null until initialize finishes, so
   * initialize must complete before any inject call.
   */
  private DaggerMbtiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only public entry point. The returned Builder must be given an AndroidModule before
   * build(); AppModule and FirebaseModule are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the value a provider field holds at that moment,
   * so a provider must be assigned above any line that passes it on. If
   * providesFirebaseAuthProvider were moved below providesFirebaseAuthenticationProvider, that
   * factory would be handed a null reference instead of a provider. DoubleCheck.provider makes its
   * wrapped factory run at most once per component, on the first get(), and return that same
   * object afterwards.
   */
  private void initialize(final Builder builder) {

    // Example: the first get() on this provider calls into AndroidModule. A later get() made by
    // SQLiteHelper's factory returns the very same Context object.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            AndroidModule_ProvidesApplicationContextFactory.create(builder.androidModule));

    // Depends on the Context provider above, so it must come after it. HomeActivity,
    // LoginFragment, SplashActivity, HomeViewModel and AppRateDialog all receive this one cached
    // SharedPrefsHelper.
    this.providesSharedPrefsHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPrefsHelperFactory.create(
                builder.appModule, providesApplicationContextProvider));

    // One FirebaseAuth per component. The authentication wrapper and the users, test results,
    // purchases, extra tests, shop and storage helper classes are all handed this same provider,
    // so they use the same auth object.
    this.providesFirebaseAuthProvider =
        DoubleCheck.provider(FirebaseModule_ProvidesFirebaseAuthFactory.create(builder.firebaseModule));

    this.providesFirebaseAuthenticationProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseAuthenticationFactory.create(
                builder.firebaseModule, providesFirebaseAuthProvider));

    // Takes only the module and no other provider. It only has to precede its first user, the
    // SplashActivity injector.
    this.providesRealmStatisticsProvider =
        DoubleCheck.provider(AppModule_ProvidesRealmStatisticsFactory.create(builder.appModule));

    // SplashActivity receives prefs, authentication and statistics, and all three providers are
    // assigned above this line.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            providesSharedPrefsHelperProvider,
            providesFirebaseAuthenticationProvider,
            providesRealmStatisticsProvider);

    // The register, reset-password and verification-sent fragments each need only authentication,
    // so all three receive the one cached FirebaseAuthentication.
    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(providesFirebaseAuthenticationProvider);

    this.resetPasswordFragmentMembersInjector =
        ResetPasswordFragment_MembersInjector.create(providesFirebaseAuthenticationProvider);

    this.verificationSentFragmentMembersInjector =
        VerificationSentFragment_MembersInjector.create(providesFirebaseAuthenticationProvider);

    // This cached RealmPurchaseInfos is handed to the result activity and fragments, the tests
    // list, the shop fragments, HomePresenter, both view models and MbtiApp, so all of them see
    // one object.
    this.providesRealmPurchaseInfosProvider =
        DoubleCheck.provider(AppModule_ProvidesRealmPurchaseInfosFactory.create(builder.appModule));

    this.resultActivityMembersInjector =
        ResultActivity_MembersInjector.create(providesRealmPurchaseInfosProvider);

    // Shared by FirebaseUsers, FirebaseTestResults, FirebasePurchases, FirebaseExtraTests and
    // FirebaseShop. The storage helper uses FirebaseStorage instead.
    this.providesFirebaseDatabaseProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseDatabaseFactory.create(builder.firebaseModule));

    // Needs both the database and auth providers, so it must follow both assignments above.
    this.providesFirebaseUsersProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseUsersFactory.create(
                builder.firebaseModule,
                providesFirebaseDatabaseProvider,
                providesFirebaseAuthProvider));

    this.providesRealmUserProfileProvider =
        DoubleCheck.provider(AppModule_ProvidesRealmUserProfileFactory.create(builder.appModule));

    this.loginEmailFragmentMembersInjector =
        LoginEmailFragment_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebaseUsersProvider,
            providesRealmUserProfileProvider);

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebaseUsersProvider,
            providesRealmUserProfileProvider,
            providesSharedPrefsHelperProvider);

    // Uses the same database and auth pair as FirebaseUsers, so FirebaseTestResults works on the
    // same underlying instances.
    this.providesFirebaseTestResultsProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseTestResultsFactory.create(
                builder.firebaseModule,
                providesFirebaseDatabaseProvider,
                providesFirebaseAuthProvider));

    // SQLiteTestResults below depends on this helper, so the helper must be assigned first. Both
    // are cached, which keeps one SQLiteHelper per component.
    this.providesSqLiteHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSqLiteHelperFactory.create(
                builder.appModule, providesApplicationContextProvider));

    this.providesSQLiteTestResultsProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSQLiteTestResultsFactory.create(
                builder.appModule, providesSqLiteHelperProvider));

    this.providesRealmTestResultsProvider =
        DoubleCheck.provider(AppModule_ProvidesRealmTestResultsFactory.create(builder.appModule));

    // FirstSplashFragment gets authentication plus test results from three stores at once:
    // Firebase, SQLite and Realm.
    this.firstSplashFragmentMembersInjector =
        FirstSplashFragment_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebaseTestResultsProvider,
            providesSQLiteTestResultsProvider,
            providesRealmTestResultsProvider);

    // Same database and auth pair as the other Firebase data classes; HomePresenter,
    // HomeViewModel, PurchasedFragment, StoreFragment and MbtiApp all receive this one cached
    // FirebasePurchases.
    this.providesFirebasePurchasesProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebasePurchasesFactory.create(
                builder.firebaseModule,
                providesFirebaseDatabaseProvider,
                providesFirebaseAuthProvider));

    // Cached FirebaseExtraTests, shared by the home presenter and view model, TestDetailsFragment
    // and ExtraTestsListFragment.
    this.providesExtraTestsProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesExtraTestsFactory.create(
                builder.firebaseModule,
                providesFirebaseDatabaseProvider,
                providesFirebaseAuthProvider));

    // Analytics is built from the application Context as well as FirebaseModule, so it also
    // depends on the Context provider assigned first.
    this.providesFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseAnalyticsFactory.create(
                builder.firebaseModule, providesApplicationContextProvider));

    // No DoubleCheck here, so every get() reaches the AppModule factory again. Each injection of
    // PurchasedFragment or StoreFragment, and each HomePresenter request, asks for its own
    // InAppPurchaseHelper.
    this.providesInAppPurchaseHelperProvider =
        AppModule_ProvidesInAppPurchaseHelperFactory.create(
            builder.appModule, providesApplicationContextProvider);

    // The noOp MembersInjector means no field injection follows the creation of HomePresenter; the
    // six listed providers are passed straight to the factory. The result is not wrapped in
    // DoubleCheck, so each HomeFragment injection requests a presenter afresh.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            providesFirebaseAuthenticationProvider,
            providesFirebasePurchasesProvider,
            providesExtraTestsProvider,
            providesFirebaseAnalyticsProvider,
            providesRealmPurchaseInfosProvider,
            providesInAppPurchaseHelperProvider);

    // HomeViewModel shares five providers with the presenter: authentication, purchases, extra
    // tests, analytics and Realm purchase infos. It drops InAppPurchaseHelper and adds Realm user
    // profiles, Realm test results and shared prefs.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(
            providesFirebaseAuthenticationProvider,
            providesFirebasePurchasesProvider,
            providesExtraTestsProvider,
            providesFirebaseAnalyticsProvider,
            providesRealmUserProfileProvider,
            providesRealmTestResultsProvider,
            providesRealmPurchaseInfosProvider,
            providesSharedPrefsHelperProvider);

    // HomeFragment gets both a presenter and a view model, so both providers above must exist
    // before this line.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(homePresenterProvider, homeViewModelProvider);

    // The tests list needs only the shared Realm purchase infos.
    this.testsListFragmentMembersInjector =
        TestsListFragment_MembersInjector.create(providesRealmPurchaseInfosProvider);

    // TestDetailsFragment mixes remote and local sources: Firebase test results and extra tests
    // alongside Realm test results and statistics, plus authentication.
    this.testDetailsFragmentMembersInjector =
        TestDetailsFragment_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebaseTestResultsProvider,
            providesExtraTestsProvider,
            providesRealmTestResultsProvider,
            providesRealmStatisticsProvider);

    // PurchasedFragment takes the unwrapped InAppPurchaseHelper provider next to three cached
    // ones, so only the helper is not shared.
    this.purchasedFragmentMembersInjector =
        PurchasedFragment_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebasePurchasesProvider,
            providesInAppPurchaseHelperProvider,
            providesRealmPurchaseInfosProvider);

    // Only StoreFragment uses the shop, and this assignment must stay above
    // storeFragmentMembersInjector.
    this.providesFirebaseShopProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseShopFactory.create(
                builder.firebaseModule,
                providesFirebaseDatabaseProvider,
                providesFirebaseAuthProvider));

    // StoreFragment combines the shop, authentication, Firebase purchases, the per-request
    // InAppPurchaseHelper and Realm purchase infos.
    this.storeFragmentMembersInjector =
        StoreFragment_MembersInjector.create(
            providesFirebaseShopProvider,
            providesFirebaseAuthenticationProvider,
            providesFirebasePurchasesProvider,
            providesInAppPurchaseHelperProvider,
            providesRealmPurchaseInfosProvider);

    this.mbtiResultFragmentMembersInjector =
        MbtiResultFragment_MembersInjector.create(providesRealmPurchaseInfosProvider);

    this.extraResultFragmentMembersInjector =
        ExtraResultFragment_MembersInjector.create(providesRealmPurchaseInfosProvider);

    // Takes the cached extra tests and analytics providers, both assigned above.
    this.extraTestsListFragmentMembersInjector =
        ExtraTestsListFragment_MembersInjector.create(
            providesExtraTestsProvider, providesFirebaseAnalyticsProvider);

    // HomeActivity receives the same statistics, authentication and prefs objects that
    // SplashActivity gets from this component.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            providesRealmStatisticsProvider,
            providesFirebaseAuthenticationProvider,
            providesSharedPrefsHelperProvider);

    this.appRateDialogMembersInjector =
        AppRateDialog_MembersInjector.create(providesSharedPrefsHelperProvider);

    // FirebaseStorage and its helper are needed only by HistoryViewModel, so both must be assigned
    // before historyViewModelProvider.
    this.providesFirebaseStorageProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseStorageFactory.create(builder.firebaseModule));

    // The helper combines the storage instance with the shared FirebaseAuth provider.
    this.providesFirebaseStorageHelperProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesFirebaseStorageHelperFactory.create(
                builder.firebaseModule,
                providesFirebaseStorageProvider,
                providesFirebaseAuthProvider));

    // Takes six providers, including the storage helper and FirebaseUsers, and stays unwrapped, so
    // each HistoryActivity injection requests a view model from the factory.
    this.historyViewModelProvider =
        HistoryViewModel_Factory.create(
            providesFirebaseAuthenticationProvider,
            providesFirebaseUsersProvider,
            providesFirebaseStorageHelperProvider,
            providesRealmUserProfileProvider,
            providesRealmTestResultsProvider,
            providesRealmPurchaseInfosProvider);

    this.historyActivityMembersInjector =
        HistoryActivity_MembersInjector.create(historyViewModelProvider);

    // Unwrapped like InAppPurchaseHelper, so each MbtiMessagingService injection requests a
    // NotificationHelper from the factory again.
    this.providesNotificationHelperProvider =
        AppModule_ProvidesNotificationHelperFactory.create(
            builder.appModule, providesApplicationContextProvider);

    this.mbtiMessagingServiceMembersInjector =
        MbtiMessagingService_MembersInjector.create(providesNotificationHelperProvider);

    // The last assignment. MbtiApp receives authentication, Firebase purchases and Realm purchase
    // infos, the same cached objects the screens use.
    this.mbtiAppMembersInjector =
        MbtiApp_MembersInjector.create(
            providesFirebaseAuthenticationProvider,
            providesFirebasePurchasesProvider,
            providesRealmPurchaseInfosProvider);
  }

  /**
   * Each inject overload forwards its target to the matching injector field. The constructor runs
   * initialize first, so these fields are set by the time any overload can be called.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResultActivity activity) {
    resultActivityMembersInjector.injectMembers(activity);
  }

  /**
   * There is no injector field for ShopActivity; the noOp injector leaves the activity unchanged.
   */
  @Override
  public void inject(ShopActivity activity) {
    MembersInjectors.<ShopActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LoginEmailFragment fragment) {
    loginEmailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FirstSplashFragment fragment) {
    firstSplashFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both providers behind this injector are uncached, so the fragment's presenter and view model
   * come from fresh factory requests on each call.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TestsListFragment fragment) {
    testsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TestDetailsFragment fragment) {
    testDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PurchasedFragment fragment) {
    purchasedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StoreFragment fragment) {
    storeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MbtiResultFragment fragment) {
    mbtiResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExtraResultFragment fragment) {
    extraResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExtraTestsListFragment fragment) {
    extraTestsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    registerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {
    resetPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VerificationSentFragment fragment) {
    verificationSentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRateDialog dialog) {
    appRateDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(HistoryActivity activity) {
    historyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The service's NotificationHelper comes from an uncached provider, unlike most bindings in this
   * component.
   */
  @Override
  public void inject(MbtiMessagingService service) {
    mbtiMessagingServiceMembersInjector.injectMembers(service);
  }

  /**
   * MbtiApp is injected from the same component providers as the screens, so the app object and
   * the fragments see one component's purchase objects.
   */
  @Override
  public void inject(MbtiApp app) {
    mbtiAppMembersInjector.injectMembers(app);
  }

  /**
   * Collects modules before build(). The fields stay null until they are set or defaulted, and
   * each setter returns this for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private AndroidModule androidModule;

    private FirebaseModule firebaseModule;

    private Builder() {}

    /**
     * A missing AndroidModule throws IllegalStateException naming that module's canonical class.
     * AppModule and FirebaseModule fall back to no-argument instances. Example:
     * builder().androidModule(m).build() gives a component with a new AppModule and
     * FirebaseModule, while builder().build() throws. Calling build() twice on one Builder yields
     * two components that share module objects but cache separate instances.
     */
    public MbtiComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      return new DaggerMbtiComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException, so a module that has
     * been set is never null. Setting it again replaces the previous value.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required module; build() throws if this setter was never called.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Optional; without it build() uses a new FirebaseModule.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
