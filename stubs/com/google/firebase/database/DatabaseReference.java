// Stand-in for the Firebase Realtime Database: a node of the in-memory tree. getValue, which the
// real reference lacks, reads back what setValue stored.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private final String key;
    private final Map<String, DatabaseReference> children = new HashMap<>();
    private Object value;

    DatabaseReference(String key) {
        this.key = key;
    }

    /** Walks a path of one or more keys split by '/', making the nodes it lacks. */
    public DatabaseReference child(String path) {
        DatabaseReference node = this;
        for (String name : path.split("/")) {
            node = node.children.computeIfAbsent(name, DatabaseReference::new);
        }
        return node;
    }

    public void keepSynced(boolean keepSynced) {
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        // Keys here are random UUIDs, unlike Firebase push keys, which are time-ordered so that
        // pushed children sort by creation.
        return child(UUID.randomUUID().toString());
    }

    public String getKey() {
        return key;
    }

    /** Stores the value here, in place of what this node held, children included. */
    public Task<Void> setValue(Object value) {
        this.value = value;
        children.clear();
        return Tasks.forResult(null);
    }

    public Object getValue() {
        return value;
    }
}
