/*
 * Unit tests of MbtiTestHelper's scoring. They check that each answer adds to one slot of its
 * group's letter pair, that each pair's higher slot picks the letter, and through reflection that
 * the full, medium and mini group tables have the expected lengths and per-group counts.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ice.tea.mbtipersonalitytest.models.MbtiQuestion;
import ice.tea.mbtipersonalitytest.models.Question;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MbtiTestHelperTest {
    private final MbtiTestHelper helper = new MbtiTestHelper();

    private static List<Question> questions(int... groups) {
        List<Question> result = new ArrayList<>();
        for (int group : groups) {
            MbtiQuestion question = new MbtiQuestion("q", "a", "b");
            question.group = group;
            result.add(question);
        }
        return result;
    }

    @Test
    public void scoresEachAnswerOnItsPairAndSkipsUnknownGroups() {
        // Expected trace with group g using slots 2g and 2g+1: "a" and "A" score the first slot;
        // any other answer, including null (written back as "") and "x", scores the second; group
        // 9 adds nothing.
        String[] answers = {"a", "b", "A", null, "b", "a", "x", "a"};
        int[] scores = helper.calculateMbtiTestScore(questions(0, 0, 1, 1, 2, 3, 3, 9), answers);

        assertArrayEquals(new int[]{1, 1, 1, 1, 0, 1, 1, 1}, scores);
        assertEquals("", answers[3]);
    }

    @Test
    public void resultTakesTheHigherLetterOfEachPairAndTheFirstOnTies() {
        // Ties go to the pair's first letter (5,5 gives E; 0,0 gives T), and otherwise the larger
        // count wins, so 1 against 2 gives I.
        assertEquals("ESTJ", helper.getMbtiTestResult(new int[]{5, 5, 2, 2, 0, 0, 1, 1}));
        assertEquals("INFP", helper.getMbtiTestResult(new int[]{1, 2, 0, 3, 4, 5, 6, 7}));
    }

    @Test
    public void groupTablesCoverEveryQuestionWithTheirPairTotals() throws Exception {
        assertArrayEquals(new int[]{11, 21, 21, 21}, totals("getFullQuestionGroups", 74));
        assertArrayEquals(new int[]{11, 14, 14, 11}, totals("getMediumQuestionGroups", 50));
        assertArrayEquals(new int[]{3, 6, 6, 6}, totals("getMiniQuestionGroups", 21));
    }

    /**
     * Calls the named private table method, checks its length against the question count, then
     * counts how many entries name each group 0 to 3.
     */
    private int[] totals(String table, int length) throws Exception {
        Method method = MbtiTestHelper.class.getDeclaredMethod(table);
        method.setAccessible(true);
        int[] groups = (int[]) method.invoke(helper);
        assertEquals(length, groups.length);
        int[] totals = new int[4];
        for (int group : groups) totals[group]++;
        return totals;
    }
}
