package ru.quasano.sdk.fines.data.push.confirm;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

@AutoValue
/**
 * Encodes/decodes json in {@link NotificationConfirmRequest} using generated type adapter
 */
public abstract class NotificationConfirmRequest {

    /**
     * Register this adapter with Gson so the generated reader and writer are used instead of
     * reflection.
     */
    public static TypeAdapter<NotificationConfirmRequest> typeAdapter(Gson gson) {
        return new AutoValue_NotificationConfirmRequest.GsonTypeAdapter(gson);
    }

    /**
     * Id of the notification to be confirmed
     */
    @SerializedName("notificationId")
    @NonNull
    public abstract String getNotificationId();

    /**
     * Type of confirmation channel, see possible values in {@link ChannelType}
     */
    @SerializedName("notificationConfirmationType")
    @NonNull
    public abstract ChannelType getChannelType();

    /**
     * Possible notification confirmation channels
     */
    public enum ChannelType {
        /**
         * The serialized names are the values on the wire; renaming a constant does not change the
         * JSON, changing the annotation does.
         */
        @SerializedName(value = "Email")
        EMAIL,

        @SerializedName(value = "EmailByPixel")
        EMAILBYPIXEL,

        @SerializedName(value = "Push")
        PUSH,
    }
}
