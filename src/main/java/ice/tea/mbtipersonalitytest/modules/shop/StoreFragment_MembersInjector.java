/*
 * Fills the five injected fields of a StoreFragment, each from its own Provider. One instance
 * holds the providers, and injectMembers assigns all five fields in one pass, while the static
 * inject methods set a single field from a provider passed in. Each assignment calls get() at the
 * moment of injection, so whether a fragment receives a shared or a new object depends on the
 * provider, not on this class. The fields are package-private in StoreFragment, which is why this
 * class can write them from the same package.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<FirebaseShop> firebaseShopProvider;
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;
  private final Provider<FirebasePurchases> firebasePurchasesProvider;
  private final Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider;
  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  /**
   * Each provider is checked with assert, which fails only when the JVM runs with assertions
   * enabled. Otherwise a null provider is stored and shows up later as a NullPointerException
   * inside injectMembers.
   */
  public StoreFragment_MembersInjector(
      Provider<FirebaseShop> firebaseShopProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    assert firebaseShopProvider != null;
    this.firebaseShopProvider = firebaseShopProvider;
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
   * This factory only forwards to the constructor, so the same assert checks apply.
   */
  public static MembersInjector<StoreFragment> create(
      Provider<FirebaseShop> firebaseShopProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new StoreFragment_MembersInjector(
        firebaseShopProvider,
        firebaseAuthenticationProvider,
        firebasePurchasesProvider,
        inAppPurchaseHelperProvider,
        realmPurchaseInfosProvider);
  }

  @Override
  @SuppressWarnings("all")
  public void injectMembers(StoreFragment instance) {
    // Fails fast with an explicit message instead of a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseShop = firebaseShopProvider.get();
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.firebasePurchases = firebasePurchasesProvider.get();
    instance.inAppPurchaseHelper = inAppPurchaseHelperProvider.get();
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do no null check on the instance, so a null
   * fragment throws a plain NullPointerException.
   */
  @SuppressWarnings("all")
  public static void injectFirebaseShop(
      StoreFragment instance, Provider<FirebaseShop> firebaseShopProvider) {
    instance.firebaseShop = firebaseShopProvider.get();
  }

  @SuppressWarnings("all")
  public static void injectFirebaseAuthentication(
      StoreFragment instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  @SuppressWarnings("all")
  public static void injectFirebasePurchases(
      StoreFragment instance, Provider<FirebasePurchases> firebasePurchasesProvider) {
    instance.firebasePurchases = firebasePurchasesProvider.get();
  }

  @SuppressWarnings("all")
  public static void injectInAppPurchaseHelper(
      StoreFragment instance, Provider<InAppPurchaseHelper> inAppPurchaseHelperProvider) {
    instance.inAppPurchaseHelper = inAppPurchaseHelperProvider.get();
  }

  @SuppressWarnings("all")
  public static void injectRealmPurchaseInfos(
      StoreFragment instance, Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    // Follows the same pattern as the setters above, for the Realm-backed purchase store that the
    // presenter writes to after each purchase.
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }
}
