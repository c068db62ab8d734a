/*
 * Gives a VerificationSentFragment its firebaseAuthentication through a Provider, implementing
 * Dagger's MembersInjector. The create factory and the constructor both wrap the same provider.
 * Every injection calls get() again, so the provider decides whether fragments share one object.
 */
package ice.tea.mbtipersonalitytest.modules.register;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;

import javax.inject.Provider;

public final class VerificationSentFragment_MembersInjector
    implements MembersInjector<VerificationSentFragment> {
  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  public VerificationSentFragment_MembersInjector(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    // Runs only when JVM assertions are on. If they are off, a null provider is stored and the
    // failure moves to the first get() call.
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
  }

  public static MembersInjector<VerificationSentFragment> create(
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    return new VerificationSentFragment_MembersInjector(firebaseAuthenticationProvider);
  }

  @Override
  public void injectMembers(VerificationSentFragment instance) {
    // Rejects a null target with a NullPointerException that explains the cause, before calling
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  /**
   * Static counterpart for this single field. With no null check on the instance, a null argument
   * fails at the assignment.
   */
  public static void injectFirebaseAuthentication(
      VerificationSentFragment instance,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }
}
