/*
 * Root of the push message models: it holds the message type, which Gson reads from the "type" key
 * as one of the Type constants. Subclasses either fix the type in their constructor, as
 * SimpleTextMessage does, or pass null and leave it to deserialization. The message classes
 * alongside start their equals and hashCode from this class's, so the type takes part in their
 * comparison.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.datetime.format.CodedEnumLookup.CodedValue;

/**
 * Базовый класс всех пуш-сообщений.
 */
public abstract class Message {

    /**
     * Final, so it is set once per instance; null when a subclass passed null and the JSON carried
     * no known type code.
     */
    @SerializedName("type")
    public final Type type;

    protected Message(@Nullable Type type) {
        this.type = type;
    }

    @Nullable
    public final Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes keeps messages of different subclasses unequal even when their
        // types match.
        if (o == null || getClass() != o.getClass()) return false;

        Message message = (Message) o;

        // Type constants are singletons, so == suffices; two null types count as equal.
        return type == message.type;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, matching equals, which treats two nulls as equal.
        return type != null ? type.hashCode() : 0;
    }

    public enum Type implements CodedValue<Type> {
        @SerializedName("23")
        AMOUNT_LIMIT_C2C_INSTANT_LIGHT("23"),
        @SerializedName("19")
        AMOUNT_LIMIT_OTHER("19"),
        @SerializedName("20")
        AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS("20"),
        @SerializedName("24")
        AMOUNT_LIMIT_PAYMENT_INSTANT_FULL("24"),
        @SerializedName("21")
        AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT("21"),
        @SerializedName("22")
        AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT("22"),
        @SerializedName("25")
        AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL("25"),
        @SerializedName("4")
        AUTHENTICATION("4"),
        @SerializedName("34")
        CANCEL_PAYMENT("34"),
        @SerializedName("35")
        CANCEL_WITHDRAW("35"),
        @SerializedName("7")
        CANCELLATION("7"),
        @SerializedName("15")
        FORBIDDEN_BY_CARD_LIMITS("15"),
        @SerializedName("16")
        FOREIGN_PAY_FORBIDDEN("16"),
        @SerializedName("9")
        IDENTIFICATION("9"),
        @SerializedName("2")
        INCOMING_TRANSFER("2"),
        @SerializedName("13")
        INCORRECT_PIN_GREATER_THEN_THREE("13"),
        @SerializedName("12")
        INCORRECT_PIN_LESS_THEN_THREE("12"),
        @SerializedName("17")
        LOTTERIES_PAY_FORBIDDEN("17"),
        @SerializedName("14")
        NOT_ENOUGH_MONEY("14"),
        @SerializedName("10")
        OFFER_WILL_EXPIRE("10"),
        @SerializedName("3")
        OUTGOING_TRANSFER("3"),
        @SerializedName("27")
        PAYMENT("27"),
        @SerializedName("28")
        QUASI_CASH("28"),
        @SerializedName("18")
        QUASI_CASH_FORBIDDEN("18"),
        @SerializedName("30")
        REFUND_PAYMENT("30"),
        @SerializedName("31")
        REFUND_WITHDRAW("31"),
        @SerializedName("8")
        REMINDER("8"),
        @SerializedName("1")
        SIMPLE_TEXT("1"),
        @SerializedName("29")
        WITHDRAW("29"),
        @SerializedName("36")
        WITHDRAW_WITHOUT_COMMISSION("36"),
        @SerializedName("37")
        WITHDRAW_WITH_PART_COMMISSION("37"),

        @SerializedName("38")
        FINES("38"),

        @SerializedName("39")
        FINES_WITH_BILL_ID("39"),

        @SerializedName("44")
        NEW_CHAT_MESSAGE("44"),

        @SerializedName("56")
        CONFIRMATION_PUSH("56"),
        @SerializedName("60")
        AUTOPAYMENT_MESSAGE("60"),

        @SerializedName("51")
        CARD_CURRENCY_PAYMENT("51"),
        @SerializedName("52")
        CARD_CURRENCY_PAYMENT_WITH_FULL_SUM_AUTO_EXCHANGE("52"),
        @SerializedName("53")
        CARD_CURRENCY_PAYMENT_WITH_PARTIAL_AUTO_EXCHANGE("53"),
        @SerializedName("54")
        CARD_EXCHANGE_RATE_DIFFERENCE_CREDIT("54"),
        @SerializedName("55")
        CARD_EXCHANGE_RATE_DIFFERENCE_DEBIT("55"),
        @SerializedName("57")
        CARD_CURRENCY_WITHDRAW("57"),
        @SerializedName("58")
        CARD_CURRENCY_WITHDRAW_WITH_FULL_SUM_AUTO_EXCHANGE("58"),
        @SerializedName("59")
        CARD_CURRENCY_WITHDRAW_WITH_PARTIAL_AUTO_EXCHANGE("59"),

        @SerializedName("62")
        SBP_DEPOSITION_NOTIFICATION("62"),
        @SerializedName("63")
        SBP_OUTGOING_PAYMENT_NOTIFICATION("63"),
        @SerializedName("64")
        SBP_OUTGOING_SHOP_PAYMENTS_NOTIFICATION("64"),

        @SerializedName("41")
        PFM_LAST_MONTH_STATS("41"),
        @SerializedName("42")
        PFM_GOALS("42"),
        @SerializedName("43")
        PFM_CATEGORIES_STATS("43"),
        @SerializedName("66")
        WALLET_PAYMENT_CONFIRM("66"),
        @SerializedName("68")
        QR_AUTHORIZATION("68"),
        @SerializedName("69")
        SBP_ME2ME_PAYMENT_CONFIRM("69"),
        @SerializedName("70")
        SBP_ME2ME_DEPOSITION_NOTIFICATION("70"),

        /**
         * The lone semicolon ends the constant list, so constants can be added above it without
         * touching the line before.
         */
        ;

        /**
         * Kept as a string, like the JSON value, for example "1" for SIMPLE_TEXT.
         */
        public final String code;

        Type(String code) {
            this.code = code;
        }

        @Nullable
        @Override
        public Type[] getValues() {
            // values() builds a new array of all constants in declaration order on each call.
            return values();
        }

        @Nullable
        @Override
        public String getCode() {
            return code;
        }
    }

}
