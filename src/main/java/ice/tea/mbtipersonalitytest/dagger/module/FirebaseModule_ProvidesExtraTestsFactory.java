/*
 * Wraps FirebaseModule.providesExtraTests as a Dagger Factory holding the module plus providers
 * for FirebaseDatabase and FirebaseAuth. Each get() resolves the database first and then the auth
 * object, in Java's left-to-right argument order, passes both to the module and rejects a null
 * FirebaseExtraTests.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesExtraTestsFactory
    implements Factory<FirebaseExtraTests> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesExtraTestsFactory(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    // These asserts only fire when assertions are enabled, so otherwise a null provider fails
    // first at get().
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseExtraTests get() {
    return Preconditions.checkNotNull(
        module.providesExtraTests(databaseProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseExtraTests> create(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesExtraTestsFactory(module, databaseProvider, authProvider);
  }
}
