/*
 * Wraps AppModule.providesRealmUserProfile as a Dagger Factory holding just the module. Each get()
 * calls that method and throws a NullPointerException with the given message on a null result.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.realm.RealmUserProfiles;

public final class AppModule_ProvidesRealmUserProfileFactory implements Factory<RealmUserProfiles> {
  private final AppModule module;

  public AppModule_ProvidesRealmUserProfileFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmUserProfiles get() {
    return Preconditions.checkNotNull(
        module.providesRealmUserProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor; the static form lets callers hold the factory as a
   * Factory<RealmUserProfiles>.
   */
  public static Factory<RealmUserProfiles> create(AppModule module) {
    return new AppModule_ProvidesRealmUserProfileFactory(module);
  }

  /** Proxies {@link AppModule#providesRealmUserProfile()}. */
  public static RealmUserProfiles proxyProvidesRealmUserProfile(AppModule instance) {
    return instance.providesRealmUserProfile();
  }
}
