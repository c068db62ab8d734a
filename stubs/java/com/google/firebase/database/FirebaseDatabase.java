// Stand-in for the Firebase Realtime Database: a small in-memory replacement. One shared JSON-like
// tree (maps, String, Long, Double, Boolean) that starts from the JSON file, in Firebase's export
// shape, named by the system property "firebase.database.file" (empty when it is unset).
package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private Object root;

    private FirebaseDatabase(String file) {
        if (file != null) {
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                root = ValueMapper.toTree(new Gson().fromJson(reader, Object.class));
            } catch (IOException e) {
                throw new DatabaseException("Cannot read " + file + ": " + e.getMessage());
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(System.getProperty(FILE_PROPERTY));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /**
     * A copy of the node at path, or null when nothing is stored there.
     */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return ValueMapper.toTree(node);
    }

    /**
     * Sets every path to its tree value together; a null value deletes that node.
     */
    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
            root = set(root, write.getKey(), 0, write.getValue());
        }
    }

    /**
     * Returns node with the value put at path[i..]; maps left empty are removed, as Firebase keeps
     * no empty nodes.
     */
    @SuppressWarnings("unchecked")
    private static Object set(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(ValueMapper.KEY_ORDER);
        Object child = set(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }
}
