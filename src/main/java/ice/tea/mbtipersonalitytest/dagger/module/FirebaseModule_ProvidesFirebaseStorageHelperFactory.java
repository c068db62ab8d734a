/*
 * Supplies a FirebaseStorageHelper made by FirebaseModule from a FirebaseStorage and a
 * FirebaseAuth. Each get call asks storageProvider first, then authProvider, and passes both to
 * providesFirebaseStorageHelper. It throws a NullPointerException if that method returns null.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseStorageHelper;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseStorageHelperFactory
    implements Factory<FirebaseStorageHelper> {
  private final FirebaseModule module;

  /**
   * Any Provider<FirebaseStorage> fits here, including a Factory<FirebaseStorage> such as
   * FirebaseModule_ProvidesFirebaseStorageFactory, since Factory extends Provider.
   */
  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseAuth> authProvider;

  public FirebaseModule_ProvidesFirebaseStorageHelperFactory(
      FirebaseModule module,
      Provider<FirebaseStorage> storageProvider,
      Provider<FirebaseAuth> authProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public FirebaseStorageHelper get() {
    return Preconditions.checkNotNull(
        module.providesFirebaseStorageHelper(storageProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<FirebaseStorageHelper> create(
      FirebaseModule module,
      Provider<FirebaseStorage> storageProvider,
      Provider<FirebaseAuth> authProvider) {
    return new FirebaseModule_ProvidesFirebaseStorageHelperFactory(
        module, storageProvider, authProvider);
  }
}
