package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPrefsHelperFactory implements Factory<SharedPrefsHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPrefsHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return Preconditions.checkNotNull(
        module.providesSharedPrefsHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefsHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesSharedPrefsHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#providesSharedPrefsHelper(Context)}. */
  public static SharedPrefsHelper proxyProvidesSharedPrefsHelper(
      AppModule instance, Context context) {
    return instance.providesSharedPrefsHelper(context);
  }
}
