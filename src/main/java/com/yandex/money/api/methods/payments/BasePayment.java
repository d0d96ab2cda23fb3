package com.yandex.money.api.methods.payments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.model.OrderStatus;

/**
 * Answer of the payment methods: the order the payment belongs to and its status.
 */
public abstract class BasePayment {

    /**
     * Id of the order; null when the server created none.
     */
    @Nullable
    public final String orderId;
    public final OrderStatus status;

    protected BasePayment(@NonNull Builder builder) {
        orderId = builder.orderId;
        status = builder.status;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{orderId=" + orderId + ", status=" + status + '}';
    }

    public abstract static class Builder {

        String orderId;
        OrderStatus status;

        @NonNull
        public Builder setOrderId(@Nullable String orderId) {
            this.orderId = orderId;
            return this;
        }

        @NonNull
        public Builder setStatus(@Nullable OrderStatus status) {
            this.status = status;
            return this;
        }

        @NonNull
        public abstract BasePayment create();
    }
}
