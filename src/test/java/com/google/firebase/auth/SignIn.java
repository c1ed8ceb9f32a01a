package com.google.firebase.auth;

/** Lets the tests sign a user in to the sign-in stand-in, and out again. */
public class SignIn {
    public static void as(String name, String email) {
        FirebaseAuth.currentUser = new FirebaseUser(null, name, email);
    }

    public static void out() {
        FirebaseAuth.currentUser = null;
    }
}
