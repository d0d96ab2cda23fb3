/*
 * Success variant of the tokens reply. The payment token and charge are declared non-null.
 * Confirmation types, additional info, fee, amount, debit details and loyalty reward are optional
 * and may come through as null.
 */
package payments.api.dto

import paymentoptions.DebitInfo
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement

/**
 * Only confirmationTypes has its own field-level JsonAdapter, so AdaptiveListDeserializer parses
 * that list. The other list, additionalInfo, is read without that deserializer.
 */
data class TokensSuccessResponse(
        @com.google.gson.annotations.SerializedName("paymentToken")
        val paymentToken: String,

        @com.google.gson.annotations.JsonAdapter(AdaptiveListDeserializer::class)
        @com.google.gson.annotations.SerializedName("confirmationTypes")
        val confirmationTypes: List<ConfirmationType>?,

        @com.google.gson.annotations.SerializedName("additionalInfo")
        val additionalInfo: List<TextAdditionalInfoElement>?,

        @com.google.gson.annotations.SerializedName("charge")
        val charge: MonetaryAmount,

        @com.google.gson.annotations.SerializedName("fee")
        val fee: Fee?,

        @com.google.gson.annotations.SerializedName("amount")
        val amount: MonetaryAmount?,

        @com.google.gson.annotations.SerializedName("debit")
        val debit: DebitInfo?,

        @com.google.gson.annotations.SerializedName("loyaltyProgramReward")
        val loyaltyProgramReward: LoyaltyProgramReward?
) : TokensResponse()
