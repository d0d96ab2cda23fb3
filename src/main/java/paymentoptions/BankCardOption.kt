package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.api.model.PaymentOptionAvailability

/**
 * Payment with a bank card that is not linked to the wallet yet; the card data is entered by the
 * user.
 */
data class BankCardOption(
    @SerializedName("paymentMethodType") override val paymentMethodType: PaymentMethodType?,
    @SerializedName("availability") override val availability: PaymentOptionAvailability,
    @SerializedName("confirmationTypes") override val confirmationTypes: List<ConfirmationType>?,
    @SerializedName("charge") override val charge: MonetaryAmount,
    @SerializedName("fee") override val fee: Fee?,
    @SerializedName("identificationRequirement") override val identificationRequirement: IdentificationRequirement?,
    @SerializedName("amount") override val amount: MonetaryAmount?,
    @SerializedName("loyaltyProgramReward") override val loyaltyProgramReward: LoyaltyProgramReward?
) : PaymentOption()
