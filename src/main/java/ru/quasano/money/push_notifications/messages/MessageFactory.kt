/*
 * Deserializes push payloads into concrete Message subclasses with Gson. A custom deserializer
 * reads the "type" field, maps it to a model class, and has Gson build the whole object as that
 * class. The companion's init block registers the deserializer with GsonProvider. Calling
 * parseMessage or parseMessageJson initializes the companion, so registration happens before they
 * call getGson(). Both public parsers therefore go through the same type dispatch and return null
 * when a payload has no "type".
 */
package ru.quasano.money.push_notifications.messages

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import network.converter.GsonProvider
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.push_notifications.messages.model.CancellationMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyPaymentWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithFullSumAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardCurrencyWithdrawWithPartialAutoExchangeMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceCreditMessage
import ru.quasano.money.push_notifications.messages.model.CardExchangeRateDifferenceDebitMessage
import ru.quasano.money.push_notifications.messages.model.ClientPushMessage
import ru.quasano.money.push_notifications.messages.model.FailedCardOperationMessage
import ru.quasano.money.push_notifications.messages.model.IdentificationMessage
import ru.quasano.money.push_notifications.messages.model.IncomingTransferMessage
import ru.quasano.money.push_notifications.messages.model.Message
import ru.quasano.money.push_notifications.messages.model.OfferWillExpireMessage
import ru.quasano.money.push_notifications.messages.model.OperationMessage
import ru.quasano.money.push_notifications.messages.model.OutgoingTransferMessage
import ru.quasano.money.push_notifications.messages.model.PfmCategoriesStatsMessage
import ru.quasano.money.push_notifications.messages.model.PfmGoalsMessage
import ru.quasano.money.push_notifications.messages.model.PfmLastMonthStatsMessage
import ru.quasano.money.push_notifications.messages.model.PushMessage
import ru.quasano.money.push_notifications.messages.model.QrAuthorizationConfirmMessage
import ru.quasano.money.push_notifications.messages.model.ReminderMessage
import ru.quasano.money.push_notifications.messages.model.SbpDepositionMessage
import ru.quasano.money.push_notifications.messages.model.SbpMe2meDepositionNotificationMessage
import ru.quasano.money.push_notifications.messages.model.SbpMe2mePaymentConfirmMessage
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingMessage
import ru.quasano.money.push_notifications.messages.model.SbpOutgoingShopPaymentsMessage
import ru.quasano.money.push_notifications.messages.model.SimpleTextMessage
import ru.quasano.money.push_notifications.messages.model.SuccessCardOperationMessage
import ru.quasano.money.push_notifications.messages.model.WalletPaymentConfirmMessage

/**
 * Фабрика для десериализации пушей
 */
class MessageFactory {

