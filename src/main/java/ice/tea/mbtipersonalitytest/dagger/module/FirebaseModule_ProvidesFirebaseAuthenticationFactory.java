/*
 * Wraps FirebaseModule.providesFirebaseAuthentication as a Dagger Factory holding the module and a
 * FirebaseAuth provider. Each get() resolves FirebaseAuth, passes it to the module and rejects a
 * null result.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseAuthenticationFactory
    implements Factory<FirebaseAuthentication> {
  private final FirebaseModule module;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public FirebaseModule_ProvidesFirebaseAuthenticationFactory(
      FirebaseModule module, Provider<FirebaseAuth> firebaseAuthProvider) {
    // Asserts are only checked with assertions enabled, so otherwise a null module passes until
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert firebaseAuthProvider != null;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public FirebaseAuthentication get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseAuthentication(firebaseAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAuthentication> create(
      FirebaseModule module, Provider<FirebaseAuth> firebaseAuthProvider) {
    return new FirebaseModule_ProvidesFirebaseAuthenticationFactory(module, firebaseAuthProvider);
  }
}
