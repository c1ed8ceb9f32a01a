// Stand-in for Firebase Auth's signed-in user (not served by any registry): a photo address,
// display name and email address. Only code in this package (tests) can make one.
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {
    private final Uri photoUrl;
    private final String displayName;
    private final String email;

    FirebaseUser(Uri photoUrl, String displayName, String email) {
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.email = email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
