/*
 * Type token that lets the Firebase database deserialize a list of ExtraQuestion values.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import com.google.firebase.database.GenericTypeIndicator;

import ice.tea.mbtipersonalitytest.models.ExtraQuestion;

import java.util.List;

class ExtraQuestionListType extends GenericTypeIndicator<List<ExtraQuestion>> {
}
