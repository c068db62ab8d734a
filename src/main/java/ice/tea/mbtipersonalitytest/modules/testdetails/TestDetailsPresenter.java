/*
 * Holds the shared answering state: the question list, one answer slot per question and the index
 * the user may move forward from. The fragment forwards choices and page changes here, and
 * subclasses load questions and compute the result. Subclasses must size answers to match
 * questions.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.text.TextUtils;

import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.models.TestMode;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

import java.util.List;

public abstract class TestDetailsPresenter extends BasePresenter<TestDetailsFragment> {
    protected List<Question> questions;
    protected String[] answers;
    protected int currentQuestion;
    protected TestMode testMode;

    protected void updateProgress() {
        // Integer percent from the 1-based question number: the 3rd of 10 gives (2 + 1) * 100 / 10
        // = 30. An empty list throws ArithmeticException.
        view.updateProgressbar((currentQuestion + 1) * 100 / questions.size());
    }

    public void onChoiceSelected(int questionIndex, String answer) {
        currentQuestion = questionIndex;
        answers[currentQuestion] = answer;
        // Moves past the answered question, so a swipe to the next page passes the check below.
        currentQuestion++;
    }

    public void onQuestionSelected(int position) {
        if (position > currentQuestion) {
            // A forward move needs a non-null, non-empty current answer; otherwise the pager is
            // sent back, and that page change lands in the else branch.
            if (TextUtils.isEmpty(answers[currentQuestion])) {
                view.showErrorAnswerRequired();
                view.goToQuestion(currentQuestion);
            } else {
                currentQuestion = position;
                updateProgress();
            }
        } else {
            currentQuestion = position;
            updateProgress();
        }
    }

    public abstract void loadQuestions(TestMode testMode);
    public abstract void calculateTestResult();
}