    /**
     * Two-step polymorphic deserialization: it decodes only the "type" element first, then
     * deserializes the full JSON again as the mapped concrete class. The second call asks for that
     * concrete class rather than Message.
     */
    private class Deserializer : JsonDeserializer<Message> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Message? {
            // Gson's asJsonObject throws IllegalStateException when the payload is an array or a
            // primitive, so only JSON objects get past this line.
            val jsonObject = json.asJsonObject
            // get returns null when the object has no "type" key; deserializing a null element
            // gives a null type, which leads to the null result below.
            val typeElement = jsonObject.get("type")
            val type = context.deserialize<Message.Type>(typeElement, Message.Type::class.java)
            return if (type != null) {
                // Example: a type that decodes to Message.Type.PAYMENT is rebuilt as
                // SuccessCardOperationMessage, while NOT_ENOUGH_MONEY gives
                // FailedCardOperationMessage.
                val modelClass = MessageParser.mapTypeToClass(type)
                // The same JSON object is deserialized whole, so every field of the payload, not
                // just "type", is mapped onto the chosen model class.
                context.deserialize(json, modelClass)
            } else {
                // A missing type makes both parseMessage and parseMessageJson return null, not
                // throw, so their callers must handle null.
                null
            }
        }
    }

    /**
     * The companion is named MessageParser, which is why Deserializer calls
     * MessageParser.mapTypeToClass. As a nested class of MessageFactory, Deserializer can reach
     * this private function.
     */
    companion object MessageParser {

        /**
         * This runs once, when MessageFactory is first initialized. Any use of the companion, such
         * as calling a parser, triggers it.
         */
        init {
            // Register deserializer with GsonProvider
            GsonProvider.registerTypeAdapter(Message::class.java, Deserializer())
        }

        /**
         * Lookup corresponding class for message type
         *
         * @param type message type
         * @return corresponding class for requested message type
         */
        private fun mapTypeToClass(type: Message.Type): Class<out Message>? {
            // The map is rebuilt on every lookup. Many types share one class: 14 failure types map
            // to FailedCardOperationMessage and 9 success types map to
            // SuccessCardOperationMessage, so the class alone does not tell those variants apart.
            // A new Message.Type only gets a model class once it is listed here.
            val typeClassMap = hashMapOf(
                Message.Type.AMOUNT_LIMIT_C2C_INSTANT_LIGHT to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_OTHER to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_ANONYMOUS to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_FULL to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_PAYMENT_INSTANT_LIGHT to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_WITHDRAWAL_INSTANT_ANONYMOUS_LIGHT to FailedCardOperationMessage::class.java,
                Message.Type.AMOUNT_LIMIT_WITHDRAWAL_C2C_INSTANT_FULL to FailedCardOperationMessage::class.java,
                Message.Type.INCORRECT_PIN_GREATER_THEN_THREE to FailedCardOperationMessage::class.java,
                Message.Type.INCORRECT_PIN_LESS_THEN_THREE to FailedCardOperationMessage::class.java,
                Message.Type.FORBIDDEN_BY_CARD_LIMITS to FailedCardOperationMessage::class.java,
                Message.Type.FOREIGN_PAY_FORBIDDEN to FailedCardOperationMessage::class.java,
                Message.Type.LOTTERIES_PAY_FORBIDDEN to FailedCardOperationMessage::class.java,
                Message.Type.NOT_ENOUGH_MONEY to FailedCardOperationMessage::class.java,
                Message.Type.QUASI_CASH_FORBIDDEN to FailedCardOperationMessage::class.java,

                Message.Type.CANCEL_PAYMENT to SuccessCardOperationMessage::class.java,
                Message.Type.CANCEL_WITHDRAW to SuccessCardOperationMessage::class.java,
                Message.Type.PAYMENT to SuccessCardOperationMessage::class.java,
                Message.Type.QUASI_CASH to SuccessCardOperationMessage::class.java,
                Message.Type.REFUND_PAYMENT to SuccessCardOperationMessage::class.java,
                Message.Type.REFUND_WITHDRAW to SuccessCardOperationMessage::class.java,
                Message.Type.WITHDRAW to SuccessCardOperationMessage::class.java,
                Message.Type.WITHDRAW_WITHOUT_COMMISSION to SuccessCardOperationMessage::class.java,
                Message.Type.WITHDRAW_WITH_PART_COMMISSION to SuccessCardOperationMessage::class.java,

                Message.Type.AUTHENTICATION to AuthenticationMessage::class.java,
                Message.Type.CANCELLATION to CancellationMessage::class.java,
                Message.Type.IDENTIFICATION to IdentificationMessage::class.java,
                Message.Type.INCOMING_TRANSFER to IncomingTransferMessage::class.java,
                Message.Type.OFFER_WILL_EXPIRE to OfferWillExpireMessage::class.java,
                Message.Type.OUTGOING_TRANSFER to OutgoingTransferMessage::class.java,
                Message.Type.REMINDER to ReminderMessage::class.java,
                Message.Type.SIMPLE_TEXT to SimpleTextMessage::class.java,
                Message.Type.NEW_CHAT_MESSAGE to ClientPushMessage::class.java,
                Message.Type.CONFIRMATION_PUSH to PushMessage::class.java,

                Message.Type.AUTOPAYMENT_MESSAGE to OperationMessage::class.java,

                Message.Type.CARD_CURRENCY_PAYMENT to CardCurrencyPaymentMessage::class.java,
                Message.Type.CARD_CURRENCY_PAYMENT_WITH_FULL_SUM_AUTO_EXCHANGE to CardCurrencyPaymentWithFullSumAutoExchangeMessage::class.java,
                Message.Type.CARD_CURRENCY_PAYMENT_WITH_PARTIAL_AUTO_EXCHANGE to CardCurrencyPaymentWithPartialAutoExchangeMessage::class.java,
                Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_CREDIT to CardExchangeRateDifferenceCreditMessage::class.java,
                Message.Type.CARD_EXCHANGE_RATE_DIFFERENCE_DEBIT to CardExchangeRateDifferenceDebitMessage::class.java,
                Message.Type.CARD_CURRENCY_WITHDRAW to CardCurrencyWithdrawMessage::class.java,
                Message.Type.CARD_CURRENCY_WITHDRAW_WITH_FULL_SUM_AUTO_EXCHANGE to CardCurrencyWithdrawWithFullSumAutoExchangeMessage::class.java,
                Message.Type.CARD_CURRENCY_WITHDRAW_WITH_PARTIAL_AUTO_EXCHANGE to CardCurrencyWithdrawWithPartialAutoExchangeMessage::class.java,
                Message.Type.SBP_DEPOSITION_NOTIFICATION to SbpDepositionMessage::class.java,
                Message.Type.SBP_OUTGOING_PAYMENT_NOTIFICATION to SbpOutgoingMessage::class.java,
                Message.Type.SBP_OUTGOING_SHOP_PAYMENTS_NOTIFICATION to SbpOutgoingShopPaymentsMessage::class.java,
                Message.Type.PFM_LAST_MONTH_STATS to PfmLastMonthStatsMessage::class.java,
                Message.Type.PFM_GOALS to PfmGoalsMessage::class.java,
                Message.Type.PFM_CATEGORIES_STATS to PfmCategoriesStatsMessage::class.java,
                Message.Type.WALLET_PAYMENT_CONFIRM to WalletPaymentConfirmMessage::class.java,
                Message.Type.QR_AUTHORIZATION to QrAuthorizationConfirmMessage::class.java,
                Message.Type.SBP_ME2ME_PAYMENT_CONFIRM to SbpMe2mePaymentConfirmMessage::class.java,
                Message.Type.SBP_ME2ME_DEPOSITION_NOTIFICATION to SbpMe2meDepositionNotificationMessage::class.java
            )

            // A plain HashMap lookup, so any Type without an entry gives null.
            return typeClassMap[type]

        }

        /**
         * Парсинг сообщений
         *
         * @param jsonElement сообщение в JSON
         * @return сообщение для дальнейшего обработки
         */
        fun parseMessage(jsonElement: JsonElement): Message? {
            // For callers that already hold a parsed JSON tree. Gson hands Message to the
            // registered Deserializer, so the result is the concrete subclass chosen by "type", or
            // null.
            return GsonProvider.getGson().fromJson(jsonElement, Message::class.java)
        }

        /**
         * Парсинг сообщений
         *
         * @param pushData сообщение в JSON
         * @return сообщение для дальнейшего обработки
         */
        fun parseMessageJson(pushData: String): Message? {
            // For raw push text. Malformed JSON makes Gson throw JsonSyntaxException instead of
            // returning null. Well-formed JSON takes the same type dispatch as parseMessage.
            return GsonProvider.getGson().fromJson(pushData, Message::class.java)
        }
    }
}
