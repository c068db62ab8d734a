/*
 * The base shape of a question: its text and a map from choice keys to choice text.
 */
package ice.tea.mbtipersonalitytest.models;

import java.util.HashMap;

public class Question {
    public String question;
    public HashMap<String, String> choices;

    public Question() {

    }
}
