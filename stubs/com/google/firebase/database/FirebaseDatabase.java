// Stand-in for the Firebase Realtime Database client (not served here): reads a JSON tree from a local file.
package com.google.firebase.database;

/**
 * Entry point. The database is the JSON file named by the system property "firebase.database"
 * (default "stubs/firebase-database.json", relative to the working directory); it is read for
 * every listener, and watched for changes while that listener stays registered.
 */
public class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database";
    static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Reference to a slash-separated path such as "NotesLink/PednotesA". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static String databaseFile() {
        return System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
    }
}
