// Stand-in for the Firebase Realtime Database: one tree kept in this JVM's memory, with no server.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final DatabaseReference root = new DatabaseReference(null);

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
