/*
 * Models the push-subscription call. Request validates and collects the device, token, app and
 * client-type parameters, plus an optional list of accepted message types, and targets the
 * notification-subscribe path of the money API. The response is read into NotificationSubscribe
 * through Gson's SerializedName mappings for status and error, and isSuccess reports whether the
 * server accepted.
 */
package ru.quasano.money.push_notifications.messages;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;

import app.datetime.format.CodedEnumLookup;
import app.datetime.format.Preconditions;

import api.result.ObjectRequest;

import network.converter.ApiEnvironment;

import ru.quasano.money.push_notifications.messages.model.Message;

public class NotificationSubscribe {

    /**
     * Each constant's SerializedName matches its code, so Gson parsing and the CodedEnumLookup
     * code use the same wire string.
     */
    public enum NotificationSubscribeStatus implements CodedEnumLookup.CodedValue<NotificationSubscribeStatus> {
        @SerializedName("success")
        SUCCESS("success"),
        @SerializedName("refused")
        REFUSED("refused"),
        ;

        public final String code;

        private NotificationSubscribeStatus(String code) {
            this.code = code;
        }

        @Override
        @Nullable
        public String getCode() {
            return code;
        }

        @Override
        @Nullable
        public NotificationSubscribeStatus[] getValues() {
            // Returns every constant so a code can be looked up against the whole set.
            return NotificationSubscribeStatus.values();
        }
    }

    @SerializedName("status")
    public NotificationSubscribeStatus status;

    @SerializedName("error")
    public ru.quasano.money.core.errors.Error error;

    /**
     * Only SUCCESS counts; REFUSED or a missing status gives false.
     */
    public final boolean isSuccess() {
        return NotificationSubscribeStatus.SUCCESS == status;
    }

    @Override
    @NonNull
    public String toString() {
        return "NotificationSubscribe{" +
                "status=" + status +
                ", error=" + error +
                '}';
    }

    public static final class Request extends ObjectRequest<NotificationSubscribe> {

        /**
         * code is the value sent as notification_client_type, e.g. HMS for
         * HUAWEI_MESSAGING_SERVICE.
         */
        public enum NotificationClientType {
            GOOGLE_CLOUD_MESSAGING("GCM"),
            HUAWEI_MESSAGING_SERVICE("HMS");

            public final String code;

            NotificationClientType(String code) {
                this.code = code;
            }
        }

        /**
         * @param uuid                    identifier of the user's device
         * @param notificationToken       token obtained from Google/Huawei
         * @param applicationName         application name
         * @param type                    notification client type
         *                                can be used values specified in {@link NotificationClientType}
         * @param notificationTypesFilter need to display only certain types of notifications
         */
        public Request(@Nullable String uuid, @Nullable String notificationToken,
                       @Nullable String applicationName, @Nullable NotificationClientType type, @Nullable Collection<Message.Type> notificationTypesFilter) {
            super(NotificationSubscribe.class);
            // All four required values are checked with Preconditions before any parameter is put;
            // uuid and the token must also be non-empty.
            Preconditions.requireNonEmptyString(uuid, "uuid");
            Preconditions.requireNonEmptyString(notificationToken, "notificationToken");
            Preconditions.requireNonNull(applicationName, "applicationName");
            Preconditions.requireNonNull(type, "notificationClientType");
            putParam("uuid", uuid);
            putParam("notification_token", notificationToken);
            putParam("application_name", applicationName);
            putParam("notification_client_type", type.code);
            // A null filter omits the parameter, while an empty collection sends "[]".
            if (notificationTypesFilter != null) {
                JsonArray jsonArray = new JsonArray();
                for (Message.Type notificationType : notificationTypesFilter) {
                    // Each type contributes its code, and the array's JSON text is sent as one
                    // string parameter.
                    jsonArray.add(notificationType.code);
                }
                putParam("supported_notification_types", jsonArray.toString());
            }
        }

        @Override
        @NonNull
        public String getUrl(@NonNull ApiEnvironment env) {
            // Appends the path to the money API base URL taken from the environment.
            return env.getMoneyApi() + "/notification-subscribe";
        }
    }
}
