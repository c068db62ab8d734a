// Stand-in for Firebase's Query, part of the in-memory database replacement: a path with an
// optional orderByChild / endAt / limitToLast, read once through addListenerForSingleValueEvent.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final int limit;
    private final Double end;

    Query(FirebaseDatabase database, List<String> path, String orderBy, int limit, Double end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limit = limit;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, limit, end);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, orderBy, limit, end);
    }

    public Query endAt(double value) {
        return new Query(database, path, orderBy, limit, value);
    }

    /**
     * Reads the data now and hands it to the listener once, posted on the main looper.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), select(database.read(path)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /**
     * Children ordered by the value of their orderBy child (ties by key), those above endAt
     * dropped, then the last limit kept.
     */
    @SuppressWarnings("unchecked")
    private Object select(Object value) {
        if (orderBy == null || !(value instanceof Map)) {
            return value;
        }
        // The tree's maps are in key order, and the sort is stable, so equal values stay in key order.
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        children.sort((a, b) -> ValueMapper.compareValues(orderValue(a), orderValue(b)));
        if (end != null) {
            children.removeIf(child -> ValueMapper.compareValues(orderValue(child), end) > 0);
        }
        if (limit > 0 && children.size() > limit) {
            children = children.subList(children.size() - limit, children.size());
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            selected.put(child.getKey(), child.getValue());
        }
        return selected.isEmpty() ? null : selected;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        return child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
    }
}
