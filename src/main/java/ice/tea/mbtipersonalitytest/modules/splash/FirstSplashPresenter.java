/*
 * Decides what the first splash page does at launch. With no signed-in user it reports completion
 * at once. With one, it shows progress and, when online, copies the user's Firebase results into
 * Realm and writes the whole Realm set back to Firebase; when offline, it moves any results from
 * SQLite into Realm and then clears SQLite. The user id is read once in the constructor. Both
 * pipelines go into the base class's disposable container, and both end by hiding progress and
 * reporting completion on error as well as on success. view comes from BasePresenter, so attach
 * must run before syncDataWithFirebase.
 */
package ice.tea.mbtipersonalitytest.modules.splash;

import ice.tea.mbtipersonalitytest.data.database.SQLiteTestResults;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.models.TestResult;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FirstSplashPresenter extends BasePresenter<FirstSplashFragment> {
    /**
     * Null when nobody is signed in; read only once, so a later sign-in does not change it.
     */
    private String userId;
    private FirebaseTestResults firebaseTestResults;
    private SQLiteTestResults sqLiteTestResults;
    private RealmTestResults realmTestResults;

    public FirstSplashPresenter(FirebaseAuthentication firebaseAuthentication, FirebaseTestResults firebaseTestResults,
                                SQLiteTestResults sqLiteTestResults, RealmTestResults realmTestResults) {
        this.firebaseTestResults = firebaseTestResults;
        this.sqLiteTestResults = sqLiteTestResults;
        this.realmTestResults = realmTestResults;
        userId = firebaseAuthentication.getCurrentUser() != null ? firebaseAuthentication.getCurrentUser().getUid() : null;
    }

    public void syncDataWithFirebase(boolean isNetworkAvailable) {
        // With no user there is nothing to sync, so completion is reported without ever showing
        // progress.
        if (userId != null) {
            view.showProgress();
            if (isNetworkAvailable) {
                syncDataWithFirebase();
            } else {
                migrateDataFromSqlite();
            }
        } else {
            view.onTaskCompleted();
        }
    }

    private void syncDataWithFirebase() {
        // concatMap handles each emitted map in turn and waits for its Firebase write before
        // taking the next. The full set is read back from Realm after the add, so results that
        // exist only in Realm also reach Firebase.
        disposable.add(firebaseTestResults.getTestResults(userId)
                .concatMap(testResultMap -> {
                    // add all TestResult into Realm
                    List<TestResult> testResults = new ArrayList<>(testResultMap.values());
                    realmTestResults.addTestResults(testResults);
                    testResults = realmTestResults.getAllTestResults();

                    // after adding, get all TestResult from Realm to store back to Firebase
                    return firebaseTestResults.addOrUpdateTestResults(testResults);
                })
                .subscribe(aVoid -> {
                }, throwable -> {
                    // An error ends the splash the same way completion does, so a failed sync
                    // still lets the app move on.
                    view.hideProgress();
                    view.onTaskCompleted();
                }, () -> {
                    view.hideProgress();
                    view.onTaskCompleted();
                }));
    }

    private void migrateDataFromSqlite() {
        // The filter stops an empty SQLite list, so nothing is added and the delete is skipped;
        // the completion handler still runs once the source completes.
        disposable.add(sqLiteTestResults.getAllTestResults()
                .filter(testResults -> testResults.size() > 0)
                .concatMap(testResults -> {
                    // Realm is written before SQLite is cleared; if the add throws inside
                    // concatMap, RxJava routes it to the error handler and the delete never runs.
                    realmTestResults.addTestResults(testResults);
                    return sqLiteTestResults.deleteAllTestResult();
                })
                .subscribe(aBoolean -> {
                }, throwable -> {
                    view.hideProgress();
                    view.onTaskCompleted();
                }, () -> {
                    view.hideProgress();
                    view.onTaskCompleted();
                }));
    }


}
