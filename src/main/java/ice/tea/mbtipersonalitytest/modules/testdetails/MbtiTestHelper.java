/*
 * Loads and scores the bundled MBTI tests. getAllMbtiQuestions reads an encrypted asset chosen by
 * test id and decrypts it with a key restored from another asset. It splits the text into
 * questions of three lines each, then tags each question with its dichotomy group from a fixed
 * per-test table. calculateMbtiTestScore counts answers into eight letter slots, indexed by the
 * INDEX_ constants, and getMbtiTestResult picks the stronger letter of each pair.
 */
package ice.tea.mbtipersonalitytest.modules.testdetails;

import android.content.res.AssetManager;

import ice.tea.mbtipersonalitytest.data.database.AssetsHelper;
import ice.tea.mbtipersonalitytest.models.MbtiQuestion;
import ice.tea.mbtipersonalitytest.models.MbtiTest;
import ice.tea.mbtipersonalitytest.models.Question;
import ice.tea.mbtipersonalitytest.utils.EncryptionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.SecretKey;

public class MbtiTestHelper {
    public static final String E = "E";
    public static final String I = "I";
    public static final String S = "S";
    public static final String N = "N";
    public static final String T = "T";
    public static final String F = "F";
    public static final String J = "J";
    public static final String P = "P";
    
    static final int INDEX_E = 0;
    static final int INDEX_I = 1;
    static final int INDEX_S = 2;
    static final int INDEX_N = 3;
    static final int INDEX_T = 4;
    static final int INDEX_F = 5;
    static final int INDEX_J = 6;
    static final int INDEX_P = 7;
    
    public List<Question> getAllMbtiQuestions(String testId, AssetManager assets) {
        List<Question> questions;
        
        // Every case falls through to the same handling; the data file and the group table are
        // chosen further down from testId.
        switch (testId) {
            case MbtiTest.MBTI_FULL:
            case MbtiTest.MBTI_MEDIUM:
            case MbtiTest.MBTI_MINI:
            default:
                questions = getAllQuestions(testId, assets);
                updateQuestionGroup(testId, questions);
                break;
        }
        
        return questions;
    }
    
    // Groups: 0 = E/I, 1 = S/N, 2 = T/F, 3 = J/P; answer "a" scores the first letter of the pair
    public int[] calculateMbtiTestScore(List<Question> questions, String[] answers) {
        int[] scores = new int[8];
    
        for (int i = 0; i < questions.size(); i++) {
            // The empty string is written back into the caller's array, so an unanswered question
            // counts for the second letter of its pair. Example: an unanswered GROUP_EI question
            // adds one to scores[INDEX_I].
            if (answers[i] == null)
                answers[i] = "";
        
            int index;
        
            switch (((MbtiQuestion) questions.get(i)).group) {
                case MbtiQuestion.GROUP_EI:
                    index = answers[i].equalsIgnoreCase("a") ? INDEX_E : INDEX_I;
                    scores[index]++;
                    break;
                case MbtiQuestion.GROUP_SN:
                    index = answers[i].equalsIgnoreCase("a") ? INDEX_S : INDEX_N;
                    scores[index]++;
                    break;
                case MbtiQuestion.GROUP_TF:
                    index = answers[i].equalsIgnoreCase("a") ? INDEX_T : INDEX_F;
                    scores[index]++;
                    break;
                case MbtiQuestion.GROUP_JP:
                    index = answers[i].equalsIgnoreCase("a") ? INDEX_J : INDEX_P;
                    scores[index]++;
                    break;
                // A question with any other group value adds nothing to any slot.
                default:
                    break;
            }
        }
    
        return scores;
    }
    
    /**
     * Ties go to the first letter of each pair. Example: scores {5, 5, 3, 7, 8, 2, 1, 9} in E, I,
     * S, N, T, F, J, P order give E (5 >= 5), N, T and P, so "ENTP".
     */
    public String getMbtiTestResult(int[] scores) {
        return new StringBuilder()
                .append(scores[INDEX_E] >= scores[INDEX_I] ? E : I)
                .append(scores[INDEX_S] >= scores[INDEX_N] ? S : N)
                .append(scores[INDEX_T] >= scores[INDEX_F] ? T : F)
                .append(scores[INDEX_J] >= scores[INDEX_P] ? J : P)
                .toString();
    }
    
