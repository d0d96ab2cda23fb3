/*
 * Declares a parcelable payment form: its allowed money sources, currency, optional fee, an
 * arbitrary Parcelable payload, display texts and a type string. Forms are made through the nested
 * Builder, whose create yields a PaymentFormImpl, and builder() returns a Builder from an existing
 * form.
 */
package ru.quasano.money.payments.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.AllowedMoneySource;
import ru.quasano.money.showcase.legacy.Fee;

public interface PaymentForm extends Parcelable {

    /**
     * Known values for getType. The type itself is an unchecked String, so any other value can
     * still be set.
     */
    String TYPE_KASSA_PAY_FROM_PUSH = "kassaPayFromPush";
    String TYPE_WITHDRAW = "withdraw";
    String TYPE_SHOWCASE = "showcase";
    String TYPE_YANDEX_KASSA = "yandexKassa";
    String TYPE_TRAFFIC_TICKET = "trafficTicket";
    String TYPE_MOBILE = "mobile";
    String TYPE_P2P = "p2p";
    String TYPE_C2C = "c2c";
    String TYPE_SBP = "sbp";
    String TYPE_SBP_C2B = "sbpC2B";
    String TYPE_SBP_ME2ME = "sbpMe2Me";
    String TYPE_SBER_PAY_ADD_FUNDS = "sberPay";
    String TYPE_SBER_PAY_QR = "sberPayQR";

    String TYPE_2C = "2c";

    /**
     * Built once when the interface is initialized, from the defaults alone: no money sources,
     * RUB, and every nullable field null.
     */
    PaymentForm EMPTY = new Builder().create();

    @NonNull
    Builder builder();

    @NonNull
    Collection<AllowedMoneySource> getAllowedMoneySources();

    @NonNull
    Currency getCurrency();

    @Nullable
    Fee getFee();

    @Nullable
    Parcelable getPayload();

    @Nullable
    String getPrimaryText();

    @Nullable
    String getSecondaryText();

    @Nullable
    String getTitle();

    @Nullable
    String getType();

    /**
     * Fields are package-private so PaymentFormImpl in the same package reads them directly; the
     * defaults keep allowedMoneySources and currency non-null.
     */
    class Builder {

        @NonNull
        Collection<AllowedMoneySource> allowedMoneySources = Collections.emptyList();
        @NonNull
        Currency currency = Currency.RUB;
        @Nullable
        Fee fee;
        @Nullable
        Parcelable payload;
        @Nullable
        String primaryText;
        @Nullable
        String secondaryText;
        @Nullable
        String title;
        @Nullable
        String type;

        /**
         * Every call builds a new form from the current values, and the builder stays usable.
         */
        @NonNull
        public PaymentForm create() {
            return new PaymentFormImpl(this);
        }

        /**
         * The collection is kept by reference, with no copy.
         */
        @NonNull
        public Builder setAllowedMoneySources(@NonNull Collection<AllowedMoneySource> allowedMoneySources) {
            this.allowedMoneySources = allowedMoneySources;
            return this;
        }

        @NonNull
        public Builder setCurrency(@NonNull Currency currency) {
            this.currency = currency;
            return this;
        }

        @NonNull
        public Builder setFee(@Nullable Fee fee) {
            this.fee = fee;
            return this;
        }

        @NonNull
        public Builder setPayload(@Nullable Parcelable payload) {
            this.payload = payload;
            return this;
        }

        @NonNull
        public Builder setPrimaryText(@Nullable String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        @NonNull
        public Builder setSecondaryText(@Nullable String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        /**
         * Accepts any string, including ones outside the TYPE_ constants.
         */
        @NonNull
        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }
    }
}
