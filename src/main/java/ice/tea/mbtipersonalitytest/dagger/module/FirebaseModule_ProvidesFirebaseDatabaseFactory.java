/*
 * Wraps FirebaseModule.providesFirebaseDatabase as a Dagger Factory that needs only the module.
 * Each get() calls the no-argument module method and turns a null result into a
 * NullPointerException.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesFirebaseDatabaseFactory
    implements Factory<FirebaseDatabase> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesFirebaseDatabaseFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseModule_ProvidesFirebaseDatabaseFactory(module);
  }
}
