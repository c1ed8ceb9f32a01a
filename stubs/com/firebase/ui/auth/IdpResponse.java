// Stand-in for FirebaseUI Auth's sign-in response (not served by any registry): read from the
// result intent of a sign-in. An intent carries one when it has the boolean extra EXTRA_RESPONSE
// set; EXTRA_ERROR_MESSAGE, if present, makes it a failed sign-in with that message. Nothing here
// starts a sign-in, so only test code builds such intents.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseException;

public final class IdpResponse {
    static final String EXTRA_RESPONSE = "com.firebase.ui.auth.IdpResponse.RESPONSE";
    static final String EXTRA_ERROR_MESSAGE = "com.firebase.ui.auth.IdpResponse.ERROR_MESSAGE";

    private final FirebaseException error;

    private IdpResponse(FirebaseException error) {
        this.error = error;
    }

    /** The response the intent carries, or null when the intent is null or carries none. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.getBooleanExtra(EXTRA_RESPONSE, false)) {
            return null;
        }
        String message = resultIntent.getStringExtra(EXTRA_ERROR_MESSAGE);
        return new IdpResponse(message == null ? null : new FirebaseException(message));
    }

    /** Why the sign-in failed, or null when it did not. */
    public FirebaseException getError() {
        return error;
    }
}
