/*
 * Supplies a FirebaseShop built by FirebaseModule from a FirebaseDatabase and a FirebaseAuth. The
 * constructor only stores the two providers. Each get call asks both providers again and passes
 * their results to the module method. A null result from that method is rejected.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseShopFactory implements Factory<FirebaseShop> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesFirebaseShopFactory(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, inside get.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseShop get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseShop(databaseProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseShop> create(
      FirebaseModule module,
      Provider<FirebaseDatabase> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesFirebaseShopFactory(module, databaseProvider, authProvider);
  }
}
