package com.yandex.money.api.methods.registration;

import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

/**
 * Confirms the phone number with the activation code the user got by SMS.
 */
public class PhoneValidateConfirm extends SimpleResponse {

    public static class Request extends FormRequest<PhoneValidateConfirm> {

        /**
         * @param requestId      id from {@link WalletEnrollmentRequest}
         * @param activationCode code from the SMS, as typed
         */
        public Request(String token, String requestId, String activationCode) {
            super(PhoneValidateConfirm.class, "/api/phone-validate-confirm");
            addParameter("token", token);
            addParameter("request_id", requestId);
            addParameter("activation_code", activationCode);
        }
    }
}
