/*
 * Wraps FirebaseModule.providesFirebasePurchases as a Dagger Factory holding the module and
 * providers for FirebaseDatabase and FirebaseAuth. Each get() resolves the database before the
 * auth object, since Java evaluates arguments left to right, passes both to the module and throws
 * a NullPointerException if it returns null.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebasePurchasesFactory
    implements Factory<FirebasePurchases> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesFirebasePurchasesFactory(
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
  public FirebasePurchases get() {
    // Nothing is cached, so each call asks both providers and the module again, and reuse has to
    // come from whoever holds this factory.
    return Preconditions.checkNotNull(
        module.providesFirebasePurchases(databaseProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebasePurchases> create(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesFirebasePurchasesFactory(
        module, databaseProvider, authProvider);
  }
}
