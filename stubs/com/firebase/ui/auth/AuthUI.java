// Stand-in for FirebaseUI Auth (not served by any registry): signOut forgets the signed-in
// Firebase Auth user and hands back an already completed task.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }
}
