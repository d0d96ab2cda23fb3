/*
 * Turns a successful issue result into design settings content. Each category's options are
 * indexed by design code, by payment system and by their pair. Designs and payment systems are
 * then ordered, each pair is marked available or not, and a default variant is picked per
 * category. Categories without a usable pairing are dropped, and null is returned when none
 * remain.
 */
package app.cards.designsettings

import app.cards.issuance2.IssuanceOption
import ru.quasano.money.cards.api.model.PaymentSystemType

/**
 * Builds the design settings from the issued categories; returns null if any category
 * has no selectable design and payment system combination.
 */
internal fun CardIssueResult.Result.build(): DesignSettingsContent? {
    // Gets one default variant for each category that is kept; it is filled as a side effect of
    // the mapping below.
    val currentVariants = ArrayList<OptionVariant>()
    val categories = items.mapNotNull { category ->
        val categoryId = category.id

        val categoryVariants = HashMap<VariantKey, OptionVariant>()

        val designCodeIssuanceOptions = HashMap<String, IssuanceOption>()
        val paymentSystemIssuanceOptions = HashMap<PaymentSystemType, IssuanceOption>()
        val designCodesSet = LinkedHashSet<String>()
        val paymentSystemsSet = LinkedHashSet<PaymentSystemType>()

        category.options.forEach { option ->
            val paymentSystemType = option.paymentSystem ?: return@forEach
            val designCode = option.optionInterface.designCode

            designCodesSet += designCode
            // When several options share a design code or payment system, the last one wins and
            // supplies the logo and order used later.
            designCodeIssuanceOptions[designCode] = option

            paymentSystemsSet += paymentSystemType
            paymentSystemIssuanceOptions[paymentSystemType] = option

            // The variant takes the category's order, not the option's, so the defaults later sort
            // by category.
            categoryVariants[VariantKey(designCode, paymentSystemType)] = OptionVariant(categoryId, option, designCode, category.order)
        }

        if (designCodesSet.isEmpty() || paymentSystemsSet.isEmpty()) {
            return@mapNotNull null
        }

        val designVariants = designCodesSet.mapNotNull { designCode ->
            val design = designCodeIssuanceOptions[designCode] ?: return@mapNotNull null
            // Designs without a logo are left out of the picker but stay in the pair map and still
            // count toward noDesignSelect.
            val logoImageUrl = design.optionInterface.logoImageUrl ?: return@mapNotNull null
            DesignVariant(designCode, logoImageUrl, design.order)
        }.sortedBy { it.order }

        val paymentSystems = HashMap<String, List<PaymentSystemVariant>>()
        designVariants.forEach { designVariant ->
            val designCode = designVariant.designCode
            val designPaymentSystemVariants = paymentSystemsSet.mapNotNull { paymentSystemType ->
                 val option = paymentSystemIssuanceOptions[paymentSystemType] ?: return@mapNotNull null
                // A pair is available only if some option had exactly that design and payment
                // system; with options (A, VISA) and (B, MIR), MIR is marked unavailable under
                // design A.
                val isAvailable = categoryVariants[VariantKey(designCode, paymentSystemType)] != null
                PaymentSystemVariant(paymentSystemType, isAvailable, option.optionInterface.paymentSystemLogoUrl, option.order)
            }.sortedBy { it.order }

            if (designPaymentSystemVariants.isNotEmpty()) {
                paymentSystems[designCode] = designPaymentSystemVariants
            }
        }

        if (designVariants.isEmpty() || paymentSystems.isEmpty()) {
            return@mapNotNull null
        }

        // The default is the lowest-order design together with its first available payment system
        // in order.
        val designCode = designVariants.first().designCode
        val paymentSystem = paymentSystems[designCode]?.first { it.isAvailable } ?: return@mapNotNull null

        val currentVariant = categoryVariants[VariantKey(designCode, paymentSystem.paymentSystem)] ?: return@mapNotNull null
        currentVariants += OptionVariant(categoryId, currentVariant.option, designCode, currentVariant.order)

        CardCategory(
            id = categoryId,
            order = category.order,
            backgroundImageUrl = category.backgroundImageUrl,
            availableVariants = categoryVariants,
            designVariants = designVariants,
            paymentSystems = paymentSystems,
            noDesignSelect = designCodesSet.size == 1,
            noPaymentSystemSelect = paymentSystemsSet.size == 1,
        )
    }

    if (categories.isEmpty() || currentVariants.size != categories.size) {
        return null
    }

    // Categories and currentVariants are both sorted by category order, so the current variant
    // belongs to the first sorted category.
    val sortedVariants = currentVariants.sortedBy { it.order }
    return DesignSettingsContent(categories.sortedBy { it.order }, sortedVariants, sortedVariants.first())
}
