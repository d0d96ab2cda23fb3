/*
 * Builds a Recipient from JSON by choosing a subclass and then letting the Gson context read the
 * whole object as that subclass. A bank-card type maps straight to its class, while the other
 * known type needs a second lookup. If either lookup finds no class, the method returns null
 * rather than throwing.
 */
package ru.quasano.money.operationDetails.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.operationDetails.model.IdentifierType
import ru.quasano.money.operationDetails.model.Recipient
import ru.quasano.money.operationDetails.model.RecipientBankCard
import ru.quasano.money.operationDetails.model.RecipientType
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyEmail
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyLogin
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyPhone
import ru.quasano.money.operationDetails.model.RecipientYandexMoneyWalletNumber

/**
 * Resolves a Recipient subclass in two steps: "type" first, then "identifierType" for EvtaTia
 * recipients.
 */
internal class RecipientDeserializer : JsonDeserializer<Recipient> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Recipient? {
        val type = context.deserialize<RecipientType>(json.asJsonObject.get("type"), RecipientType::class.java)
        val recipientClass = when (type) {
            RecipientType.BANK_CARD -> RecipientBankCard::class.java
            // EvtaTia recipients share one type value, so the identifier kind decides between
            // wallet, phone, email and login.
            RecipientType.YANDEX_MONEY -> {
                // The "identifierType" field is read only in this branch, so bank-card JSON does
                // not need it.
                val identifierType = context.deserialize<IdentifierType>(
                    json.asJsonObject.get("identifierType"),
                    IdentifierType::class.java
                )
                getRecipientClass(identifierType)
            }
            else -> null
        }
        // For example, the identifier-based type with identifierType PHONE resolves to
        // RecipientYandexMoneyPhone and is read from this same object. An unknown identifierType
        // stops here with null.
        return recipientClass?.let { context.deserialize<Recipient>(json, it) }
    }

    /**
     * Accepts null because Gson may return null for a missing or unrecognised identifier. That
     * value and any unlisted one map to no class.
     */
    private fun getRecipientClass(identifierType: IdentifierType?): Class<out Recipient>? {
        return when (identifierType) {
            IdentifierType.WALLET -> RecipientYandexMoneyWalletNumber::class.java
            IdentifierType.PHONE -> RecipientYandexMoneyPhone::class.java
            IdentifierType.EMAIL -> RecipientYandexMoneyEmail::class.java
            IdentifierType.LOGIN -> RecipientYandexMoneyLogin::class.java
            else -> null
        }
    }
}
