/*
 * Sets the RealmPurchaseInfos field of a ResultActivity from a Provider, either through a
 * MembersInjector instance or through the static helper. Each call fetches a value with get(), so
 * whether activities share one instance is up to the provider.
 */
package ice.tea.mbtipersonalitytest.modules.testresult;

import dagger.MembersInjector;

import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<RealmPurchaseInfos> realmPurchaseInfosProvider;

  public ResultActivity_MembersInjector(Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    assert realmPurchaseInfosProvider != null;
    this.realmPurchaseInfosProvider = realmPurchaseInfosProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    return new ResultActivity_MembersInjector(realmPurchaseInfosProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // A null instance is rejected with a NullPointerException; the static helper below has no such
    // check and would fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }

  public static void injectRealmPurchaseInfos(
      ResultActivity instance, Provider<RealmPurchaseInfos> realmPurchaseInfosProvider) {
    instance.realmPurchaseInfos = realmPurchaseInfosProvider.get();
  }
}
