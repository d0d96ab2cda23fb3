package paymentoptions

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.BankCardType
import ru.quasano.money.payments.api.model.ConfirmationType
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.IdentificationRequirement
import ru.quasano.money.payments.api.model.InstrumentType
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.api.model.PaymentMethodType
import ru.quasano.money.payments.api.model.PaymentOptionAvailability

/**
 * Payment with a bank card already linked to the wallet; only the masked number is known.
 */
data class LinkedBankCardOption(
    @SerializedName("paymentMethodType") override val paymentMethodType: PaymentMethodType?,
    @SerializedName("availability") override val availability: PaymentOptionAvailability,
    @SerializedName("confirmationTypes") override val confirmationTypes: List<ConfirmationType>?,
    @SerializedName("charge") override val charge: MonetaryAmount,
    @SerializedName("fee") override val fee: Fee?,
    @SerializedName("identificationRequirement") override val identificationRequirement: IdentificationRequirement?,
    @SerializedName("amount") override val amount: MonetaryAmount?,
    @SerializedName("loyaltyProgramReward") override val loyaltyProgramReward: LoyaltyProgramReward?,
    @SerializedName("instrumentType") val instrumentType: InstrumentType?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("cardType") val cardType: BankCardType,
    @SerializedName("cardNumber") val cardNumber: BankCardNumber
) : PaymentOption()
