package com.yandex.money.api.methods.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request of a payment from a source outside the wallet, such as a bank card of a payer without
 * one.
 */
public class RequestExternalPayment extends BaseRequestPayment {

    public RequestExternalPayment(@NonNull Status status, @Nullable String error, @Nullable String requestId) {
        super(status, error, requestId);
    }
}
