/*
 * Sets the firebaseAuthentication field of a ResetPasswordFragment from a Provider, acting as a
 * Dagger MembersInjector. Each call to injectMembers, or to the static helper, asks the provider
 * for a fresh value. Whether a new object is created or a shared one is returned depends on the
 * provider.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null provider is accepted
    // here and fails later at get().
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    return new ResetPasswordFragment_MembersInjector(firebaseAuthenticationProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // A null fragment triggers a NullPointerException with a message, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  /**
   * Static alternative that sets only this one field. It does not check the instance for null, so
   * a null instance fails at the assignment.
   */
  public static void injectFirebaseAuthentication(
      ResetPasswordFragment instance,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }
}
