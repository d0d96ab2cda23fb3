package com.yandex.money.api.methods.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.model.Fees;

/**
 * Request of a payment from a source outside the wallet, such as a bank card of a payer without
 * one.
 */
public class RequestExternalPayment extends BaseRequestPayment {

    /**
     * Fees of the requested payment; null when the response carries none.
     */
    @Nullable
    public final Fees fees;

    public RequestExternalPayment(@NonNull Status status, @Nullable String error, @Nullable String requestId,
                                  @Nullable Fees fees) {
        super(status, error, requestId);
        this.fees = fees;
    }
}
