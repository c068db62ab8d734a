/*
 * Wraps AppModule.providesRealmPurchaseInfos as a Dagger Factory that needs only the module. get()
 * calls the no-argument module method and throws a NullPointerException carrying the given message
 * if the result is null.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

public final class AppModule_ProvidesRealmPurchaseInfosFactory
    implements Factory<RealmPurchaseInfos> {
  private final AppModule module;

  public AppModule_ProvidesRealmPurchaseInfosFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmPurchaseInfos get() {
    // The factory keeps no instance, so reuse of the @Singleton result has to come from whoever
    // holds this factory.
    return Preconditions.checkNotNull(
        module.providesRealmPurchaseInfos(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmPurchaseInfos> create(AppModule module) {
    return new AppModule_ProvidesRealmPurchaseInfosFactory(module);
  }

  /** Proxies {@link AppModule#providesRealmPurchaseInfos()}. */
  public static RealmPurchaseInfos proxyProvidesRealmPurchaseInfos(AppModule instance) {
    return instance.providesRealmPurchaseInfos();
  }
}
