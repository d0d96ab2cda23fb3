/*
 * Stand-in for com.google.firebase:firebase-messaging: a received push message, read
 * from the extras of the intent that carried it.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    @Nullable
    public String getTo() {
        return bundle.getString("google.to");
    }

    @Nullable
    public String getMessageId() {
        String messageId = bundle.getString("google.message_id");
        return messageId != null ? messageId : bundle.getString("message_id");
    }

    /** The message's own string values: every extra but the ones the transport adds. */
    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String
                    && !key.startsWith("google.")
                    && !key.startsWith("gcm.")
                    && !key.equals("from")
                    && !key.equals("message_type")
                    && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
