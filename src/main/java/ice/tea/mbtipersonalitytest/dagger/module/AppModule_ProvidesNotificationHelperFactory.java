/*
 * Wraps AppModule.providesNotificationHelper as a Dagger Factory holding the module and a Context
 * provider. Each get() pulls a Context, builds a helper through the module and rejects a null
 * result with a NullPointerException. The static proxy skips both the provider and that check.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ice.tea.mbtipersonalitytest.notifications.NotificationHelper;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNotificationHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    // Nothing is cached, so every call yields a fresh NotificationHelper, which matches its
    // unscoped binding.
    return Preconditions.checkNotNull(
        module.providesNotificationHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesNotificationHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#providesNotificationHelper(Context)}. */
  public static NotificationHelper proxyProvidesNotificationHelper(
      AppModule instance, Context context) {
    return instance.providesNotificationHelper(context);
  }
}
