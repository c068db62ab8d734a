/*
 * Wraps FirebaseModule.providesFirebaseAppConfig as a Dagger Factory holding the module and a
 * FirebaseDatabase provider. Each get() resolves the database, hands it to the module and throws
 * if the module returns null.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAppConfig;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseAppConfigFactory
    implements Factory<FirebaseAppConfig> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public FirebaseModule_ProvidesFirebaseAppConfigFactory(
      FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    assert module != null;
    this.module = module;
    assert firebaseDatabaseProvider != null;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public FirebaseAppConfig get() {
    // The database provider is queried on every call before the module method runs, so a failure
    // there stops the config from being built.
    return Preconditions.checkNotNull(
        module.providesFirebaseAppConfig(firebaseDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAppConfig> create(
      FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new FirebaseModule_ProvidesFirebaseAppConfigFactory(module, firebaseDatabaseProvider);
  }
}
