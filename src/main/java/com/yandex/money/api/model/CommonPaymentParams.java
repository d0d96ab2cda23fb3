package com.yandex.money.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Parameters every payment request starts from: the recipient, the order and an optional comment
 * of the payer.
 */
public class CommonPaymentParams {

    @NonNull
    public final Recipient recipient;
    @NonNull
    public final Order order;
    @Nullable
    public final String comment;

    public CommonPaymentParams(@NonNull Recipient recipient, @NonNull Order order, @Nullable String comment) {
        this.recipient = recipient;
        this.order = order;
        this.comment = comment;
    }
}
