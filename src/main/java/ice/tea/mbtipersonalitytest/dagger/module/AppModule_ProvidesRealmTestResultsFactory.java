/*
 * Wraps AppModule.providesRealmTestResults as a Dagger Factory holding only the module. Each get()
 * asks the module again and throws a NullPointerException if it returns null.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;

public final class AppModule_ProvidesRealmTestResultsFactory
    implements Factory<RealmTestResults> {
  private final AppModule module;

  public AppModule_ProvidesRealmTestResultsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmTestResults get() {
    return Preconditions.checkNotNull(
        module.providesRealmTestResults(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmTestResults> create(AppModule module) {
    return new AppModule_ProvidesRealmTestResultsFactory(module);
  }

  /** Proxies {@link AppModule#providesRealmTestResults()}. */
  public static RealmTestResults proxyProvidesRealmTestResults(AppModule instance) {
    return instance.providesRealmTestResults();
  }
}
