/*
 * Builds HistoryViewModel instances for Dagger from six providers: FirebaseAuthentication,
 * FirebaseUsers, FirebaseStorageHelper, RealmUserProfiles, RealmTestResults and
 * RealmPurchaseInfos. The constructor and the static create only store the providers, and nothing
 * is fetched until get is called. Each get call asks every provider once and passes the results to
 * the HistoryViewModel constructor in the order the fields are declared.
 */
package ice.tea.mbtipersonalitytest.modules.history;

import dagger.internal.Factory;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseStorageHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebaseUsers> firebaseUsersProvider;

  private final Provider<FirebaseStorageHelper> firebaseStorageHelperProvider;

  private final Provider<RealmUserProfiles> realmUserProfilesProvider;

  private final Provider<RealmTestResults> realmTestResultsProvider;

  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  public HistoryViewModel_Factory(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<FirebaseStorageHelper> firebaseStorageHelperProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<RealmTestResults> realmTestResultsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    // These asserts run only when Java assertions are enabled at runtime; with them off, each
    // provider is stored exactly as given.
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebaseUsersProvider != null;
    this.firebaseUsersProvider = firebaseUsersProvider;
    assert firebaseStorageHelperProvider != null;
    this.firebaseStorageHelperProvider = firebaseStorageHelperProvider;
    assert realmUserProfilesProvider != null;
    this.realmUserProfilesProvider = realmUserProfilesProvider;
    assert realmTestResultsProvider != null;
    this.realmTestResultsProvider = realmTestResultsProvider;
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
  }

  @Override
  public HistoryViewModel get() {
    // A new view model is built on every call, and any sharing of the helpers between calls comes
    // from each provider's own scope. Providers are called left to right, so their objects are
    // obtained in this order.
    return new HistoryViewModel(
        firebaseAuthenticationProvider.get(),
        firebaseUsersProvider.get(),
        firebaseStorageHelperProvider.get(),
        realmUserProfilesProvider.get(),
        realmTestResultsProvider.get(),
        realmPurchaseInfosProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the six providers unchanged and
   * returns the factory through the Factory interface.
   */
  public static Factory<HistoryViewModel> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<FirebaseStorageHelper> firebaseStorageHelperProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<RealmTestResults> realmTestResultsProvider,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new HistoryViewModel_Factory(
        firebaseAuthenticationProvider,
        firebaseUsersProvider,
        firebaseStorageHelperProvider,
        realmUserProfilesProvider,
        realmTestResultsProvider,
        realmPurchaseInfosProvider);
  }
}
