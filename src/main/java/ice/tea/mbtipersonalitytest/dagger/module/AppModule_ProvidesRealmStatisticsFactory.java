/*
 * Wraps AppModule.providesRealmStatistics as a Dagger Factory holding just the module. get()
 * delegates to it and rejects a null result, while the static proxy returns whatever the module
 * gives.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;

public final class AppModule_ProvidesRealmStatisticsFactory implements Factory<RealmStatistics> {
  private final AppModule module;

  public AppModule_ProvidesRealmStatisticsFactory(AppModule module) {
    // The assert is skipped unless assertions are enabled, so a null module would only fail at
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmStatistics get() {
    return Preconditions.checkNotNull(
        module.providesRealmStatistics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmStatistics> create(AppModule module) {
    return new AppModule_ProvidesRealmStatisticsFactory(module);
  }

  /** Proxies {@link AppModule#providesRealmStatistics()}. */
  public static RealmStatistics proxyProvidesRealmStatistics(AppModule instance) {
    return instance.providesRealmStatistics();
  }
}
