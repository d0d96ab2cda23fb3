/*
 * Declares the read side of a payment's money details: amount and charge with their currencies,
 * optional fees, repeat options, free-form parameters and an operation id. It also declares a
 * mutable builder that produces a PaymentDetailsImpl. Callers fill a Builder through chained
 * setters and call create, and copy returns a Builder that PaymentDetailsImpl fills with its own
 * values, so changed copies can be derived.
 */
package ru.quasano.money.payments.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import paymentoptions.RepeatPaymentOption;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.ShowcaseFees;

public interface PaymentDetails extends Parcelable {

    @NonNull
    Builder copy();

    @NonNull
    BigDecimal getAmount();

    @NonNull
    Currency getAmountCurrency();

    @NonNull
    BigDecimal getCharge();

    @NonNull
    Currency getChargeCurrency();

    @Nullable
    ShowcaseFees getFees();

    @Nullable
    String getOperationId();

    @Nullable
    Map<String, String> getPaymentParameters();

    @Nullable
    List<RepeatPaymentOption> getRepeatPaymentOptions();

    boolean isHoldForPickup();

    /**
     * toString returns the wire text, here brandName, rather than the constant name BRAND_NAME.
     */
    enum PaymentParams {
        BRAND_NAME("brandName");

        private final String text;

        PaymentParams(String text) {
            this.text = text;
        }


        @NonNull
        @Override
        public String toString() {
            return text;
        }
    }

    enum PaymentParamsType {
        BRAND_NAME("brandName");

        private final String text;

        PaymentParamsType(String text) {
            this.text = text;
        }


        @NonNull
        @Override
        public String toString() {
            return text;
        }
    }

    final class Builder {

        /**
         * Defaults give a zero amount and charge in RUB with no fees, options, parameters or
         * operation id, so create works even if no setter is called. The fields are
         * package-private so PaymentDetailsImpl can read them directly.
         */
        BigDecimal charge = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        ShowcaseFees fees = null;
        Currency chargeCurrency = Currency.RUB;
        Currency amountCurrency = Currency.RUB;
        boolean holdForPickup = false;
        List<? extends RepeatPaymentOption> repeatPaymentOptions = null;
        Map<String, String> paymentParameters = null;
        String operationId = null;

        /**
         * Each call makes a new instance from the builder's current values, and the builder can be
         * reused afterwards.
         */
        @NonNull
        public PaymentDetails create() {
            return new PaymentDetailsImpl(this);
        }

        @NonNull
        public Builder setAmount(@NonNull BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        @NonNull
        public Builder setAmountCurrency(@NonNull Currency amountCurrency) {
            this.amountCurrency = amountCurrency;
            return this;
        }

        @NonNull
        public Builder setCharge(@NonNull BigDecimal charge) {
            this.charge = charge;
            return this;
        }

        @NonNull
        public Builder setChargeCurrency(@NonNull Currency chargeCurrency) {
            this.chargeCurrency = chargeCurrency;
            return this;
        }

        @NonNull
        public Builder setFees(@Nullable ShowcaseFees fees) {
            this.fees = fees;
            return this;
        }

        @NonNull
        public Builder setHoldForPickup(boolean holdForPickup) {
            this.holdForPickup = holdForPickup;
            return this;
        }

        @NonNull
        public Builder setOperationId(@Nullable String operationId) {
            this.operationId = operationId;
            return this;
        }

        /**
         * Only the form's currency is taken, overwriting any earlier setAmountCurrency; the last
         * of the two calls wins.
         */
        @NonNull
        public Builder setPaymentFormForAmount(@NonNull PaymentForm paymentForm) {
            amountCurrency = paymentForm.getCurrency();
            return this;
        }

        /**
         * Same as setPaymentFormForAmount, but for chargeCurrency.
         */
        @NonNull
        public Builder setPaymentFormForCharge(@NonNull PaymentForm paymentForm) {
            chargeCurrency = paymentForm.getCurrency();
            return this;
        }

        @NonNull
        public Builder setPaymentParameters(@Nullable Map<String, String> paymentParameters) {
            this.paymentParameters = paymentParameters;
            return this;
        }

        /**
         * The list reference is stored as given, with no copy, and PaymentDetailsImpl keeps that
         * same reference.
         */
        @NonNull
        public Builder setRepeatPaymentOptions(@Nullable List<? extends RepeatPaymentOption> options) {
            this.repeatPaymentOptions = options;
            return this;
        }
    }
}
