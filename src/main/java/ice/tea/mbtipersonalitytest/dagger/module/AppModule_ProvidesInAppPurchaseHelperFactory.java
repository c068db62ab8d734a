/*
 * Wraps AppModule.providesInAppPurchaseHelper as a Dagger Factory. It holds the module and a
 * Context provider, and each get() fetches a Context, asks the module for a helper and throws if
 * the result is null. The static proxy calls the module directly with a given Context and skips
 * that null check.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;

import javax.inject.Provider;

public final class AppModule_ProvidesInAppPurchaseHelperFactory implements Factory<InAppPurchaseHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesInAppPurchaseHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Java asserts only run when assertions are enabled, so a null here usually passes and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppPurchaseHelper get() {
    return Preconditions.checkNotNull(
        module.providesInAppPurchaseHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InAppPurchaseHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesInAppPurchaseHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#providesInAppPurchaseHelper(Context)}. */
  public static InAppPurchaseHelper proxyProvidesInAppPurchaseHelper(
      AppModule instance, Context context) {
    return instance.providesInAppPurchaseHelper(context);
  }
}
