// Stand-in for Firebase Auth (not served by any registry): holds the signed-in user, none by
// default. Only test code in this package can sign a user in, by setting currentUser.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. Set by tests in this package only. */
    static FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Forgets the signed-in user; AuthUI.signOut calls this. */
    public void signOut() {
        currentUser = null;
    }
}
