package com.yandex.money.api.model;

import androidx.annotation.NonNull;

import com.yandex.money.api.time.YearMonth;

/**
 * A bank card the payer types in to pay with.
 */
public class CardDetails {

    @NonNull
    public final String pan;
    @NonNull
    public final YearMonth expiryDate;
    /**
     * {@code true} when the card should be saved to the payer's wallet after the payment.
     */
    public final boolean linkToWallet;

    protected CardDetails(@NonNull Builder builder) {
        pan = builder.pan;
        expiryDate = builder.expiryDate;
        linkToWallet = builder.linkToWallet;
    }

    @NonNull
    @Override
    public String toString() {
        // The full number is kept out of the text.
        int length = pan.length();
        return "CardDetails{pan=*" + (length > 4 ? pan.substring(length - 4) : "") + ", expiryDate="
                + expiryDate + ", linkToWallet=" + linkToWallet + '}';
    }

    public static class Builder {

        private String pan;
        private YearMonth expiryDate;
        private boolean linkToWallet;

        @NonNull
        public Builder setPan(@NonNull String pan) {
            this.pan = pan;
            return this;
        }

        @NonNull
        public Builder setExpiryDate(@NonNull YearMonth expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        @NonNull
        public Builder setLinkToWallet(boolean linkToWallet) {
            this.linkToWallet = linkToWallet;
            return this;
        }

        @NonNull
        public CardDetails create() {
            return new CardDetails(this);
        }
    }
}
