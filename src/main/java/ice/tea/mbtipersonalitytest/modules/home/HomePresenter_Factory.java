/*
 * Builds HomePresenter instances in two phases. get first calls the six dependency providers and
 * passes their objects to the HomePresenter constructor. It then hands the new presenter to a
 * MembersInjector, so the presenter's injected fields or methods are filled as well. The factory
 * stores only the injector and the providers, so each get returns a fresh presenter. The static
 * create forwards its seven arguments to the constructor unchanged.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * This injector is applied only after construction, so anything it injects is not yet available
   * inside the HomePresenter constructor.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebasePurchases> firebasePurchasesProvider;

  private final Provider<FirebaseExtraTests> firebaseExtraTestsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  private final Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider) {
    // The assertions fire only when enabled at runtime; with them off, every argument is stored as
    // given.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebasePurchasesProvider != null;
    this.firebasePurchasesProvider = firebasePurchasesProvider;
    assert firebaseExtraTestsProvider != null;
    this.firebaseExtraTestsProvider = firebaseExtraTestsProvider;
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
    assert inAppPurchaseHelperProvider != null;
    this.inAppPurchaseHelperProvider = inAppPurchaseHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, which is why its result can be returned directly.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            firebaseAuthenticationProvider.get(),
            firebasePurchasesProvider.get(),
            firebaseExtraTestsProvider.get(),
            firebaseAnalyticsProvider.get(),
            realmPurchaseInfosProvider.get(),
            inAppPurchaseHelperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        firebaseAuthenticationProvider,
        firebasePurchasesProvider,
        firebaseExtraTestsProvider,
        firebaseAnalyticsProvider,
        realmPurchaseInfosProvider,
        inAppPurchaseHelperProvider);
  }
}
