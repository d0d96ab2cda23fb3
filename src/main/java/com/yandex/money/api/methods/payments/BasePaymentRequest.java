package com.yandex.money.api.methods.payments;

import androidx.annotation.NonNull;

import com.yandex.money.api.net.PaymentApiRequest;

/**
 * Payment of an existing order; the order id comes from {@link Payment}.
 *
 * @param <T> type of the answer
 */
public abstract class BasePaymentRequest<T extends BasePayment> extends PaymentApiRequest<T> {

    final String orderId;

    protected BasePaymentRequest(@NonNull Class<T> responseType, @NonNull String path, @NonNull Builder builder) {
        super(responseType, path);
        orderId = builder.orderId;
    }

    public abstract static class Builder {

        String orderId;

        @NonNull
        public Builder setOrderId(@NonNull String orderId) {
            this.orderId = orderId;
            return this;
        }

        @NonNull
        public abstract BasePaymentRequest<?> create();
    }
}
