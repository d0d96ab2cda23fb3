/*
 * Pays an existing order from the payer's wallet: the request posts to /payments/wallet with just
 * the order id from its builder, and the answer holds only the order id and status of BasePayment.
 */
package com.yandex.money.api.methods.payments;

import androidx.annotation.NonNull;

/**
 * Payment of an order from the payer's wallet.
 */
public class WalletPayment extends BasePayment {

    protected WalletPayment(@NonNull Builder builder) {
        super(builder);
    }

    public static class Builder extends BasePayment.Builder {

        @NonNull
        @Override
        public WalletPayment create() {
            return new WalletPayment(this);
        }
    }

    public static class Request extends BasePaymentRequest<WalletPayment> {

        /**
         * Package-private, so outside this package a request comes only from Builder.create().
         */
        Request(@NonNull Builder builder) {
            super(WalletPayment.class, "/payments/wallet", builder);
        }

        public static class Builder extends BasePaymentRequest.Builder {

            @NonNull
            @Override
            public Request create() {
                return new Request(this);
            }
        }
    }
}
