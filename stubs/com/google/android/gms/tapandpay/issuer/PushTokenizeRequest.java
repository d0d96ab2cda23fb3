/*
 * Stand-in for com.google.android.gms:play-services-tapandpay: what an issuer hands
 * the wallet to add a card.
 */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Carries the card data an issuer hands the wallet, set through Builder; the builder copies the
 * card bytes, but the getter returns the stored array itself.
 */
public class PushTokenizeRequest {

    private final byte[] opaquePaymentCard;
    private final String displayName;
    private final String lastDigits;
    private final int network;
    private final int tokenServiceProvider;

    private PushTokenizeRequest(Builder builder) {
        opaquePaymentCard = builder.opaquePaymentCard;
        displayName = builder.displayName;
        lastDigits = builder.lastDigits;
        network = builder.network;
        tokenServiceProvider = builder.tokenServiceProvider;
    }

    @Nullable
    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getLastDigits() {
        return lastDigits;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private String displayName;
        private String lastDigits;
        private int network;
        private int tokenServiceProvider;

        @NonNull
        public Builder setOpaquePaymentCard(@NonNull byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard.clone();
            return this;
        }

        @NonNull
        public Builder setDisplayName(@NonNull String displayName) {
            this.displayName = displayName;
            return this;
        }

        @NonNull
        public Builder setLastDigits(@NonNull String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        @NonNull
        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        @NonNull
        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        @NonNull
        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
