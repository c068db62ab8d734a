/*
 * Runs an extra quiz in three steps. attach adds one to the signed-in user's local count of taken
 * extra quizzes. loadQuestions fetches the test's questions from firebaseExtraTests and raises the
 * test's take count. calculateTestResult turns the answers into one result key and fetches the
 * result stored under it. questions, answers, currentQuestion, testMode, view and disposable
 * belong to the TestDetailsPresenter base, and loadQuestions must have filled them before
 * calculateTestResult runs.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.text.TextUtils;

import com.google.firebase.auth.FirebaseUser;

import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseExtraTests;
import ice.tea.mbtipersonalitytest.data.realm.RealmStatistics;
import ice.tea.mbtipersonalitytest.models.ExtraQuestion;
import ice.tea.mbtipersonalitytest.models.Statistics;
import ice.tea.mbtipersonalitytest.models.TestMode;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExtraTestDetailsPresenter extends TestDetailsPresenter {
    private FirebaseAuthentication firebaseAuthentication;
    private FirebaseExtraTests firebaseExtraTests;
    private RealmStatistics realmStatistics;
    
    public ExtraTestDetailsPresenter(FirebaseAuthentication firebaseAuthentication,
                                     FirebaseExtraTests firebaseExtraTests,
                                     RealmStatistics realmStatistics) {
        
        this.firebaseAuthentication = firebaseAuthentication;
        this.firebaseExtraTests = firebaseExtraTests;
        this.realmStatistics = realmStatistics;
    }
    
    @Override
    public void attach(TestDetailsFragment view) {
        super.attach(view);
        trackNumberOfTakenExtraQuizzes();
    }
    
    @Override
    public void loadQuestions(TestMode test) {
        testMode = test;
        view.bindHeader(testMode.name);
        view.showLoadingTestProgress();
    
        disposable.add(firebaseExtraTests
                .getExtraTestQuestions(testMode.id)
                .subscribe(extraQuestions -> {
                    // Each successful load replaces the question list and starts a fresh answer
                    // array of the same length, so answers from an earlier load do not carry over.
                    questions = new ArrayList<>(extraQuestions);
                    answers = new String[questions.size()];
                    currentQuestion = 0;
                
                    view.bindQuestions(questions);
                    updateProgress();
                    view.dismissDialog();
                }, throwable -> {
                    view.showErrorLoadTestFailed();
                    view.dismissDialog();
                }));
        
        // Called right after subscribing, so the take count is requested whether or not the
        // question load later succeeds.
        increaseExtraTestTakeCount();
    }
    
    private void increaseExtraTestTakeCount() {
        disposable.add(firebaseExtraTests
                .increaseExtraTestTakeCount(testMode.id)
                .subscribe(aBoolean -> {}, Throwable::printStackTrace));
    }
    
    @Override
    public void calculateTestResult() {
        view.showCalculateResultProgress();
    
        // getTestResultId emits a single key, and concatMap turns it into one lookup of the result
        // stored for this test under that key.
        disposable.add(getTestResultId().concatMap(resultId -> {
            return firebaseExtraTests.getExtraTestResult(testMode.id, resultId);
        }).subscribe(resultOptional -> {
            view.dismissDialog();
        
            // An empty Optional means no result exists for the key, and it is reported the same
            // way as an error.
            if (resultOptional.isPresent())
                view.goToResultScreen(resultOptional.get());
            else
                view.showErrorCalculatedResultFailed();
        }, throwable -> {
            throwable.printStackTrace();
            view.dismissDialog();
            view.showErrorCalculatedResultFailed();
        }));
    }
    
    /**
     * Counts how many answers point to each result key and emits the key with the highest count. A
     * key takes the lead only with a strictly higher count, so a tie goes to the key that reached
     * that count first. Example: answers mapping to A, B, A, B give A=1 (lead), B=1 (A stays),
     * A=2, B=2 (A stays), so A is emitted.
     */
    private Flowable<String> getTestResultId() {
        return Flowable.create(emitter -> {
            Map<String, Integer> results = new HashMap<>();
            String highestScoreKey = "";
        
            for (int i = 0; i < questions.size(); i++) {
                ExtraQuestion extraQuestion = (ExtraQuestion) questions.get(i);
                // Each question's scores map turns the chosen answer into the result key it counts
                // toward.
                String resultKey = extraQuestion.scores.get(answers[i]);
                
                Integer resultValue = results.get(resultKey);
                if (resultValue == null)
                    resultValue = 0;
                
                results.put(resultKey, ++resultValue);
                
                if (TextUtils.isEmpty(highestScoreKey))
                    highestScoreKey = resultKey;
                else if (results.get(resultKey) > results.get(highestScoreKey))
                    highestScoreKey = resultKey;
            }
        
            emitter.onNext(highestScoreKey);
            emitter.onComplete();
        }, BackpressureStrategy.LATEST);
    }
    
    private void trackNumberOfTakenExtraQuizzes() {
        FirebaseUser user = firebaseAuthentication.getCurrentUser();
        
        if (user != null) {
            Statistics statistics = realmStatistics.getStatistics(user.getUid());
            if (statistics == null)
                statistics = new Statistics(user.getUid());
            
            statistics.numberOfTakenExtraQuizzes = statistics.numberOfTakenExtraQuizzes + 1;
            realmStatistics.addOrUpdateStatistics(statistics);
        }
    }
}
