/*
 * Dagger members injector that fills AppRateDialog's sharedPrefsHelper field from a provider.
 * injectMembers rejects a null instance with a NullPointerException. The static
 * injectSharedPrefsHelper makes the same assignment without that check. Each call asks the
 * provider again, so the provider's scope decides whether instances are shared.
 */
package ice.tea.mbtipersonalitytest.components;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;

import javax.inject.Provider;

public final class AppRateDialog_MembersInjector
    implements MembersInjector<AppRateDialog> {
  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public AppRateDialog_MembersInjector(Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // the first injection.
    assert sharedPrefsHelperProvider != null;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<AppRateDialog> create(
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new AppRateDialog_MembersInjector(sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(AppRateDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }

  public static void injectSharedPrefsHelper(
      AppRateDialog instance, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }
}
