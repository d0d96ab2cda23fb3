package com.yandex.money.api.methods.registration;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

/**
 * Start of opening a wallet for the user: the id that the phone validation and the enrollment
 * process that follow refer to.
 */
public class WalletEnrollmentRequest extends SimpleResponse {

    @SerializedName("request_id")
    public String requestId;

    public static class Request extends FormRequest<WalletEnrollmentRequest> {

        /**
         * @param token token of the user the wallet is opened for
         */
        public Request(String token) {
            super(WalletEnrollmentRequest.class, "/api/wallet-enrollment-request");
            addParameter("token", token);
        }
    }
}
