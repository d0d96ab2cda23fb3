/*
 * Describes a payment contract as a Parcelable with read-only getters, built through the nested
 * Builder. Builder setters store values in package-private fields and return the same builder for
 * chaining. create hands the builder to ContractImpl, and copy returns a Builder from an existing
 * contract.
 */
package ru.quasano.money.payments.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument;

/**
 * Contract with information about payment.
 */
public interface Contract extends Parcelable {

    /**
     * Additional info about payment.
     */
    @Nullable
    CharSequence getAdditionalInfo();

    /**
     * Instruments used for payment.
     */
    @Nullable
    List<PaymentInstrument> getValroVel();

    /**
     * @return true, if CSC is required for {@link #getValroVel()}.
     */
    boolean isCscRequired();

    /**
     * @return true, if fiscalization is checked.
     */
    boolean isFiscalizationChecked();

    /**
     * @return true, if fiscalization is visible.
     */
    boolean isFiscalizationVisible();

    /**
     * Payment information.
     */
    @NonNull
    PaymentForm getPaymentForm();

    /**
     * Payment details information.
     */
    @NonNull
    PaymentDetails getPaymentDetails();

    /**
     * Returns a mutable Builder rather than a Contract; call create on it to get a Contract.
     */
    @NonNull
    Builder copy();

    /**
     * Fields are package-private so that ContractImpl in the same package can read them without
     * getters.
     */
    final class Builder {
        /**
         * Defaults to true, so a builder that never calls setCscRequired yields a contract that
         * requires CSC. The two fiscalization flags default to false and the object fields to
         * null.
         */
        boolean cscRequired = true;
        @Nullable
        @SuppressWarnings("NullableProblems")
        CharSequence additionalInfo;
        /**
         * Typed with a wildcard so that a list of any PaymentInstrument subtype can be passed in,
         * unlike getValroVel, which returns List<PaymentInstrument>.
         */
        @Nullable
        @SuppressWarnings("NullableProblems")
        List<? extends PaymentInstrument> instruments;
        @Nullable
        @SuppressWarnings("NullableProblems")
        PaymentForm paymentForm;
        @Nullable
        @SuppressWarnings("NullableProblems")
        PaymentDetails paymentDetails;
        boolean isFiscalizationChecked;
        boolean isFiscalizationVisible;

        @NonNull
        public Contract create() {
            // Each call creates a new ContractImpl and passes this builder itself to it.
            return new ContractImpl(this);
        }

        /**
         * Every setter returns this so that calls can be chained, ending in create.
         */
        @NonNull
        public Builder setAdditionalInfo(@Nullable final CharSequence additionalInfo) {
            this.additionalInfo = additionalInfo;
            return this;
        }

        @NonNull
        public Builder setCscRequired(final boolean cscRequired) {
            this.cscRequired = cscRequired;
            return this;
        }

        @NonNull
        public Builder setFiscalizationChecked(final boolean fiscalizationChecked) {
            isFiscalizationChecked = fiscalizationChecked;
            return this;
        }

        @NonNull
        public Builder setFiscalizationVisible(final boolean fiscalizationVisible) {
            isFiscalizationVisible = fiscalizationVisible;
            return this;
        }

        @NonNull
        public Builder setInstruments(@Nullable final List<? extends PaymentInstrument> instruments) {
            this.instruments = instruments;
            return this;
        }

        @NonNull
        public Builder setPaymentDetails(@Nullable final PaymentDetails paymentDetails) {
            this.paymentDetails = paymentDetails;
            return this;
        }

        @NonNull
        public Builder setPaymentForm(@Nullable final PaymentForm paymentForm) {
            this.paymentForm = paymentForm;
            return this;
        }
    }

}
