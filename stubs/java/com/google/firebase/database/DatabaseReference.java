// Stand-in for Firebase's DatabaseReference, part of the in-memory database replacement: a path in
// the shared tree, with child() and multi-path updateChildren().
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, 0, null);
    }

    /**
     * pathString may hold several keys separated by '/'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Each key is a path below this reference whose whole node is replaced by its value (null
     * deletes it); siblings stay. All values are converted before any is written.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(child(entry.getKey()).path, ValueMapper.toTree(entry.getValue()));
        }
        database.write(writes);
        return new Task<>(null, null);
    }
}
