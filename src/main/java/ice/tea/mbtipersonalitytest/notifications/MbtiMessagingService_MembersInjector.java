/*
 * Sets an MbtiMessagingService's notificationHelper from a provider, calling get() each time
 * injection runs. injectMembers() throws a NullPointerException with a message for a null service
 * before it touches the provider. injectNotificationHelper() takes its provider per call and has
 * no null check.
 */
package ice.tea.mbtipersonalitytest.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MbtiMessagingService_MembersInjector
    implements MembersInjector<MbtiMessagingService> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  public MbtiMessagingService_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<MbtiMessagingService> create(
      Provider<NotificationHelper> notificationHelperProvider) {
    return new MbtiMessagingService_MembersInjector(notificationHelperProvider);
  }

  @Override
  public void injectMembers(MbtiMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationHelper = notificationHelperProvider.get();
  }

  public static void injectNotificationHelper(
      MbtiMessagingService instance, Provider<NotificationHelper> notificationHelperProvider) {
    instance.notificationHelper = notificationHelperProvider.get();
  }
}
