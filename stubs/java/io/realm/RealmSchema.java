// Small working replacement for Realm: the schema a migration edits; it records the tables asked for.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> tables = new LinkedHashMap<>();

    public RealmObjectSchema create(String className) {
        RealmObjectSchema table = new RealmObjectSchema();
        tables.put(className, table);
        return table;
    }
}
