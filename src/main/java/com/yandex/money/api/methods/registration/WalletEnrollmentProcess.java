/*
 * Sends the enrollment form to /api/wallet-enrollment-process: the builder gathers the token,
 * request id, installation id and device id in one setter, create() turns them into form
 * parameters, and the answer carries only the fields of SimpleResponse.
 */
package com.yandex.money.api.methods.registration;

import androidx.annotation.NonNull;

import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

/**
 * Opens the wallet once the phone is confirmed.
 */
public class WalletEnrollmentProcess extends SimpleResponse {

    public static class Request extends FormRequest<WalletEnrollmentProcess> {

        /**
         * The builder is read once here, so changing it after create() does not alter this
         * request.
         */
        Request(@NonNull Builder builder) {
            super(WalletEnrollmentProcess.class, "/api/wallet-enrollment-process");
            addParameter("token", builder.token);
            addParameter("request_id", builder.requestId);
            addParameter("instance_id", builder.instanceId);
            addParameter("device_id", builder.deviceId);
        }

        public static class Builder {

            /**
             * Each field stays null until setSignUpParams runs; that setter sets all four
             * together, so a second call replaces every one.
             */
            private String token;
            private String requestId;
            private String instanceId;
            private String deviceId;

            /**
             * @param requestId  id from {@link WalletEnrollmentRequest}
             * @param instanceId id of this installation of the application
             * @param deviceId   id of the device
             */
            @NonNull
            public Builder setSignUpParams(String token, String requestId, String instanceId, String deviceId) {
                this.token = token;
                this.requestId = requestId;
                this.instanceId = instanceId;
                this.deviceId = deviceId;
                return this;
            }

            /**
             * Call setSignUpParams first; otherwise all four parameters are added with null
             * values.
             */
            @NonNull
            public Request create() {
                return new Request(this);
            }
        }
    }
}
