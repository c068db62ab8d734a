/*
 * Chooses the splash layout and counts launches. On attach it tells the activity to set up either
 * the full showcase, on a first launch with nobody signed in, or only the first page; then, for a
 * signed-in user, it raises that user's launch count stored in Realm, creating the record when
 * none exists.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.data.database.SharedPrefsHelper;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.models.Statistics;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    SharedPrefsHelper sharedPrefsHelper;
    FirebaseAuthentication firebaseAuthentication;
    RealmStatistics realmStatistics;

    public SplashPresenter(SharedPrefsHelper sharedPrefsHelper, FirebaseAuthentication firebaseAuthentication,
                           RealmStatistics realmStatistics) {
        this.sharedPrefsHelper = sharedPrefsHelper;
        this.firebaseAuthentication = firebaseAuthentication;
        this.realmStatistics = realmStatistics;
    }

    @Override
    public void attach(SplashActivity view) {
        // The base attach runs first, then the presenter acts on the activity right away, so
        // attaching is also the start signal for the splash.
        super.attach(view);

        // if it is the first launch and no user is logged in, show all Splash screens
        // otherwise only show the FirstSplashFragment then proceed to Home screen
        view.setupSplash(sharedPrefsHelper.isFirstLaunch() && firebaseAuthentication.getCurrentUser() == null);

        // Runs on every attach, which means every time SplashActivity is created, including when
        // the system recreates it.
        trackNumberOfLaunchingApp();
    }

    private void trackNumberOfLaunchingApp() {
        FirebaseUser user = firebaseAuthentication.getCurrentUser();
        if (user != null) {
            Statistics statistics = realmStatistics.getStatistics(user.getUid());
            // No record for this user yet, so a new one is made with the user id; its count,
            // whatever it starts at, is raised by one below.
            if (statistics == null) {
                statistics = new Statistics(user.getUid());
            }
            // Example: a stored count of 4 is written back as 5.
            statistics.realmSet$numberOfLaunchingApp(statistics.realmGet$numberOfLaunchingApp() + 1);
            realmStatistics.addOrUpdateStatistics(statistics);
        }
    }
}
