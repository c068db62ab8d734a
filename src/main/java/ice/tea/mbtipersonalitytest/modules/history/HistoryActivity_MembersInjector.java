/*
 * Fills the viewModel field of a HistoryActivity through Dagger: create wraps one provider, and
 * each injectMembers call rejects a null activity, then asks that provider for a HistoryViewModel
 * and stores it in the activity.
 */
package ice.tea.mbtipersonalitytest.modules.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryViewModel> viewModelProvider;

  public HistoryActivity_MembersInjector(Provider<HistoryViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryViewModel> viewModelProvider) {
    return new HistoryActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one view model depends on how the provider scopes its
    // object, not on this class.
    instance.viewModel = viewModelProvider.get();
  }
}
