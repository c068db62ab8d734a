/*
 * Builds HomeViewModel instances from eight providers: FirebaseAuthentication, FirebasePurchases,
 * FirebaseExtraTests, FirebaseAnalytics, three Realm stores and SharedPrefsHelper. The constructor
 * and create only keep the providers. Each get call fetches one object from every provider and
 * constructs a new HomeViewModel with them. Unlike the presenter factory, there is no
 * members-injection step, so everything the view model receives comes through its constructor.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebasePurchases> firebasePurchasesProvider;

  private final Provider<FirebaseExtraTests> firebaseExtraTestsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RealmUserProfiles> realmUserProfilesProvider;

  private final Provider<RealmTestResults> realmTestResultsProvider;

  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public HomeViewModel_Factory(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<RealmTestResults> realmTestResultsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    // Each assert checks a provider before it is stored. The checks run only when assertions are
    // enabled, so with them off a null provider is stored as given.
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebasePurchasesProvider != null;
    this.firebasePurchasesProvider = firebasePurchasesProvider;
    assert firebaseExtraTestsProvider != null;
    this.firebaseExtraTestsProvider = firebaseExtraTestsProvider;
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    assert realmUserProfilesProvider != null;
    this.realmUserProfilesProvider = realmUserProfilesProvider;
    assert realmTestResultsProvider != null;
    this.realmTestResultsProvider = realmTestResultsProvider;
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
    assert sharedPrefsHelperProvider != null;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are called in parameter order, so their objects are obtained in this sequence. A
    // new view model results on every call, while reuse of the injected helpers depends on each
    // provider's scope.
    return new HomeViewModel(
        firebaseAuthenticationProvider.get(),
        firebasePurchasesProvider.get(),
        firebaseExtraTestsProvider.get(),
        firebaseAnalyticsProvider.get(),
        realmUserProfilesProvider.get(),
        realmTestResultsProvider.get(),
        realmPurchaseInfosProvider.get(),
        sharedPrefsHelperProvider.get());
  }

  /**
   * Static entry point that forwards the eight providers, in the same order, to the constructor
   * and returns the factory typed as a Factory.
   */
  public static Factory<HomeViewModel> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<RealmTestResults> realmTestResultsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new HomeViewModel_Factory(
        firebaseAuthenticationProvider,
        firebasePurchasesProvider,
        firebaseExtraTestsProvider,
        firebaseAnalyticsProvider,
        realmUserProfilesProvider,
        realmTestResultsProvider,
        realmPurchaseInfosProvider,
        sharedPrefsHelperProvider);
  }
}
