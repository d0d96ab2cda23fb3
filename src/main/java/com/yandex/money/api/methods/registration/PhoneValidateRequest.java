package com.yandex.money.api.methods.registration;

import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

/**
 * Sends the activation code by SMS to the phone number that will be linked to the new wallet.
 */
public class PhoneValidateRequest extends SimpleResponse {

    public static class Request extends FormRequest<PhoneValidateRequest> {

        /**
         * @param phoneNumber number with the country code, digits only
         * @param requestId   id from {@link WalletEnrollmentRequest}
         */
        public Request(String token, String phoneNumber, String requestId) {
            super(PhoneValidateRequest.class, "/api/phone-validate-request");
            addParameter("token", token);
            addParameter("phone_number", phoneNumber);
            addParameter("request_id", requestId);
        }
    }
}
