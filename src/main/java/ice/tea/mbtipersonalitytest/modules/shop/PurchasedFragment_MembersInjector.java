/*
 * Fills the four injected fields of a PurchasedFragment from providers passed in when it is
 * created. injectMembers sets all four at once, and the static inject methods set one field each
 * from a given provider. Each injection calls get on a provider, so what it returns depends on how
 * that provider is bound.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class PurchasedFragment_MembersInjector implements MembersInjector<PurchasedFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebasePurchases> firebasePurchasesProvider;

  private final Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider;

  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled. Otherwise
   * a null provider is stored and fails later, when get is called on it.
   */
  public PurchasedFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebasePurchasesProvider != null;
    this.firebasePurchasesProvider = firebasePurchasesProvider;
    assert inAppPurchaseHelperProvider != null;
    this.inAppPurchaseHelperProvider = inAppPurchaseHelperProvider;
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
  }

  /**
   * Factory that gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PurchasedFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new PurchasedFragment_MembersInjector(
        firebaseAuthenticationProvider,
        firebasePurchasesProvider,
        inAppPurchaseHelperProvider,
        realmPurchaseInfosProvider);
  }

  @Override
  public void injectMembers(PurchasedFragment instance) {
    // A null fragment fails here with a clear message, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order: authentication, purchases, purchase helper, then the Realm
    // store. Each set calls that provider's get once.
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.firebasePurchases = firebasePurchasesProvider.get();
    instance.inAppPurchaseHelper = inAppPurchaseHelperProvider.get();
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }

  /**
   * Sets only one field, so a caller can inject fields one at a time.
   */
  public static void injectFirebaseAuthentication(
      PurchasedFragment instance,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectFirebasePurchases(
      PurchasedFragment instance,
      Provider<FirebasePurchases> firebasePurchasesProvider) {
    instance.firebasePurchases = firebasePurchasesProvider.get();
  }

  public static void injectInAppPurchaseHelper(
      PurchasedFragment instance,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider) {
    instance.inAppPurchaseHelper = inAppPurchaseHelperProvider.get();
  }

  public static void injectRealmPurchaseInfos(
      PurchasedFragment instance,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }
}
