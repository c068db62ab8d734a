/*
 * Supplies FirebaseUsers built by FirebaseModule from a FirebaseDatabase and a FirebaseAuth taken
 * from the two providers. Nothing is built at construction. get resolves both providers on every
 * call and rejects a null from providesFirebaseUsers with a NullPointerException.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseUsers;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseUsersFactory implements Factory<FirebaseUsers> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesFirebaseUsersFactory(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    // Checked only when JVM assertions are on. Without them, a null module or provider is kept and
    // surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseUsers get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseUsers(databaseProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseUsers> create(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesFirebaseUsersFactory(module, databaseProvider, authProvider);
  }
}
