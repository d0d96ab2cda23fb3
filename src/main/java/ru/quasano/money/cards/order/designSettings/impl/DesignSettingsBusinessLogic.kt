/*
 * Reduces design-settings actions into a new state plus an optional follow-up command and effect,
 * and maps the issuing service's result into actions. invoke dispatches on the state. RequestState
 * waits for a load result, Content handles category switches and design or payment-system picks,
 * and ConfirmationProgressState, entered on load failure, reloads on confirm or failure. Variant
 * choice runs through the top-level helpers, which look up an OptionVariant in a category's
 * availableVariants by a VariantKey of design code and payment system, and fall back to the
 * current variant when nothing matches.
 */
package ru.quasano.money.cards.order.designSettings.impl

import api.error.TechnicalFailure
import app.cards.designsettings.CardCategory
import app.cards.designsettings.CardIssueResult
import app.cards.designsettings.DesignVariant
import app.cards.designsettings.OptionVariant
import app.cards.designsettings.PaymentSystemVariant
import app.cards.designsettings.VariantKey
import app.cards.designsettings.build
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.designSettings.command.DesignSettingsCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2
import contract.DesignSettingsAction
import contract.DesignSettingsEffect
import contract.DesignSettingsState
import app.cards.presentation2.findPaymentSystemType

internal class DesignSettingsBusinessLogic {

    fun invoke(
        state: DesignSettingsState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        // The when has no else branch, so adding a new state subtype requires a new branch here.
        return when (state) {
            is DesignSettingsState.Content -> processLoadedState(state, action)
            is DesignSettingsState.RequestState -> processProgressState(state, action)
            is DesignSettingsState.ConfirmationProgressState -> processErrorState(state, action)
        }
    }

    private fun processLoadedState(
        state: DesignSettingsState.Content,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        return when (action) {
            is DesignSettingsAction.ExchangeContent -> {
                // first throws NoSuchElementException when no selected variant belongs to the
                // requested category, so every category that can be switched to needs an entry in
                // selectedVariants.
                val variant = state.content.selectedVariants.first { it.categoryId == action.categoryId }
                i_2.a(state.copy(content = state.content.copy(currentVariant = variant)))
            }
            is DesignSettingsAction.NonIdentified -> {
                val currentVariant = state.content.currentVariant
                val newDesignVariant = selectDesignVariant(action.variant, currentVariant, state.content.categories)
                // Sequence.minus drops only the first occurrence of the current variant and plus
                // appends the replacement. The changed variant therefore moves to the end of the
                // list. When the new variant equals the old one, the list is only reordered.
                val newSelectedVariants = state.content.selectedVariants.asSequence()
                    .minus(currentVariant)
                    .plus(newDesignVariant)
                    .toList()
                i_2.a(
                    state.copy(
                        content = state.content.copy(
                            selectedVariants = newSelectedVariants,
                            currentVariant = newDesignVariant
                        )
                    )
                )
            }
            is DesignSettingsAction.AnswerSelected -> {
                val currentVariant = state.content.currentVariant
                val paymentSystem = action.variant.paymentSystem
                // Keeps the current design code and swaps only the payment system.
                val variantKey = VariantKey(currentVariant.designCode, paymentSystem)
                // keeps the current variant when its category has no variant for this key
                val newDesignVariant = state.content.categories
                    .firstOrNull { it.id == currentVariant.categoryId }
                    ?.availableVariants
                    ?.get(variantKey)
                    ?: currentVariant
                // Uses the same replace-and-append step as a design pick, so the edited variant
                // again ends up last.
                val newSelectedVariants = state.content.selectedVariants.asSequence()
                    .minus(currentVariant)
                    .plus(newDesignVariant)
                    .toList()
                i_2.a(
                    state.copy(
                        content = state.content.copy(
                            selectedVariants = newSelectedVariants,
                            currentVariant = newDesignVariant
                        )
                    )
                )
            }
            else -> i_2.a(state)
        }
    }

    private fun processErrorState(
        state: DesignSettingsState.ConfirmationProgressState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        // Both the confirm action and the failure action start a fresh load from the card type
        // alone, with no preset parameters, and return to RequestState.
        return when (action) {
            is DesignSettingsAction.ConfirmClicked -> i_2.c(
                DesignSettingsState.RequestState,
                DesignSettingsCommand.LoadCardOptions(action.cardType, transform = ::mapIssueResponse)
            )
            is DesignSettingsAction.Failed -> i_2.c(
                DesignSettingsState.RequestState,
                DesignSettingsCommand.LoadCardOptions(action.cardType, transform = ::mapIssueResponse)
            )
            else -> i_2.a(state)
        }
    }

    private fun processProgressState(
        state: DesignSettingsState.RequestState,
        action: DesignSettingsAction
    ): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {
        // A Failed action while loading reissues the load without preset parameters. Loaded wraps
        // the new content and applies any presets to it. LoadFailed moves to
        // ConfirmationProgressState holding the failure. Any other action is passed to i_2.a with
        // the state unchanged.
        return when (action) {
            is DesignSettingsAction.Failed -> i_2.c(
                state,
                DesignSettingsCommand.LoadCardOptions(action.cardType, transform = ::mapIssueResponse)
            )
            is DesignSettingsAction.Loaded -> buildContentWithPresets(
                action,
                DesignSettingsState.Content(action.content)
            )
            is DesignSettingsAction.LoadFailed -> i_2.a(
                DesignSettingsState.ConfirmationProgressState(action.failure)
            )
            else -> i_2.a(state)
        }
    }
}

/**
 * Module-visible wrapper around the private resolveDesignVariant, used by the design-pick branch
 * of the Content handler.
 */
