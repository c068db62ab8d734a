/*
 * Fills the injected firebaseAuthentication field of a RegisterFragment, using a Dagger
 * MembersInjector backed by a Provider. Each injection calls the provider's get(). Whether several
 * fragments share one FirebaseAuthentication therefore depends on that provider's scope.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector
    implements MembersInjector<RegisterFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  public RegisterFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    // This check runs only when JVM assertions are enabled. With assertions off, a null provider
    // is stored here and only fails at get().
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    return new RegisterFragment_MembersInjector(firebaseAuthenticationProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  /**
   * Static form that sets the same field. It has no explicit null check, so a null instance fails
   * at the assignment.
   */
  public static void injectFirebaseAuthentication(
      RegisterFragment instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }
}
