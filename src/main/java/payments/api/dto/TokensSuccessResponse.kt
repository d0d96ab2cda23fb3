package payments.api.dto

import payments.api.entity.DebitInfo
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement

/**
 * paymentToken and charge are the only required fields; every other part of the success body may
 * be absent and must be null-checked.
 */
internal data class TokensSuccessResponse(
        @g3.c_2("paymentToken")
        val paymentToken: String,

        @g3.b_2(AdaptiveListDeserializer::class)
        @g3.c_2("confirmationTypes")
        val confirmationTypes: List<ConfirmationType>?,

        @g3.c_2("additionalInfo")
        val additionalInfo: List<TextAdditionalInfoElement>?,

        @g3.c_2("charge")
        val charge: MonetaryAmount,

        @g3.c_2("fee")
        val fee: Fee?,

        @g3.c_2("amount")
        val amount: MonetaryAmount?,

        @g3.c_2("debit")
        val debit: DebitInfo?,

        @g3.c_2("loyaltyProgramReward")
        val loyaltyProgramReward: LoyaltyProgramReward?
) : TokensResponse()
