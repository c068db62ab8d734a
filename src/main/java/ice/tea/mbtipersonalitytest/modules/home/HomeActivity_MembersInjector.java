/*
 * Dagger members injector for HomeActivity. It holds providers for RealmStatistics,
 * FirebaseAuthentication and SharedPrefsHelper, and injectMembers takes one object from each and
 * writes it into the matching package-visible field of the activity. The static inject methods
 * each set a single field, for callers that need only one of them.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<RealmStatistics> realmStatisticsProvider;

  private final Provider<FirebaseAuthentication> firebaseAuthenticationProvider;

  private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  public HomeActivity_MembersInjector(
      Provider<RealmStatistics> realmStatisticsProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    assert realmStatisticsProvider != null;
    this.realmStatisticsProvider = realmStatisticsProvider;
    assert firebaseAuthenticationProvider != null;
    this.firebaseAuthenticationProvider = firebaseAuthenticationProvider;
    assert sharedPrefsHelperProvider != null;
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<RealmStatistics> realmStatisticsProvider,
      Provider<FirebaseAuthentication> firebaseAuthenticationProvider,
      Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    return new HomeActivity_MembersInjector(
        realmStatisticsProvider, firebaseAuthenticationProvider, sharedPrefsHelperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected up front, before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If one provider throws, the fields before it are
    // already set and those after it are not.
    instance.realmStatistics = realmStatisticsProvider.get();
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance, so a null activity
   * throws a plain NullPointerException at the field write.
   */
  public static void injectRealmStatistics(
      HomeActivity instance, Provider<RealmStatistics> realmStatisticsProvider) {
    instance.realmStatistics = realmStatisticsProvider.get();
  }

  public static void injectFirebaseAuthentication(
      HomeActivity instance, Provider<FirebaseAuthentication> firebaseAuthenticationProvider) {
    instance.firebaseAuthentication = firebaseAuthenticationProvider.get();
  }

  public static void injectSharedPrefsHelper(
      HomeActivity instance, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
    instance.sharedPrefsHelper = sharedPrefsHelperProvider.get();
  }
}
