/*
 * One category ready for the design picker: its design and payment-system pairs, ordered designs,
 * payment systems per design and single-choice flags.
 */
package app.cards.designsettings

data class CardCategory(
    val id: String,
    val order: Int,
    val backgroundImageUrl: String?,
    val availableVariants: Map<VariantKey, OptionVariant>,
    val designVariants: List<DesignVariant>,
    val paymentSystems: Map<String, List<PaymentSystemVariant>>,
    val noDesignSelect: Boolean,
    val noPaymentSystemSelect: Boolean,
)
