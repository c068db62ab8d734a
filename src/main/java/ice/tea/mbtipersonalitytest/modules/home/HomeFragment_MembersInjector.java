/*
 * Fills a HomeFragment's presenter and viewModel fields from two providers, calling get() on each
 * provider once per injection. The constructor and create() keep the providers. injectMembers()
 * sets both fields, and each static method sets one field from a provider passed in for that call.
 */
package ice.tea.mbtipersonalitytest.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<HomeViewModel> viewModelProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> presenterProvider, Provider<HomeViewModel> viewModelProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> presenterProvider, Provider<HomeViewModel> viewModelProvider) {
    return new HomeFragment_MembersInjector(presenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null target fails here with this message. The static inject methods have no such check:
    // they still call the provider's get() before the write throws a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectPresenter(
      HomeFragment instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectViewModel(
      HomeFragment instance, Provider<HomeViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
