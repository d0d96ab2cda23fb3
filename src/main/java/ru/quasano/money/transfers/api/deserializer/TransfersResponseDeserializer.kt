/*
 * Turns a transfers JSON reply into a success or error response, choosing by whether a "status"
 * key is present rather than by an "error" key. On the success path the identifier and status are
 * always read. The error, confirmation and wallet info are each parsed only when their key exists
 * and are otherwise null. Each private helper passes one element to Gson with a fixed target
 * class.
 */
package ru.quasano.money.transfers.api.deserializer

import app.transfer.model.ConfirmationRedirect
import app.transfer.model.TransferError
import evnerio.parseError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.api.model.WalletInfo
import transfers.api.TransfersErrorResponse
import transfers.api.TransfersResponse
import transfers.api.TransfersSuccessResponse

class TransfersResponseDeserializer : JsonDeserializer<TransfersResponse> {

    private fun parseConfirmation(
        json: JsonElement,
        context: JsonDeserializationContext
    ): ConfirmationRedirect? = context.deserialize(json, ConfirmationRedirect::class.java)

    private fun parseTransferError(
        json: JsonElement,
        context: JsonDeserializationContext
    ): TransferError = context.deserialize(json, TransferError::class.java)

    private fun parseStatus(
        json: JsonElement,
        context: JsonDeserializationContext
    ): TransferStatus = context.deserialize(json, TransferStatus::class.java)

    private fun parseWalletInfo(
        json: JsonElement,
        context: JsonDeserializationContext
    ): WalletInfo? = context.deserialize(json, WalletInfo::class.java)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TransfersResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("status")) {
            val id = jsonObject["id"]
            val status = parseStatus(jsonObject["status"], context)
            // A success response can still carry a transfer error, since "error" is read alongside
            // "status"; it is null when the key is absent.
            val error = jsonObject["error"]?.let { parseTransferError(it, context) }
            val confirmation = jsonObject["confirmation"]?.let { parseConfirmation(it, context) }
            val walletInfo = jsonObject["walletInfo"]?.let { parseWalletInfo(it, context) }
            TransfersSuccessResponse(
                id = context.deserialize(id, String::class.java),
                status = status,
                error = error,
                confirmation = confirmation,
                walletInfo = walletInfo
            )
        } else {
            // Without "status" the whole object is treated as an error, even if it has no "error"
            // key either.
            TransfersErrorResponse(jsonObject.parseError(context))
        }
    }

}