internal fun selectDesignVariant(
    selectedDesignVariant: DesignVariant,
    currentSelectedVariant: OptionVariant,
    categories: List<CardCategory>
): OptionVariant = resolveDesignVariant(selectedDesignVariant, currentSelectedVariant, categories)

internal fun buildContentWithPresets(
    action: DesignSettingsAction.Loaded,
    state: DesignSettingsState.Content
): Triple<DesignSettingsState, Command<*, DesignSettingsAction>?, DesignSettingsEffect?> {

    val presetParameters = action.presetParameters
    // If presetParameters is null, the lookup runs with a null id, and the if below keeps the
    // state as it is either way.
    val presetCategory = presetParameters?.categoryId.let { categoryId ->
        findCategoryById(categoryId, state.content.categories)
    }
    val newState = if (presetParameters != null && presetCategory != null) {

        val newCurrentVariant = findPresetVariant(
            presetParameters,
            state.content.currentVariant,
            presetCategory
        )

        // replace preset category's variant
        val newSelectedVariants = state.content.selectedVariants.toMutableList().asSequence()
            .filter { it.categoryId != newCurrentVariant.categoryId }
            .plus(newCurrentVariant)
            .toList()

        DesignSettingsState.Content(
            state.content.copy(
                selectedVariants = newSelectedVariants,
                currentVariant = newCurrentVariant
            )
        )
    } else {
        state
    }

    return i_2.a(newState)
}

internal fun findPresetVariant(
    parameters: IssueParameters,
    currentOptionVariant: OptionVariant,
    presetCategory: CardCategory
): OptionVariant {
    // The key is normalised to what the category offers. An unknown design code becomes the
    // category's first design, and an unavailable payment system becomes the first available one.
    // When the key has no entry, the current variant is kept.
    val newKeyDesign = buildPresetKey(
        presetCategory,
        parameters.designCode,
        findPaymentSystemType(parameters.paymentSystem)
    )

    return presetCategory.availableVariants[newKeyDesign] ?: currentOptionVariant
}

internal fun findCategoryById(categoryId: String?, categories: List<CardCategory>): CardCategory? =
    categories.firstOrNull { category ->
        category.id == categoryId
    }

/**
 * Keeps designCode only when the category lists it, otherwise uses the first listed design.
 * first() throws NoSuchElementException when the category has no design variants.
 */
internal fun resolveDesignCode(category: CardCategory, designCode: String?): String {
    return category.designVariants.firstOrNull { variant -> variant.designCode == designCode }?.designCode
        ?: category.designVariants.first().designCode
}

internal fun findDesignForPaymentSystem(
    category: CardCategory,
    newDesignCode: String?,
    paymentSystemType: PaymentSystemType?
): PaymentSystemVariant? {
    // Prefers an available entry with the requested payment system, then any available entry. For
    // example, entries [A unavailable, B available] with A requested return B. The result is null
    // when the design code has no entry or none of its entries is available.
    val currentPaymentDesign = category.paymentSystems[newDesignCode]
    return currentPaymentDesign?.firstOrNull { it.isAvailable && it.paymentSystem == paymentSystemType }
        ?: currentPaymentDesign?.firstOrNull { it.isAvailable }
}

internal fun buildPresetKey(
    category: CardCategory,
    designCode: String?,
    paymentSystemType: PaymentSystemType?
): VariantKey? {
    // The design code is resolved first because the payment-system lookup is keyed by the resolved
    // code, not the preset one.
    val newDesignCode = resolveDesignCode(category, designCode)
    val paymentSystem = findDesignForPaymentSystem(category, newDesignCode, paymentSystemType)
    // Without an available payment system, no key is built and null is returned.
    return paymentSystem?.let {
        VariantKey(
            designCode = newDesignCode,
            paymentSystem = paymentSystem.paymentSystem
        )
    }
}

// Keeps the current payment system when switching design; falls back to the current variant
private fun resolveDesignVariant(
    selectedDesignVariant: DesignVariant,
    currentSelectedVariant: OptionVariant,
    categories: List<CardCategory>
): OptionVariant {
    // Unlike buildPresetKey, this has no fallback payment system. If the current payment system is
    // unavailable for the chosen design, or the key has no variant, the current variant is
    // returned and the design pick changes nothing.
    return categories.find {
        it.id == currentSelectedVariant.categoryId
    }?.let { category ->
        category.paymentSystems[selectedDesignVariant.designCode]
            ?.find { it.isAvailable && it.paymentSystem == currentSelectedVariant.option.paymentSystem }
            ?.let {
                val key = VariantKey(
                    designCode = selectedDesignVariant.designCode,
                    paymentSystem = it.paymentSystem
                )
                category.availableVariants[key]
            }
    } ?: currentSelectedVariant
}

internal fun mapIssueResponse(
    response: CardIssueResult
): DesignSettingsAction {
    // Both branches carry the response's preset parameters into the action, so a later Loaded can
    // apply them.
    return when (response) {
        is CardIssueResult.Result -> {
            val content = response.build()
            val parameters = response.presetParameters
            // build may return null. That case becomes a LoadFailed with a technical failure, so
            // the reducer moves to ConfirmationProgressState just as it does for a service Fail.
            if (content == null) {
                DesignSettingsAction.LoadFailed(
                    failure = TechnicalFailure("Can't map response to correct content"),
                    presetParameters = parameters
                )
            } else {
                DesignSettingsAction.Loaded(
                    content = content,
                    presetParameters = parameters
                )
            }
        }
        is CardIssueResult.Fail -> {
            DesignSettingsAction.LoadFailed(
                failure = response.failure,
                presetParameters = response.presetParameters
            )
        }
    }
}
