/*
 * Turns an operation-details JSON object into either an error response or a success response that
 * wraps one concrete history record. An "error" key takes precedence; otherwise the "type" field
 * picks the record class, and the Gson context reads the whole object as that class. Unlike the
 * other type-driven readers here, an unrecognised type never yields null but falls back to a
 * generic unknown record.
 */
package ru.quasano.money.operationDetails.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import app.operationdetails.OperationDetailsErrorResponse
import app.operationdetails.OperationDetailsResponse
import app.operationdetails.OperationDetailsSuccessResponse
import ru.quasano.money.operationDetails.model.HistoryRecordCurrencyExchange
import ru.quasano.money.operationDetails.model.HistoryRecordDeposition
import ru.quasano.money.operationDetails.model.HistoryRecordForcedWithdrawal
import ru.quasano.money.operationDetails.model.HistoryRecordIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import ru.quasano.money.operationDetails.model.HistoryRecordSbpIncomingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordSbpOutgoingTransfer
import ru.quasano.money.operationDetails.model.HistoryRecordType
import ru.quasano.money.operationDetails.model.HistoryRecordUnknown
import ru.quasano.money.operationDetails.model.HistoryRecordEvtaTiaCardOperation

internal class OperationDetailsResponseDeserializer : JsonDeserializer<OperationDetailsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OperationDetailsResponse {
        // The body must be a JSON object, since asJsonObject throws for arrays or primitives. Only
        // the key's presence is checked, so even "error": null counts as an error response.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json, OperationDetailsErrorResponse::class.java)
        } else {
            val type = context.deserialize<HistoryRecordType>(json.asJsonObject.get("type"), HistoryRecordType::class.java)
            // A null type, from a missing or unknown value, goes to HistoryRecordUnknown, so new
            // server-side types still produce a success response.
            val historyRecordClass = when (type) {
                HistoryRecordType.PAYMENT -> HistoryRecordPayment::class.java
                HistoryRecordType.DEPOSITION -> HistoryRecordDeposition::class.java
                HistoryRecordType.INCOMING_TRANSFER -> HistoryRecordIncomingTransfer::class.java
                HistoryRecordType.OUTGOING_TRANSFER -> HistoryRecordOutgoingTransfer::class.java
                // The YANDEX_MONEY_CARD_OPERATION enum value maps to the EvtaTia card record
                // class.
                HistoryRecordType.YANDEX_MONEY_CARD_OPERATION ->
                    HistoryRecordEvtaTiaCardOperation::class.java
                HistoryRecordType.CURRENCY_EXCHANGE -> HistoryRecordCurrencyExchange::class.java
                HistoryRecordType.SBP_INCOMING_TRANSFER -> HistoryRecordSbpIncomingTransfer::class.java
                HistoryRecordType.SBP_OUTGOING_TRANSFER -> HistoryRecordSbpOutgoingTransfer::class.java
                HistoryRecordType.FORCED_WITHDRAWAL -> HistoryRecordForcedWithdrawal::class.java
                else -> HistoryRecordUnknown::class.java
            }
            // The record is read from the same top-level object, so its fields sit beside "type"
            // rather than under a nested key.
            OperationDetailsSuccessResponse(context.deserialize(json, historyRecordClass))
        }
    }
}
