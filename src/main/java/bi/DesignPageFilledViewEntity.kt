/*
 * Holds everything a filled design page shows: design and payment-system choices, marketing
 * options, texts, backgrounds and card headers, plus selection flags.
 */
package bi

import ru.quasano.money.cards.order.designSettings.domain.CardsHeaderViewEntity

/**
 * Text fields are CharSequence, so styled text can be passed as well as plain strings;
 * currentOptionIndex may be null.
 */
data class DesignPageFilledViewEntity(
    val title: String,
    val designVariants: List<DesignVariantViewEntity>,
    val paymentSystemsVariants: List<PaymentSystemVariantViewEntity>,
    val options: List<MarketingOption>,
    val isVariantAvailable: Boolean,
    val informerText: CharSequence,
    val orderText: CharSequence,
    val conditions: CharSequence,
    val backgrounds: List<String>,
    val cardHeaders: List<CardsHeaderViewEntity>,
    val noPaymentSystemSelect: Boolean,
    val currentOptionIndex: Int?
) : DesignPageViewEntity()
