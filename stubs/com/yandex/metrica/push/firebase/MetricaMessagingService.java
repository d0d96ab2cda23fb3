/*
 * Stand-in for the analytics push SDK of this package:
 * the messaging service that takes the analytics pushes and passes them to YandexMetricaPush.
 */
package com.yandex.metrica.push.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.yandex.metrica.push.YandexMetricaPush;

public class MetricaMessagingService extends FirebaseMessagingService {

    public void processPush(@NonNull Context context, @NonNull Bundle push) {
        YandexMetricaPush.keepPush(push);
    }
}
