/*
 * Gson deserializer helpers for transfer responses: one reads the nested error object, and the
 * other picks a recipient info subclass by its type field.
 */
package evnerio

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.quasano.money.transfers.api.model.BankCardRecipientInfo
import ru.quasano.money.transfers.api.model.Error
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.RecipientInfoType
import ru.quasano.money.transfers.api.model.SbpRecipientInfo
import ru.quasano.money.transfers.api.model.WalletRecipientInfo

fun JsonObject.parseError(context: JsonDeserializationContext): Error {
    val jsonError = get("error")
    return context.deserialize<Error>(jsonError, Error::class.java)
}

fun parseRecipientInfo(context: JsonDeserializationContext, json: JsonElement): RecipientInfo? {
    // Throws if the element is not a JSON object.
    val jsonInfo = json.asJsonObject
    // The type is read through the context, so whatever adapter it has for RecipientInfoType
    // decides the mapping.
    val type = context.deserialize<RecipientInfoType>(jsonInfo.get("type"), RecipientInfoType::class.java)
    return when(type) {
        // The whole object, type field included, is deserialized again as the chosen subclass.
        RecipientInfoType.RECIPIENT_WALLET_INFO -> context.deserialize<WalletRecipientInfo>(json, WalletRecipientInfo::class.java)
        RecipientInfoType.RECIPIENT_BANK_CARD_INFO -> context.deserialize<BankCardRecipientInfo>(json, BankCardRecipientInfo::class.java)
        RecipientInfoType.RECIPIENT_SBP_INFO -> context.deserialize<SbpRecipientInfo>(json, SbpRecipientInfo::class.java)
        else -> null
    }
}
