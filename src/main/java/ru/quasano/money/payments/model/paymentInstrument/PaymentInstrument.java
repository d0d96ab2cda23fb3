/*
 * Defines a parcelable payment instrument whose kind is one of the TYPE_ integer codes. Factory
 * wraps objects that carry an id into PaymentInstrumentImpl, resolving the type by id, by identity
 * or by exact class. It can also read a typed list of instruments back from a Parcel. Utils maps a
 * type code to the AllowedMoneySource it counts as and answers questions such as whether an
 * instrument is an external card. Availability pairs a usable flag with an optional reason.
 */
package ru.quasano.money.payments.model.paymentInstrument;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bank.CardMoneySource;

import card.mcbp.ExternalCardInfo;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oauth.scope.Identifiable;

import ru.quasano.money.account.models.ElsaRo;
import ru.quasano.money.payments.api.model.LoyaltyProgramReward;
import ru.quasano.money.payments.model.Wallet;
import ru.quasano.money.showcase.legacy.AllowedMoneySource;

/**
 * Abstraction for the user payment instrument.
 */
public interface PaymentInstrument extends Parcelable {

    /**
     * getType returns these codes, and PaymentInstrumentImpl writes them into parcels. Changing a
     * value means parcels written with the old value are read as another type.
     */
    int TYPE_CARD = 1;
    int TYPE_CARD_EXTERNAL = 2;
    int TYPE_CARD_EXTERNAL_UNKNOWN = 3;
    int TYPE_WALLET = 4;
    int TYPE_SBER_PAY = 5;
    int TYPE_EMPTY = 6;
    int TYPE_SBP_ME2ME = 7;

    @PaymentInstrumentType
    int getType();

    @Nullable
    BigDecimal getBalance();

    @Nullable
    String getId();

    /**
     * The cast is unchecked, so the caller picks T by assignment; a wrong choice fails with
     * ClassCastException where the value is used.
     */
    @NonNull
    <T> T getInstrument();

    @Nullable
    LoyaltyProgramReward getLoyaltyProgramReward();

    @Nullable
    Availability getAvailability();

    /**
     * Holds whether an instrument can be used and an optional reason. Gson maps the reason
     * constants to the JSON names in their annotations.
     */
    final class Availability {
        public enum Reason {
            @SerializedName("InsufficientFunds")
            INSUFFICIENT_FUNDS,
            @SerializedName("AmountTooSmall")
            AMOUNT_TOO_SMALL,
            @SerializedName("AmountTooLarge")
            AMOUNT_TOO_LARGE
        }

        @Nullable
        private final Reason reason;
        private final boolean isAvailable;

        public Availability(boolean isAvailable, @Nullable Reason reason) {
            this.isAvailable = isAvailable;
            this.reason = reason;
        }

        @Nullable
        public Reason getReason() {
            return reason;
        }

        public boolean isAvailable() {
            return isAvailable;
        }
    }

    final class Utils {

        private Utils() {
        }

        @Nullable
        public static AllowedMoneySource getAllowedMoneySource(int instrumentType) {
            switch (instrumentType) {
                case TYPE_CARD:
                    return AllowedMoneySource.CARDS;
                case TYPE_EMPTY:
                    return null;
                case TYPE_CARD_EXTERNAL:
                case TYPE_CARD_EXTERNAL_UNKNOWN:
                case TYPE_SBP_ME2ME:
                case TYPE_SBER_PAY:
                    return AllowedMoneySource.PAYMENT_CARD;
                case TYPE_WALLET:
                    return AllowedMoneySource.WALLET;
                default:
                    return null;
            }
        }

        /**
         * Decides from the type code, whereas the overload taking an Identifiable decides from the
         * object's class.
         */
        public static boolean isExternalCard(@NonNull PaymentInstrument instrument) {
            return instrument.getType() == TYPE_CARD_EXTERNAL
                    || instrument.getType() == TYPE_CARD_EXTERNAL_UNKNOWN;
        }

        /**
         * @return false if payment can be made without CSC (card security code)
         */
        public static boolean mayRequireCsc(@NonNull PaymentInstrument instrument) {
            // True for every type except TYPE_WALLET and TYPE_CARD_EXTERNAL_UNKNOWN, including
            // unknown codes.
            return instrument.getType() != TYPE_WALLET && instrument.getType() != TYPE_CARD_EXTERNAL_UNKNOWN;
        }

        /**
         * Uses instanceof, so subclasses of ExternalCardInfo also count; resolveType's exact class
         * check rejects them.
         */
        public static boolean isExternalCard(@NonNull Identifiable instrument) {
            return instrument instanceof ExternalCardInfo;
        }
    }

    final class Factory {

        private Factory() {
        }

        @NonNull
        public static PaymentInstrument from(@NonNull Identifiable instrument) {
            // Wraps without a balance; throws UnsupportedOperationException for objects
            // resolveType does not recognise.
            return from(null, instrument);
        }

        @NonNull
        public static List<? extends PaymentInstrument> fromList(@NonNull Parcel parcel) {
            List<PaymentInstrumentImpl> instrumentImpls = new ArrayList<>();
            parcel.readTypedList(instrumentImpls, PaymentInstrumentImpl.CREATOR);
            return instrumentImpls;
        }

        private static int resolveType(@NonNull Identifiable instrument) {
            // Wallet is matched by id and contactless by identity before the class checks; after
            // that only ElsaRo and ExternalCardInfo exact classes pass, so subclasses throw.
            if (Wallet.ID.equals(instrument.getId())) {
                return TYPE_WALLET;
            } else if (instrument == CardMoneySource.MASTER_CARD) {
                return TYPE_CARD_EXTERNAL_UNKNOWN;
            }

            Class<? extends Identifiable> aClass = instrument.getClass();
            if (aClass == ElsaRo.class) {
                return TYPE_CARD;
            } else if (aClass == ExternalCardInfo.class) {
                return TYPE_CARD_EXTERNAL;
            } else {
                throw new UnsupportedOperationException("unsupported type");
            }
        }

        @NonNull
        public static PaymentInstrument from(@Nullable BigDecimal balance,
                                             @NonNull Identifiable instrument) {
            // The type is resolved before construction, so an unsupported instrument throws before
            // any instance exists.
            return new PaymentInstrumentImpl(resolveType(instrument), instrument, balance);
        }

        @NonNull
        public static ArrayList<PaymentInstrument> from(@NonNull Collection<? extends Identifiable> instruments) {
            return from(instruments, null);
        }

        @NonNull
        public static ArrayList<PaymentInstrument> from(@NonNull Collection<? extends Identifiable> instruments,
                                                        @Nullable BigDecimal walletBalance) {
            // Keeps the input order. One unsupported element throws, and the whole list is lost.
            ArrayList<PaymentInstrument> result = new ArrayList<>(instruments.size());
            for (Identifiable instrument : instruments) {
                // Only the wallet entry receives walletBalance. For example, given a card and a
                // wallet with balance 100, the card gets null and the wallet gets 100.
                BigDecimal balance = Wallet.ID.equals(instrument.getId()) ? walletBalance : null;
                result.add(from(balance, instrument));
            }
            return result;
        }
    }
}
