/*
 * Shared id, name, description and feature image fields for the test types.
 */
package ice.tea.mbtipersonalitytest.models;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

public class TestMode {
    /**
     * Starts as an empty string rather than null, so ExtraTest.equals can call id.equals unless id
     * is later set to null.
     */
    public String id = "";
    public String name;
    public String description;

    @PropertyName("feature_image")
    @SerializedName("feature_image")
    public String featureImage;
}
