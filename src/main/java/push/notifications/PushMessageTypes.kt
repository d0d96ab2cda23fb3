/*
 * Holds two read-only tables keyed by Message.Type: a set of types and a map from type to an
 * integer code. Both are built once, when the object is first accessed. Code that works with a
 * message type can check membership in the set and read its code from the map independently.
 */
package push.notifications

import ru.quasano.money.push_notifications.messages.model.Message

/**
 * Message types that are always shown and the notification id code of each; callers reach them
 * as `PushMessageTypes.x`.
 */
object PushMessageTypes {

    /**
     * Six types, each of which also has an entry in codes, so a type found here always yields a
     * non-null code.
     */
    val types = setOf(
        Message.Type.CANCELLATION,
        Message.Type.REMINDER,
        Message.Type.SIMPLE_TEXT,
        Message.Type.OFFER_WILL_EXPIRE,
        Message.Type.NEW_CHAT_MESSAGE,
        Message.Type.CONFIRMATION_PUSH
    )

    /**
     * Types not listed here give null from codes[type], so callers must handle a missing code. The
     * values are plain integers between 1 and 70 with gaps, not positions in a sequence. The map
     * keeps insertion order, and no key appears twice, so each type has exactly one code.
     */
    val codes = mapOf(
        Message.Type.AMOUNT_LIMIT_C2C_INSTANT_LIGHT to 23,
        Message.Type.AMOUNT_LIMIT_OTHER to 19,
        Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS to 20,
        Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_FULL to 24,
        Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT to 21,
        Message.Type.AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT to 22,
        Message.Type.AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL to 25,
        Message.Type.AUTHENTICATION to 4,
        Message.Type.CANCEL_PAYMENT to 34,
        Message.Type.CANCEL_WITHDRAW to 35,
        Message.Type.FORBIDDEN_BY_CARD_LIMITS to 15,
        Message.Type.FOREIGN_PAY_FORBIDDEN to 16,
        Message.Type.INCORRECT_PIN_GREATER_THEN_THREE to 13,
        Message.Type.INCORRECT_PIN_LESS_THEN_THREE to 12,
        Message.Type.LOTTERIES_PAY_FORBIDDEN to 17,
        Message.Type.NOT_ENOUGH_MONEY to 14,
        Message.Type.PAYMENT to 27,
        Message.Type.QUASI_CASH to 28,
        Message.Type.QUASI_CASH_FORBIDDEN to 18,
        Message.Type.REFUND_PAYMENT to 30,
        Message.Type.REFUND_WITHDRAW to 31,
        Message.Type.WITHDRAW to 29,
        Message.Type.WITHDRAW_WITHOUT_COMMISSION to 36,
        Message.Type.WITHDRAW_WITH_PART_COMMISSION to 37,

        Message.Type.CANCELLATION to 4,
        Message.Type.INCOMING_TRANSFER to 2,
        Message.Type.OUTGOING_TRANSFER to 3,
        Message.Type.IDENTIFICATION to 9,
        Message.Type.REMINDER to 5,
        Message.Type.SIMPLE_TEXT to 1,
        Message.Type.OFFER_WILL_EXPIRE to 10,
        Message.Type.NEW_CHAT_MESSAGE to 44,
        Message.Type.CONFIRMATION_PUSH to 56,

        Message.Type.AUTOPAYMENT_MESSAGE to 60,

        Message.Type.CARD_CURRENCY_PAYMENT to 51,
        Message.Type.CARD_CURRENCY_PAYMENT_WITH_FULL_SUM_AUTO_EXCHANGE to 52,
        Message.Type.CARD_CURRENCY_PAYMENT_WITH_PARTIAL_AUTO_EXCHANGE to 53,
        Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_CREDIT to 54,
        Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_DEBIT to 55,

        Message.Type.CARD_CURRENCY_WITHDRAW to 57,
        Message.Type.CARD_CURRENCY_WITHDRAW_WITH_FULL_SUM_AUTO_EXCHANGE to 58,
        Message.Type.CARD_CURRENCY_WITHDRAW_WITH_PARTIAL_AUTO_EXCHANGE to 59,


        Message.Type.SBP_DEPOSITION_NOTIFICATION to 62,
        Message.Type.SBP_OUTGOING_PAYMENT_NOTIFICATION to 63,
        Message.Type.SBP_OUTGOING_SHOP_PAYMENTS_NOTIFICATION to 64,

        Message.Type.PFM_LAST_MONTH_STATS to 41,
        Message.Type.PFM_GOALS to 42,
        Message.Type.PFM_CATEGORIES_STATS to 43,

        Message.Type.WALLET_PAYMENT_CONFIRM to 66,

        Message.Type.QR_AUTHORIZATION to 68,

        Message.Type.SBP_ME2ME_PAYMENT_CONFIRM to 69,
        Message.Type.SBP_ME2ME_DEPOSITION_NOTIFICATION to 70
    )
}