    private List<Question> getAllQuestions(String testId, AssetManager assets) {
        List<Question> allQuestions = null;
        // Any testId that matches none of the cases below reads the mini data file.
        String dataFileName = "app_data/data_mini.e";
        
        switch (testId) {
            case MbtiTest.MBTI_FULL:
                dataFileName = "app_data/data.e";
                break;
            case MbtiTest.MBTI_MEDIUM:
                dataFileName = "app_data/data_medium.e";
                break;
            case MbtiTest.MBTI_MINI:
                dataFileName = "app_data/data_mini.e";
                break;
        }
        
        
        // Any exception while reading or decrypting is printed, and the method then returns null
        // instead of a list.
        try {
            byte[] questionsByte = AssetsHelper.getBytesArrayFromFile(assets, dataFileName);
            
            SecretKey key = EncryptionUtils.restoreKey(
                    AssetsHelper.getBytesArrayFromFile(assets, "app_data/personalitytest.ck")
            );
            
            questionsByte = EncryptionUtils.decryptData(key, questionsByte);
            // The bytes are decoded with the platform default charset, as String(byte[]) does.
            String questions = new String(questionsByte);
            
            allQuestions = getListQuestionFromString(questions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return allQuestions;
    }
    
    private List<Question> getListQuestionFromString(String string) {
        List<Question> result = new ArrayList<>();
        
        String[] arrStr = string.split("\n");
        // Each run of three consecutive lines forms one question, passed in order to the
        // MbtiQuestion constructor.
        for (int i = 0, length = arrStr.length; i < length; i += 3) {
            Question question = new MbtiQuestion(arrStr[i], arrStr[i + 1], arrStr[i + 2]);
            result.add(question);
        }
        
        return result;
    }
    
    /**
     * An unknown testId maps to group -1, which leaves the table empty, so no question's group is
     * set. Otherwise the list must hold at least as many questions as the chosen table has
     * entries: 74, 50 or 21.
     */
    private void updateQuestionGroup(String testId, List<Question> questions) {
        int[] questionGroups = {};
        
        int group;
        switch (testId) {
            case MbtiTest.MBTI_FULL:
                group = 0;
                break;
            case MbtiTest.MBTI_MEDIUM:
                group = 1;
                break;
            case MbtiTest.MBTI_MINI:
                group = 2;
                break;
            default:
                group = -1;
                break;
        }
        
        switch (group) {
            case 0:
                questionGroups = getFullQuestionGroups();
                break;
            case 1:
                questionGroups = getMediumQuestionGroups();
                break;
            case 2:
                questionGroups = getMiniQuestionGroups();
                break;
            default:
                break;
        }
    
        for (int i = 0; i < questionGroups.length; i++) {
            ((MbtiQuestion) questions.get(i)).group = questionGroups[i];
        }
    }
    
    /**
     * Repeats a block of seven (one EI, then two each of SN, TF and JP) for indexes 0 to 69. The
     * block starting at 70 holds only EI, SN, TF and JP at 70 to 73. That gives 11 EI and 21 each
     * of the other three groups, and the loop ends when i reaches 77.
     */
    private int[] getFullQuestionGroups() {
        int[] result = new int[74];

        for (int i = 0; i < result.length; i += 7) {
            result[i] = MbtiQuestion.GROUP_EI;
        
            if (i != 70) {
                result[i + 1] = MbtiQuestion.GROUP_SN;
                result[i + 2] = MbtiQuestion.GROUP_SN;
                result[i + 3] = MbtiQuestion.GROUP_TF;
                result[i + 4] = MbtiQuestion.GROUP_TF;
                result[i + 5] = MbtiQuestion.GROUP_JP;
                result[i + 6] = MbtiQuestion.GROUP_JP;
            } else {
                result[i + 1] = MbtiQuestion.GROUP_SN;
                result[i + 2] = MbtiQuestion.GROUP_TF;
                result[i + 3] = MbtiQuestion.GROUP_JP;
            }
        }
        
        return result;
    }
    
    private int[] getMediumQuestionGroups() {
        // Together the four arrays cover each index from 0 to 49 once: 11 + 14 + 14 + 11 = 50.
        final int[] GROUP_EI = {2, 5, 8, 12, 15, 20, 23, 25, 28, 35, 42};
        final int[] GROUP_SN = {1, 4, 9, 11, 14, 19, 22, 27, 30, 34, 37, 41, 44, 47};
        final int[] GROUP_TF = {3, 13, 21, 29, 31, 32, 36, 38, 39, 43, 45, 46, 48, 49};
        final int[] GROUP_JP = {0, 6, 7, 10, 16, 17, 18, 24, 26, 33, 40};
        
        return getQuestionGroups(50, GROUP_EI, GROUP_SN, GROUP_TF, GROUP_JP);
    }
    
    private int[] getMiniQuestionGroups() {
        // These cover 0 to 20 (3 + 6 + 6 + 6 = 21) and follow the same seven-question pattern as
        // the full table.
        final int[] GROUP_EI = {0, 7, 14};
        final int[] GROUP_SN = {1, 2, 8, 9, 15, 16};
        final int[] GROUP_TF = {3, 4, 10, 11, 17, 18};
        final int[] GROUP_JP = {5, 6, 12, 13, 19, 20};
        
        return getQuestionGroups(21, GROUP_EI, GROUP_SN, GROUP_TF, GROUP_JP);
    }
    
    // The group arrays must be sorted for Arrays.binarySearch
    private int[] getQuestionGroups(int length, int[] groupEI, int[] groupSN, int[] groupTF, int[] groupJP) {
        int[] result = new int[length];
    
        for (int i = 0; i < result.length; i++) {
            // An index found in none of the arrays stays GROUP_EI. Lookups run in EI, JP, SN, TF
            // order, so an index listed in two arrays takes the first of these.
            int group = MbtiQuestion.GROUP_EI;
        
            if (Arrays.binarySearch(groupEI, i) >= 0)
                group = MbtiQuestion.GROUP_EI;
            else if (Arrays.binarySearch(groupJP, i) >= 0)
                group = MbtiQuestion.GROUP_JP;
            else if (Arrays.binarySearch(groupSN, i) >= 0)
                group = MbtiQuestion.GROUP_SN;
            else if (Arrays.binarySearch(groupTF, i) >= 0)
                group = MbtiQuestion.GROUP_TF;
        
            result[i] = group;
        }
    
        return result;
    }
}
