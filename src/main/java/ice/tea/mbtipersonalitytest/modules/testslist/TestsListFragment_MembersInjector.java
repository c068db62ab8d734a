/*
 * Sets a TestsListFragment's realmPurchaseInfos field from a provider, calling get() on each
 * injection. create() and the constructor keep the provider. injectMembers() rejects a null
 * fragment before the write, while injectRealmPurchaseInfos() writes using a provider passed in
 * for that call.
 */
package ice.tea.mbtipersonalitytest.modules.testslist;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class TestsListFragment_MembersInjector
    implements MembersInjector<TestsListFragment> {
  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  public TestsListFragment_MembersInjector(
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    // The assert runs only when the JVM enables assertions, so otherwise a null provider surfaces
    // as a NullPointerException at the first injection.
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
  }

  public static MembersInjector<TestsListFragment> create(
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new TestsListFragment_MembersInjector(realmPurchaseInfosProvider);
  }

  @Override
  public void injectMembers(TestsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }

  public static void injectRealmPurchaseInfos(
      TestsListFragment instance,
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }
}
