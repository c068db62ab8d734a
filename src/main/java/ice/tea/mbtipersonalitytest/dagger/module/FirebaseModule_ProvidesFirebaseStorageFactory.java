/*
 * Wraps FirebaseModule.providesFirebaseStorage as a Factory. Each get call invokes that method
 * again. If it returns null, checkNotNull throws a NullPointerException with the given message, so
 * callers never receive a null FirebaseStorage.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesFirebaseStorageFactory
    implements Factory<FirebaseStorage> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesFirebaseStorageFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseStorage> create(FirebaseModule module) {
    return new FirebaseModule_ProvidesFirebaseStorageFactory(module);
  }
}
