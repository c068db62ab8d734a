/*
 * Turns a question list into one TestQuestionFragment page per item, flagging the last page so it
 * shows the result button. FragmentStatePagerAdapter keeps only saved state for pages out of
 * range, and the listener is not in the page arguments, so it is attached both when a page is
 * created and whenever one is instantiated.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.models.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestDetailsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Question> questions;
    private TestQuestionFragment.QuestionSelectionListener listener;

    public TestDetailsPagerAdapter(FragmentManager fm, List<Question> questions, TestQuestionFragment.QuestionSelectionListener listener) {
        super(fm);
        // A null list becomes an empty one, giving zero pages.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        // Reverses the caller's list in place, so page 0 shows what was the last question, and
        // each page's index is its reversed position.
        Collections.reverse(questions);
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Fragment getItem(int position) {
        Question question = questions.get(position);
        Fragment fragment = TestQuestionFragment.newInstance(position == questions.size() - 1, position, question);
        ((TestQuestionFragment) fragment).setListener(listener);
        return fragment;
    }

    /**
     * Pages restored after a rotation come back without getItem, so the listener is set here too.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TestQuestionFragment fragment = (TestQuestionFragment) super.instantiateItem(container, position);
        fragment.setListener(listener);
        return fragment;
    }
}
