/*
 * Wraps AppModule.providesSqLiteHelper as a Dagger Factory. It holds the module and a Context
 * provider, and each get() fetches a Context, builds the helper through the module and throws on a
 * null result. The static proxy calls the module with a given Context and does no null check.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.database.SQLiteHelper;

import javax.inject.Provider;

public final class AppModule_ProvidesSqLiteHelperFactory implements Factory<SQLiteHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSqLiteHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Enforced only when assertions are enabled, so otherwise a null module shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteHelper get() {
    return Preconditions.checkNotNull(
        module.providesSqLiteHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSqLiteHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#providesSqLiteHelper(Context)}. */
  public static SQLiteHelper proxyProvidesSqLiteHelper(AppModule instance, Context context) {
    return instance.providesSqLiteHelper(context);
  }
}
