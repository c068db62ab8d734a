// Small working replacement for Realm: a schema migration. The in-memory store starts empty, so
// there is never an older schema to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
