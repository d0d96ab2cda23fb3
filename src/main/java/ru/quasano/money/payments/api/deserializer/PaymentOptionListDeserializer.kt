/*
 * Turns a JSON array of payment options into PaymentOption objects. The concrete class is chosen
 * by paymentMethodType, and for YANDEX_MONEY also by instrumentType. Each element is parsed on its
 * own; one with an unhandled type, or one whose parsing throws, is dropped without failing the
 * rest, so the result can be shorter than the array or empty.
 */
package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import paymentoptions.BankCardOption
import paymentoptions.LinkedBankCardOption
import paymentoptions.PaymentOption
import paymentoptions.WalletOption
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.PaymentMethodType
import java.lang.reflect.Type

internal class PaymentOptionListDeserializer : JsonDeserializer<List<PaymentOption>> {

    private fun deserializeCardOption(context: JsonDeserializationContext, json: JsonElement): PaymentOption {
        return context.deserialize(json, BankCardOption::class.java)
    }

    private fun readPaymentMethodType(context: JsonDeserializationContext, json: JsonElement): PaymentMethodType? {
        // asJsonObject throws if the element is not an object. A missing paymentMethodType gives
        // null, which the loop's else branch drops.
        return context.deserialize(json.asJsonObject.get("paymentMethodType"), PaymentMethodType::class.java)
    }

    private fun deserializeInstrumentOption(
        context: JsonDeserializationContext,
        json: JsonElement
    ): PaymentOption {
        val instrumentType: InstrumentType? =
            context.deserialize(json.asJsonObject.get("instrumentType"), InstrumentType::class.java)
        // Only WALLET and LINKED_BANK_CARD are mapped. Any other value, including null for a
        // missing field, throws here, and the loop catches it and skips the element.
        return when (instrumentType) {
            InstrumentType.WALLET -> {
                context.deserialize(json, WalletOption::class.java)
            }

            InstrumentType.LINKED_BANK_CARD -> {
                context.deserialize(
                    json,
                    LinkedBankCardOption::class.java
                )
            }

            else -> throw IllegalArgumentException("Unknown instrument type: type=$instrumentType")
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<PaymentOption> {
        val result = mutableListOf<PaymentOption>()
        // asJsonArray is outside the per-element try, so a root that is not an array fails the
        // whole call.
        for (optionJson in json.asJsonArray) {
            val paymentOption: PaymentOption? = try {
                val paymentMethodType = readPaymentMethodType(context, optionJson)
                when (paymentMethodType) {
                    PaymentMethodType.BANK_CARD -> {
                        deserializeCardOption(context, optionJson)
                    }

                    PaymentMethodType.YANDEX_MONEY -> {
                        deserializeInstrumentOption(context, optionJson)
                    }

                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
            // Only parsed options are added, in the same order as the array; for example, [card,
            // unknown, wallet] gives [card, wallet].
            paymentOption?.let(result::add)
        }
        return result
    }
}
