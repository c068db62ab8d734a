/*
 * Supplies FirebaseTestResults built by FirebaseModule from a FirebaseDatabase and a FirebaseAuth.
 * Construction only stores the module and both providers. Each get call requests the database and
 * then the auth object. The module's result is checked, so a null triggers a NullPointerException
 * carrying the given message.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseTestResultsFactory
    implements Factory<FirebaseTestResults> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesFirebaseTestResultsFactory(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseTestResults get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseTestResults(databaseProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the public constructor makes, typed as Factory<FirebaseTestResults>.
   * Its only argument checks are the constructor's asserts.
   */
  public static Factory<FirebaseTestResults> create(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesFirebaseTestResultsFactory(
        module, databaseProvider, authProvider);
  }
}
