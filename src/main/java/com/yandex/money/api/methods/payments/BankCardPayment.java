package com.yandex.money.api.methods.payments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.model.CardDetails;
import com.yandex.money.api.model.Instrument;
import com.yandex.money.api.model.Source;

import java.util.Collections;
import java.util.Map;

/**
 * Payment of an order with a bank card, a saved one (an instrument) or one typed in. While the
 * card issuer authenticates the payer, the answer carries the address of its page and the form to
 * post to it; when the server is busy, how long to wait before asking again.
 */
public class BankCardPayment extends BasePayment {

    /**
     * Page of the card issuer the payer has to pass; null when none is needed.
     */
    @Nullable
    public final String acsUri;
    /**
     * Form to post to {@link #acsUri}, read-only; null when none is needed.
     */
    @Nullable
    public final Map<String, String> acsParameters;
    /**
     * Milliseconds to wait before the next attempt; null when the server gave none.
     */
    public final Long nextRetry;

    protected BankCardPayment(@NonNull Builder builder) {
        super(builder);
        acsUri = builder.acsUri;
        acsParameters = builder.acsParameters == null ? null : Collections.unmodifiableMap(builder.acsParameters);
        nextRetry = builder.nextRetry;
    }

    public static class Builder extends BasePayment.Builder {

        String acsUri;
        Map<String, String> acsParameters;
        Long nextRetry;

        @NonNull
        public Builder setAcsUri(@Nullable String acsUri) {
            this.acsUri = acsUri;
            return this;
        }

        @NonNull
        public Builder setAcsParameters(@Nullable Map<String, String> acsParameters) {
            this.acsParameters = acsParameters;
            return this;
        }

        @NonNull
        public Builder setNextRetry(@Nullable Long nextRetry) {
            this.nextRetry = nextRetry;
            return this;
        }

        @NonNull
        @Override
        public BankCardPayment create() {
            return new BankCardPayment(this);
        }
    }

    public static class Request extends BasePaymentRequest<BankCardPayment> {

        @Nullable
        final Source source;
        @Nullable
        final Instrument instrument;
        @Nullable
        final CardDetails cardDetails;
        @Nullable
        final String csc;
        final boolean linkToWallet;
        @Nullable
        final String successUri;
        @Nullable
        final String failUri;

        Request(@NonNull Builder builder) {
            super(BankCardPayment.class, "/payments/bank-card", builder);
            source = builder.source;
            instrument = builder.instrument;
            cardDetails = builder.cardDetails;
            csc = builder.csc;
            linkToWallet = builder.linkToWallet;
            successUri = builder.successUri;
            failUri = builder.failUri;
        }

        public static class Builder extends BasePaymentRequest.Builder {

            Source source;
            Instrument instrument;
            CardDetails cardDetails;
            String csc;
            boolean linkToWallet;
            String successUri;
            String failUri;

            @NonNull
            public Builder setSource(@NonNull Source source) {
                this.source = source;
                return this;
            }

            /**
             * Pays with a saved card.
             */
            @NonNull
            public Builder setInstrument(@NonNull Instrument instrument) {
                this.instrument = instrument;
                return this;
            }

            /**
             * Pays with a card typed in.
             */
            @NonNull
            public Builder setCardDetails(@NonNull CardDetails cardDetails) {
                this.cardDetails = cardDetails;
                return this;
            }

            /**
             * @param csc security code of the card
             */
            @NonNull
            public Builder setCsc(@Nullable String csc) {
                this.csc = csc;
                return this;
            }

            /**
             * @param linkToWallet {@code true} saves the card to the wallet once it is authenticated
             * @param successUri   where the issuer's page returns after a passed authentication
             * @param failUri      where it returns after a failed one
             */
            @NonNull
            public Builder setThreeDSecureParams(boolean linkToWallet, @NonNull String successUri,
                                                 @NonNull String failUri) {
                this.linkToWallet = linkToWallet;
                this.successUri = successUri;
                this.failUri = failUri;
                return this;
            }

            @NonNull
            @Override
            public Request create() {
                return new Request(this);
            }
        }
    }
}
