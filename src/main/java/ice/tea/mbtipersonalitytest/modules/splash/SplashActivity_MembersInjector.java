/*
 * Writes SplashActivity's three injectable fields from providers kept since construction.
 * injectMembers fills all of them in one pass, while each static method fills one field from a
 * provider passed in with the call. The direct field writes rely on the activity's package-private
 * fields and on sharing its package.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<RealmStatistics> realmStatisticsProvider;

  public SplashActivity_MembersInjector(
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<RealmStatistics> realmStatisticsProvider) {
    // Checked only with Java assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at its first get().
    assert sharedPrefsHelperProvider != null;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert realmStatisticsProvider != null;
    this.realmStatisticsProvider = realmStatisticsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<RealmStatistics> realmStatisticsProvider) {
    // Provider order matches the constructor and the field order.
    return new SplashActivity_MembersInjector(
        sharedPrefsHelperProvider, firebaseAuthenticationProvider, realmStatisticsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejects a null activity up front with a clear message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the result of one get() on its own provider, in declaration order.
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.realmStatistics = realmStatisticsProvider.get();
  }

  /**
   * No null check on instance here; a null activity throws a NullPointerException on the
   * assignment.
   */
  public static void injectSharedPrefsHelper(
      SplashActivity instance, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }

  public static void injectFirebaseAuthentication(
      SplashActivity instance,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectRealmStatistics(
      SplashActivity instance, Provider<RealmStatistics> realmStatisticsProvider) {
    instance.realmStatistics = realmStatisticsProvider.get();
  }
}
