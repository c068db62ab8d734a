/*
 * Fills the two injected fields of ExtraTestsListFragment from Dagger providers. injectMembers
 * sets firebaseExtraTests and then firebaseAnalytics, each from its provider's get(), and the
 * static helpers each set a single field from a given provider.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;

import javax.inject.Provider;

public final class ExtraTestsListFragment_MembersInjector implements MembersInjector<ExtraTestsListFragment> {
  private final Provider<FirebaseExtraTests> firebaseExtraTestsProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ExtraTestsListFragment_MembersInjector(
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at injection time.
    assert firebaseExtraTestsProvider != null;
    this.firebaseExtraTestsProvider = firebaseExtraTestsProvider;
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<ExtraTestsListFragment> create(
      Provider<FirebaseExtraTests> firebaseExtraTestsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ExtraTestsListFragment_MembersInjector(
        firebaseExtraTestsProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ExtraTestsListFragment instance) {
    // Rejects a null fragment with an explicit NullPointerException before any provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.firebaseExtraTests = firebaseExtraTestsProvider.get();
    instance.firebaseAnalytics = firebaseAnalyticsProvider.get();
  }

  /**
   * Each helper sets one field on its own, apart from injectMembers.
   */
  public static void injectFirebaseExtraTests(
      ExtraTestsListFragment instance, Provider<FirebaseExtraTests> firebaseExtraTestsProvider) {
    instance.firebaseExtraTests = firebaseExtraTestsProvider.get();
  }

  public static void injectFirebaseAnalytics(
      ExtraTestsListFragment instance, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    instance.firebaseAnalytics = firebaseAnalyticsProvider.get();
  }
}
