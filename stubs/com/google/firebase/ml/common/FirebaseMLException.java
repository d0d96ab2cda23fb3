/*
 * Stand-in for com.google.firebase:firebase-ml-vision: the error of a detection call.
 */
package com.google.firebase.ml.common;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseMLException extends FirebaseException {

    /** The operation was asked of a detector in the wrong state, e.g. after close. */
    public static final int FAILED_PRECONDITION = 9;

    private final int code;

    public FirebaseMLException(@NonNull String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
