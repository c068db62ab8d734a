package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvidesApplicationContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvidesApplicationContextFactory(module);
  }

  /** Proxies {@link AndroidModule#providesApplicationContext()}. */
  public static Context proxyProvidesApplicationContext(AndroidModule instance) {
    return instance.providesApplicationContext();
  }
}
