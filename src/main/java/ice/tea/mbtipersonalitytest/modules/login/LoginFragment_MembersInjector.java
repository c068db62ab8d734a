/*
 * Fills the four injectable fields of LoginFragment from Dagger providers, one per dependency,
 * including the SharedPrefsHelper that LoginEmailFragment lacks. The constructor, or create,
 * stores the providers once; injectMembers then takes one instance from each provider per call and
 * writes it into the fragment's package-access fields, which is why this class shares the
 * fragment's package. The static inject methods each set a single field from a provider supplied
 * by the caller, leaving the other fields untouched.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;
  private final Provider<FirebaseUsers> firebaseUsersProvider;
  private final Provider<RealmUserProfiles> realmUserProfilesProvider;
  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public LoginFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    // These assertions run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebaseUsersProvider != null;
    this.firebaseUsersProvider = firebaseUsersProvider;
    assert realmUserProfilesProvider != null;
    this.realmUserProfilesProvider = realmUserProfilesProvider;
    assert sharedPrefsHelperProvider != null;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new LoginFragment_MembersInjector(
        firebaseAuthenticationProvider,
        firebaseUsersProvider,
        realmUserProfilesProvider,
        sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked, so
    // nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider again; whether that yields a shared or a fresh instance depends
    // on how the provider is bound.
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.firebaseUsers = firebaseUsersProvider.get();
    instance.realmUserProfiles = realmUserProfilesProvider.get();
    // The fragment does not use sharedPrefsHelper itself; it only passes the value on to
    // LoginPresenter.
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }

  /**
   * This and the three methods below each set exactly one field.
   */
  public static void injectFirebaseAuthentication(
      LoginFragment instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectFirebaseUsers(
      LoginFragment instance, Provider<FirebaseUsers> firebaseUsersProvider) {
    instance.firebaseUsers = firebaseUsersProvider.get();
  }

  public static void injectRealmUserProfiles(
      LoginFragment instance,
      Provider<RealmUserProfiles> realmUserProfilesProvider) {
    instance.realmUserProfiles = realmUserProfilesProvider.get();
  }

  public static void injectSharedPrefsHelper(
      LoginFragment instance, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }
}
