/*
 * Public face of a push subscription request. Callers create instances through builder and
 * register typeAdapter with Gson for JSON; both are backed by the AutoValue_ implementation in
 * this package.
 */
package ru.quasano.sdk.fines.domain.push.newpush;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
/**
 * Encodes/decodes json in {@link PushSubscribeRequest} using generated type adapter
 */
public abstract class PushSubscribeRequest {

    /**
     * Each call returns a fresh builder with nothing set.
     */
    public static Builder builder() {
        return new AbstractPushSubscribeRequest.BuilderImpl();
    }

    /**
     * Creates a new adapter on each call, with its field-name map computed from this Gson's naming
     * strategy.
     */
    public static TypeAdapter<PushSubscribeRequest> typeAdapter(Gson gson) {
        return new AutoValue_PushSubscribeRequest.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getUuid();

    @NonNull
    public abstract String getApplicationName();

    @NonNull
    public abstract String getNotificationToken();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setUuid(String uuid);

        public abstract Builder setApplicationName(String applicationName);

        public abstract Builder setNotificationToken(String notificationToken);

        public abstract PushSubscribeRequest build();

    }

}
