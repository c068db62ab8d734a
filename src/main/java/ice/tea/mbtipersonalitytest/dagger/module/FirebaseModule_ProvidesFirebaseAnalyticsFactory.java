/*
 * Wraps FirebaseModule.providesFirebaseAnalytics as a Dagger Factory holding the module and a
 * Context provider. Every get() fetches a Context and asks the module again, and a null result
 * becomes a NullPointerException with the given message.
 */
package ice.tea.mbtipersonalitytest.dagger.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvidesFirebaseAnalyticsFactory(
      FirebaseModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // No instance is kept here, so any single shared FirebaseAnalytics depends on how the holder
    // of this factory scopes it.
    return Preconditions.checkNotNull(
        module.providesFirebaseAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
      FirebaseModule module, Provider<Context> contextProvider) {
    return new FirebaseModule_ProvidesFirebaseAnalyticsFactory(module, contextProvider);
  }
}
