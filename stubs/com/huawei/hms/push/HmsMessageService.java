/*
 * Stand-in for the com.huawei.hms push SDK (com.huawei.hms:push): the service whose
 * callbacks a push service would call. None stands behind it, so nothing calls them; it cannot be bound.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HmsMessageService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@Nullable String token, @NonNull Bundle bundle) {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
