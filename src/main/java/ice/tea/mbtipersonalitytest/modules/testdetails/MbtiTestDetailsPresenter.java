/*
 * Runs one of the bundled MBTI tests. attach adds one to the signed-in user's local count of taken
 * MBTI tests, loadQuestions reads the test's questions from app assets through MbtiTestHelper, and
 * calculateTestResult scores the answers into a four-letter type. Every result is stored in Realm,
 * is also uploaded when a user is logged in, and then opens the result screen. loadQuestions must
 * finish before calculateTestResult, which reads the questions and answers it set.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.content.res.AssetManager;

import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseTestResults;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.data.realm.RealmTestResults;
import ice.tea.mbtipersonalitytest.models.Statistics;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.models.TestResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MbtiTestDetailsPresenter extends TestDetailsPresenter {
    private RealmTestResults realmTestResults;
    private FirebaseAuthentication firebaseAuthentication;
    private FirebaseTestResults firebaseTestResults;
    private RealmStatistics realmStatistics;
    /**
     * MbtiTestHelper keeps no fields of its own, so one instance serves every load and scoring
     * call.
     */
    private MbtiTestHelper testHelper;
    
    public MbtiTestDetailsPresenter(RealmTestResults realmTestResults,
                                    FirebaseAuthentication firebaseAuthentication,
                                    FirebaseTestResults firebaseTestResults,
                                    RealmStatistics realmStatistics) {
        this.realmTestResults = realmTestResults;
        this.firebaseAuthentication = firebaseAuthentication;
        this.firebaseTestResults = firebaseTestResults;
        this.realmStatistics = realmStatistics;
        testHelper = new MbtiTestHelper();
    }
    
    @Override
    public void attach(TestDetailsFragment view) {
        super.attach(view);
        // Runs on every attach, and the fragment attaches a new presenter on each onViewCreated,
        // so the count follows view creations.
        trackNumberOfTakenMbtiTests();
    }
    
    @Override
    public void loadQuestions(TestMode test) {
        testMode = test;
        view.showLoadingTestProgress();
        
        // The assets are read and decrypted on the io thread; a failed load reaches the error
        // handler below.
        AssetManager assets = view.getAssets();
        disposable.add(Flowable.fromCallable(() -> testHelper.getAllMbtiQuestions(testMode.id, assets))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                
                                            .subscribe(questions -> {
                                                this.questions = questions;
                                                // One answer slot per question; slots left
                                                // unanswered stay null until scoring turns them into
                                                // empty strings.
                                                answers = new String[this.questions.size()];
                                                currentQuestion = 0;
            
                                                view.bindQuestions(questions);
                                                updateProgress();
                                                view.dismissDialog();
                                            }, throwable -> {
                                                throwable.printStackTrace();
                                                view.showErrorLoadTestFailed();
                                                view.dismissDialog();
                                            }));
    }
    
    @Override
    public void calculateTestResult() {
        view.showCalculateResultProgress();
        
        // Scoring runs synchronously on the calling thread, and it writes "" into any null answer
        // slot; only the upload below is asynchronous.
        int[] scores = testHelper.calculateMbtiTestScore(questions, answers);
        String result = testHelper.getMbtiTestResult(scores);
        
        saveTestHistory(result, scores);
    }
    
    private void saveTestHistory(String result, int[] scores) {
        TestResult testResult = new TestResult();
        // The date is the current local time, formatted with TestResult.DATE_FORMAT in the device
        // locale.
        Calendar date = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(TestResult.DATE_FORMAT, Locale.getDefault());
        
        testResult.date = dateFormat.format(date.getTime());
        // scores must be the eight-slot array from calculateMbtiTestScore, read through the
        // helper's INDEX_ constants.
        testResult.e = scores[MbtiTestHelper.INDEX_E];
        testResult.f = scores[MbtiTestHelper.INDEX_F];
        testResult.i = scores[MbtiTestHelper.INDEX_I];
        testResult.j = scores[MbtiTestHelper.INDEX_J];
        testResult.n = scores[MbtiTestHelper.INDEX_N];
        testResult.p = scores[MbtiTestHelper.INDEX_P];
        testResult.s = scores[MbtiTestHelper.INDEX_S];
        testResult.t = scores[MbtiTestHelper.INDEX_T];
        testResult.testType = testMode.id;
        testResult.result = result;
        // The local copy is written before any upload, so the result is kept even if the network
        // call fails.
        realmTestResults.addOrUpdateTestResult(testResult);
        
        if (firebaseAuthentication.isLoggedIn()) {
            disposable.add(firebaseTestResults
                    .addOrUpdateTestResult(testResult)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(returnedResult -> {
                        view.dismissDialog();
                        // On success the result screen shows the record returned by the upload,
                        // not the local one.
                        view.goToResultScreen(returnedResult);
                    }, throwable -> {
                        throwable.printStackTrace();
                        view.showErrorCalculatedResultFailed();
                        // An upload failure still opens the result screen, with the locally saved
                        // record, after the error message.
                        view.goToResultScreen(testResult);
                    }));
        } else
            view.goToResultScreen(testResult);
    }
    
    /**
     * Adds one to numberOfTakenMbtiTest for the signed-in user, creating the record on first use.
     */
    private void trackNumberOfTakenMbtiTests() {
        FirebaseUser user = firebaseAuthentication.getCurrentUser();
        
        if (user != null) {
            Statistics statistics = realmStatistics.getStatistics(user.getUid());
            if (statistics == null)
                statistics = new Statistics(user.getUid());
            
            statistics.numberOfTakenMbtiTest = statistics.numberOfTakenMbtiTest + 1;
            realmStatistics.addOrUpdateStatistics(statistics);
        }
    }
}
