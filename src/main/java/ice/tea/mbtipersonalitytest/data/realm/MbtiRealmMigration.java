/*
 * Realm migration that upgrades the local schema from version 100 by creating the Statistics class
 * that RealmStatistics reads and writes. The schemaVersion given to the constructor is used only
 * by equals and hashCode, so two instances built with the same version compare equal.
 */
package ice.tea.mbtipersonalitytest.data.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MbtiRealmMigration implements RealmMigration {

    private int schemaVersion;
    public static final String REALM_NAME = "com.icedtealabs.mbti";

    public static final int REALM_SCHEMA_VERSION = 200;

    public MbtiRealmMigration(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Schema 100 -> 200: add the Statistics table
        if (oldVersion == 100) {
            RealmObjectSchema statisticsSchema = schema.create("Statistics");
            statisticsSchema.addField("userId", String.class);
            statisticsSchema.addField("numberOfLaunchingApp", int.class);
            statisticsSchema.addField("numberOfTakenMbtiTest", int.class);
            statisticsSchema.addField("numberOfTakenExtraQuizzes", int.class);
            statisticsSchema.addField("averageTimeUsingApp", int.class);
            // userId is made the primary key, which copyToRealmOrUpdate in RealmStatistics needs
            // to match an existing row.
            statisticsSchema.addPrimaryKey("userId");
            oldVersion += 100;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MbtiRealmMigration && schemaVersion == ((MbtiRealmMigration) o).schemaVersion;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of schemaVersion. Equal versions give equal text, so this agrees
        // with equals.
        return String.valueOf(schemaVersion).hashCode();
    }
}
