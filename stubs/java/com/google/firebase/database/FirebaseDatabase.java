// Stand-in for the Firebase Realtime Database client (no registry here serves the Android SDK and
// its server can't be reached): the database is the JSON tree of a local file, stubs/database.json,
// or the file that the system property firebase.database.file names.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/database.json"),
                Collections.emptyList());
    }
}
