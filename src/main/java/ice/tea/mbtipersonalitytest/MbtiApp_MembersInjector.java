package ice.tea.mbtipersonalitytest;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class MbtiApp_MembersInjector implements MembersInjector<MbtiApp> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebasePurchases> firebasePurchasesProvider;

  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  public MbtiApp_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebasePurchasesProvider != null;
    this.firebasePurchasesProvider = firebasePurchasesProvider;
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
  }

  public static MembersInjector<MbtiApp> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebasePurchases> firebasePurchasesProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new MbtiApp_MembersInjector(
        firebaseAuthenticationProvider, firebasePurchasesProvider, realmPurchaseInfosProvider);
  }

  @Override
  public void injectMembers(MbtiApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.firebasePurchases = firebasePurchasesProvider.get();
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }

  public static void injectFirebaseAuthentication(
      MbtiApp instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectFirebasePurchases(
      MbtiApp instance, Provider<FirebasePurchases> firebasePurchasesProvider) {
    instance.firebasePurchases = firebasePurchasesProvider.get();
  }

  public static void injectRealmPurchaseInfos(
      MbtiApp instance, Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }
}
