package com.yandex.money.api.methods.payments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.model.CommonPaymentParams;
import com.yandex.money.api.model.Scheme;
import com.yandex.money.api.model.Source;
import com.yandex.money.api.net.PaymentApiRequest;

import java.util.Collections;
import java.util.List;

/**
 * A new order and the ways it can be paid.
 */
public class Payment extends BasePayment {

    /**
     * Ways to pay the order, read-only; empty when there are none.
     */
    @NonNull
    public final List<Scheme> schemes;

    /**
     * For reading answers: a list the answer leaves out stays empty.
     */
    private Payment() {
        super(new Builder());
        schemes = Collections.emptyList();
    }

    protected Payment(@NonNull Builder builder) {
        super(builder);
        schemes = builder.schemes == null
                ? Collections.<Scheme>emptyList() : Collections.unmodifiableList(builder.schemes);
    }

    public static class Builder extends BasePayment.Builder {

        List<Scheme> schemes;

        @NonNull
        public Builder setSchemes(@NonNull List<Scheme> schemes) {
            this.schemes = schemes;
            return this;
        }

        @NonNull
        @Override
        public Payment create() {
            return new Payment(this);
        }
    }

    /**
     * Creates the order and asks for the ways to pay it from the given sources.
     */
    public static class Request extends PaymentApiRequest<Payment> {

        final CommonPaymentParams paymentParams;
        @Nullable
        final String profilingSessionId;
        final List<Source> sources;

        /**
         * @param profilingSessionId id of the payer's profiling session, if one was run
         * @param sources            sources of funds the payer may use
         */
        public Request(@NonNull CommonPaymentParams paymentParams, @Nullable String profilingSessionId,
                       @NonNull List<Source> sources) {
            super(Payment.class, "/payments");
            this.paymentParams = paymentParams;
            this.profilingSessionId = profilingSessionId;
            this.sources = sources;
        }
    }
}
