/*
 * Fills the four injectable fields of a FirstSplashFragment from Dagger providers. The constructor
 * keeps one provider per field; injectMembers asks each provider for a value and writes it
 * straight into the fragment's package-private fields, which is why this class sits in the same
 * package. The static inject methods each set a single field from a provider passed in with the
 * call.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;

import javax.inject.Provider;

public final class FirstSplashFragment_MembersInjector implements MembersInjector<FirstSplashFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<FirebaseTestResults> firebaseTestResultsProvider;

  private final Provider<SQLiteTestResults> sqLiteTestResultsProvider;

  private final Provider<RealmTestResults> realmTestResultsProvider;

  public FirstSplashFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseTestResults> firebaseTestResultsProvider,
      Provider<SQLiteTestResults> sqLiteTestResultsProvider,
      Provider<RealmTestResults> realmTestResultsProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and fails later with a NullPointerException on the first get().
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebaseTestResultsProvider != null;
    this.firebaseTestResultsProvider = firebaseTestResultsProvider;
    assert sqLiteTestResultsProvider != null;
    this.sqLiteTestResultsProvider = sqLiteTestResultsProvider;
    assert realmTestResultsProvider != null;
    this.realmTestResultsProvider = realmTestResultsProvider;
  }

  /**
   * Same as calling the constructor, with the providers in the same order as the fields.
   */
  public static MembersInjector<FirstSplashFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseTestResults> firebaseTestResultsProvider,
      Provider<SQLiteTestResults> sqLiteTestResultsProvider,
      Provider<RealmTestResults> realmTestResultsProvider) {
    return new FirstSplashFragment_MembersInjector(
        firebaseAuthenticationProvider,
        firebaseTestResultsProvider,
        sqLiteTestResultsProvider,
        realmTestResultsProvider);
  }

  @Override
  public void injectMembers(FirstSplashFragment instance) {
    // The explicit check gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, one get() per provider; whether each call returns a
    // shared or a new object depends on how the provider is bound.
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.firebaseTestResults = firebaseTestResultsProvider.get();
    instance.sqLiteTestResults = sqLiteTestResultsProvider.get();
    instance.realmTestResults = realmTestResultsProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do not check instance for null; a null instance throws a
   * NullPointerException on the assignment.
   */
  public static void injectFirebaseAuthentication(
      FirstSplashFragment instance,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectFirebaseTestResults(
      FirstSplashFragment instance,
      Provider<FirebaseTestResults> firebaseTestResultsProvider) {
    instance.firebaseTestResults = firebaseTestResultsProvider.get();
  }

  public static void injectSqLiteTestResults(
      FirstSplashFragment instance,
      Provider<SQLiteTestResults> sqLiteTestResultsProvider) {
    instance.sqLiteTestResults = sqLiteTestResultsProvider.get();
  }

  public static void injectRealmTestResults(
      FirstSplashFragment instance,
      Provider<RealmTestResults> realmTestResultsProvider) {
    instance.realmTestResults = realmTestResultsProvider.get();
  }
}
