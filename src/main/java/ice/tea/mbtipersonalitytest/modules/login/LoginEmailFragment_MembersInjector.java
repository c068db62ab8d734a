/*
 * Fills the three injectable fields of LoginEmailFragment from Dagger providers. The constructor,
 * or create, stores the providers once; injectMembers then takes one instance from each provider
 * per call and assigns it straight to the fragment's package-access fields, which is why this
 * class shares the fragment's package. The static inject methods each set a single field from a
 * provider given by the caller.
 */
package ice.tea.mbtipersonalitytest.modules.login;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;
import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;

import javax.inject.Provider;

public final class LoginEmailFragment_MembersInjector implements MembersInjector<LoginEmailFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;
  private final Provider<FirebaseUsers> firebaseUsersProvider;
  private final Provider<RealmUserProfiles> realmUserProfilesProvider;

  public LoginEmailFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert firebaseUsersProvider != null;
    this.firebaseUsersProvider = firebaseUsersProvider;
    assert realmUserProfilesProvider != null;
    this.realmUserProfilesProvider = realmUserProfilesProvider;
  }

  public static MembersInjector<LoginEmailFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<FirebaseUsers> firebaseUsersProvider,
      Provider<RealmUserProfiles> realmUserProfilesProvider) {
    return new LoginEmailFragment_MembersInjector(
        firebaseAuthenticationProvider, firebaseUsersProvider, realmUserProfilesProvider);
  }

  @Override
  public void injectMembers(LoginEmailFragment instance) {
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
  }

  /**
   * Sets only this one field and leaves the other two unchanged.
   */
  public static void injectFirebaseAuthentication(
      LoginEmailFragment instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectFirebaseUsers(
      LoginEmailFragment instance, Provider<FirebaseUsers> firebaseUsersProvider) {
    instance.firebaseUsers = firebaseUsersProvider.get();
  }

  public static void injectRealmUserProfiles(
      LoginEmailFragment instance,
      Provider<RealmUserProfiles> realmUserProfilesProvider) {
    instance.realmUserProfiles = realmUserProfilesProvider.get();
  }
}
