/*
 * Keeps one page's last-page flag, index and question and pushes them into the fragment through
 * bindQuestion as soon as it is attached.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.modules.BasePresenter;

public class TestQuestionPresenter extends BasePresenter<TestQuestionFragment> {
    private boolean isLastQuestion;
    private int questionIndex;
    private Question question;

    public TestQuestionPresenter(boolean isLastQuestion, int questionIndex, Question question) {
        this.isLastQuestion = isLastQuestion;
        this.questionIndex = questionIndex;
        this.question = question;
    }

    @Override
    public void attach(TestQuestionFragment view) {
        super.attach(view);

        // Binding on attach means the fragment's view binding must exist before attach is called.
        view.bindQuestion(isLastQuestion, questionIndex, question);
    }
}
