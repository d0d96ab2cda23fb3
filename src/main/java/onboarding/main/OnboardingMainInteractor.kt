/*
 * Declares the suspending operations behind the onboarding screen. Each returns an
 * OnboardingMainEvent that describes the outcome. Most take the identification flag and the
 * current settings and promo item lists. Several also take the one input the operation applies,
 * such as a theme name, card number, top-up result or card id.
 */
package onboarding.main

import ru.quasano.money.onboarding.main.OnboardingMainEvent
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem

/**
 * Бизнес логика онбординга
 */
interface OnboardingMainInteractor {

    /**
     * Takes no arguments, unlike the operations that receive the current screen content.
     */
    suspend fun refresh(): OnboardingMainEvent

    suspend fun loadScreen(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent

    suspend fun reloadScreen(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent

    suspend fun updateTheme(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        themeName: String
    ): OnboardingMainEvent

    suspend fun refreshItems(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent

    /**
     * Unlike its neighbours, this takes no identification flag, only the two item lists.
     */
    suspend fun updateOffers(
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent

    suspend fun onTopUpResult(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        isTopUpResultSuccess: Boolean
    ): OnboardingMainEvent

    /**
     * Receives only the tapped item, without the identification flag or the item lists.
     */
    suspend fun onItemTapped(item: OnboardingMainItem): OnboardingMainEvent

    suspend fun updateCardNumber(
        cardNumber: String,
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent

    /**
     * cardId defaults to null, so callers without a card id can omit it.
     */
    suspend fun updateVirtualCard(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        cardId: String? = null
    ): OnboardingMainEvent
}
