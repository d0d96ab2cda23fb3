/*
 * Stand-in for the com.huawei.hms push SDK (com.huawei.hms:push): a received push
 * message, read from the bundle that carried it.
 */
package com.huawei.hms.push;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String KEY_FROM = "from";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_MESSAGE_ID = "message_id";

    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @Nullable
    public String getFrom() {
        return bundle.getString(KEY_FROM);
    }

    @Nullable
    public String getToken() {
        return bundle.getString(KEY_TOKEN);
    }

    @Nullable
    public String getMessageId() {
        return bundle.getString(KEY_MESSAGE_ID);
    }

    /** The message's own string values: every entry but the sender, token and message id. */
    @NonNull
    public Map<String, String> getDataOfMap() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals(KEY_FROM) && !key.equals(KEY_TOKEN)
                    && !key.equals(KEY_MESSAGE_ID)) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
