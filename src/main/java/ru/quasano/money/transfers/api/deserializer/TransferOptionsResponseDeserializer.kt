/*
 * Turns a transfer-options JSON reply into either an error response or a success response holding
 * the parsed options and extra recipient, referenced-transfer and sum-hint data. The public
 * deserialize method checks for an "error" key first; otherwise it walks the "items" array and
 * hands each element to the option parser. That parser reads "sourceType" to choose a concrete
 * option class. For source types it does not handle itself, it delegates to the instrument parser,
 * which reads "instrumentType". Either parser returns null for an element it cannot classify, and
 * such elements are left out of the list.
 */
package ru.quasano.money.transfers.api.deserializer

import evnerio.parseError
import evnerio.parseRecipientInfo
import app.transfer.model.ReferencedTransferInfo
import app.transfer.model.SumHint
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.YandexMoneyInstrumentType
import transfers.api.TransferOptionErrorResponse
import transfers.api.TransferOptionSuccessResponse
import transfers.api.TransferOptionsResponse

class TransferOptionsResponseDeserializer : JsonDeserializer<TransferOptionsResponse> {

    private fun deserializeOption(context: JsonDeserializationContext, json: JsonElement): TransferOption? {
        // A missing "sourceType" key, or a value Gson cannot map to a SourceType constant, yields
        // null here, and the whole element is skipped.
        val sourceType = context.deserialize<SourceType>(json.asJsonObject["sourceType"], SourceType::class.java)
            ?: return null
        return when (sourceType) {
            SourceType.BANK_CARD -> context.deserialize(json, TransferOptionBankCard::class.java)
            SourceType.SBER_PAY -> context.deserialize(json, TransferOptionSberPay::class.java)
            SourceType.SBP_ME2ME -> context.deserialize(json, TransferOptionSbpMe2Me::class.java)
            else -> deserializeInstrumentOption(context, json)
        }
    }

    private fun deserializeInstrumentOption(context: JsonDeserializationContext, json: JsonElement): TransferOption? {
        // Only WALLET and LINKED_BANK_CARD produce an option; a missing or unrecognized
        // instrumentType falls to the else branch and drops the element.
        val instrumentType = context.deserialize<YandexMoneyInstrumentType>(json.asJsonObject["instrumentType"], YandexMoneyInstrumentType::class.java)
        return when (instrumentType) {
            YandexMoneyInstrumentType.WALLET -> context.deserialize(json, TransferOptionWallet::class.java)
            YandexMoneyInstrumentType.LINKED_BANK_CARD -> context.deserialize(json, TransferOptionLinkedBankCard::class.java)
            else -> null
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransferOptionsResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            TransferOptionErrorResponse(jsonObject.parseError(context))
        } else {
            val items = mutableListOf<TransferOption>()
            // The "items" array is required on the success path. Each element is parsed
            // independently, so three elements where one has an unknown type give a two-item list.
            json.asJsonObject["items"].asJsonArray.forEach {
                val option = deserializeOption(context, it)
                if (option != null) {
                    items.add(option)
                }
            }

            with(jsonObject) {
                TransferOptionSuccessResponse(
                    items = items,
                    recipientInfo = get("recipientInfo")?.let { parseRecipientInfo(context, it) },
                    referencedTransferInfo = context.deserialize(get("referencedTransferInfo"), ReferencedTransferInfo::class.java),
                    sumHints = context.deserialize(get("sumHints"), object : TypeToken<List<SumHint>>() {}.type)
                )
            }
        }
    }
}
