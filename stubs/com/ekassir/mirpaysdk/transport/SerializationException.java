/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK: a message that could not be
 * turned into or read from its wire form.
 */
package com.ekassir.mirpaysdk.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SerializationException extends Exception {

    public SerializationException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
