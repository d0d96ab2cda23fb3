/*
 * Builds and updates the state of the onboarding main screen. refresh loads recommendations from
 * the items provider and promo items from the navigator, applies theme and main-menu-button
 * settings as side effects, and then chooses between ShowData and Refresh. The other update
 * methods take the lists the caller currently holds, copy one item kind with new values and return
 * a fresh ShowData, so the caller must pass back the lists from the last event. onItemTapped maps
 * a tapped item to the screen action to open. The class keeps no state between calls beyond its
 * injected dependencies.
 */
package ru.quasano.money.onboarding.main.impl

import java.math.BigDecimal
import account.AccountProvider
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountStatus
import account.prefs.AccountPublicPrefs
import app.onboarding.OnboardingNavigator
import app.provider.ItemsProvider
import app.settings.menu.MainMenuButtonMapper
import api.result.Outcome
import mapping.strictMap
import ru.quasano.money.core.base.ThemeMode
import onboarding.adapter.toMainItem
import ru.quasano.money.onboarding.api.model.OnboardingItem
import ru.quasano.money.onboarding.api.model.VirtualCard
import ru.quasano.money.onboarding.main.OnboardingMainAction
import ru.quasano.money.onboarding.main.OnboardingMainEvent
import onboarding.main.OnboardingMainInteractor
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.quasano.money.onboarding.main.adapter.SelectThemeItem
import ru.quasano.money.onboarding.main.adapter.TopUpWalletItem
import ru.quasano.money.onboarding.main.adapter.VirtualCardItem
import onboarding.recommendations.OnboardingRecommendationsErrorResponse
import onboarding.recommendations.OnboardingRecommendationsResponse
import onboarding.recommendations.SuccessResponse
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository

internal class OnboardingMainInteractorImpl(
    private val accountProvider: AccountProvider,
    private val onboardingRepository: ItemsProvider,
    private val integration: OnboardingNavigator,
    private val themeResolver: ThemeRepository,
    private val accountPublicPrefs: AccountPublicPrefs,
    private val mainMenuButtonMapper: MainMenuButtonMapper,
    private val urlValidator: (String) -> Boolean
) : OnboardingMainInteractor {

    override suspend fun refresh(): OnboardingMainEvent {
        // Throws NullPointerException when no account is loaded, so refresh may run only after an
        // account exists.
        val account = accountProvider.account!!
        // Identification is requested only when all three conditions hold: the account is
        // anonymous, not identified and not fully verified.
        val needIdentification = account.isAnonymous() && account.isNotIdentified() && account.isNotFullyVerified()

        //items
        val recommendations = when (val response = onboardingRepository.provider) {
            is Outcome.Success -> mapResponse(response.value)
            is Outcome.Failure -> emptyList()
        }

        //promo items
        val promoItems = integration.getPromoItems()

        //parse theme
        val isThemeChangeEffect = recommendations.filterIsInstance<SelectThemeItem>().firstOrNull()?.let { item ->
            val theme = item.themeName?.let(themeResolver::findByBackendName).run {
                // When the backend name is null or is not found, findByName is called with an
                // empty name, so the outcome then depends on how the repository handles that
                // lookup.
                themeResolver.findByName(this?.name.orEmpty())
            }.let {
                // Only the name and resource come from the resolved theme. The mode comes from the
                // item and falls back to AS_SYSTEM when it is absent.
                ColorThemeImpl(
                    name = it.name,
                    themeRes = it.themeRes,
                    themeMode = item.themeMode ?: ThemeMode.AS_SYSTEM
                )
            }
            // The theme is saved, and true returned as the effect flag, only when the rebuilt
            // theme differs from the current one. Repeated refreshes with the same recommendation,
            // or no SelectThemeItem at all, give false.
            if (theme != themeResolver.getCurrentTheme()) {
                themeResolver.saveTheme(theme)
                true
            } else {
                false
            }
        } ?: false

        // Only the first MainScreenButtonsItem is checked. If its buttons are null, nothing is
        // saved, even when a later item of that kind has buttons.
        recommendations.filterIsInstance<MainScreenButtonsItem>().firstOrNull()?.mainMenuButtons?.let {
            accountPublicPrefs.mainMenuButtons = mainMenuButtonMapper.mapButtons(it)
        }

        // Items whose setting was applied above are dropped from the visible list. For example, a
        // SelectThemeItem with a null themeName stays visible, while one with a name is removed.
        val settingsItems = recommendations.filterNot {
            it is SelectThemeItem && it.themeName != null ||
                    it is MainScreenButtonsItem && it.mainMenuButtons != null
        }

        // With no identification need and both lists empty there is nothing to show, so the caller
        // receives Refresh instead.
        return if (needIdentification || settingsItems.isNotEmpty() || promoItems.isNotEmpty()) {
            OnboardingMainEvent.ShowData(
                needIdentification,
                settingsItems,
                promoItems,
                isThemeChangeEffect
            )
        } else {
            OnboardingMainEvent.Refresh
        }
    }

    override suspend fun loadScreen(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent {
        // Every LoyaltyCardItem is marked selected, and other items pass through unchanged.
        val changedSettingsItems = settingsItems.map { item ->
            when (item) {
                is LoyaltyCardItem -> item.copy(isSelected = true)
                else -> item
            }
        }
        return OnboardingMainEvent.ShowData(isNeedIdentification, changedSettingsItems, promoItems)
    }

    override suspend fun reloadScreen(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent {
        // Works like loadScreen, but marks MainScreenButtonsItem entries as selected.
        val changedSettingsItems = settingsItems.map { item ->
            when (item) {
                is MainScreenButtonsItem -> item.copy(isSelected = true)
                else -> item
            }
        }
        return OnboardingMainEvent.ShowData(isNeedIdentification, changedSettingsItems, promoItems)
    }

    override suspend fun updateTheme(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        themeName: String
    ): OnboardingMainEvent {
        // Each SelectThemeItem is marked selected and takes the chosen theme name in place of its
        // old one.
        val changedSettingsItems = settingsItems.map { item ->
            when (item) {
                is SelectThemeItem -> item.copy(isSelected = true, themeName = themeName)
                else -> item
            }
        }
        return OnboardingMainEvent.ShowData(isNeedIdentification, changedSettingsItems, promoItems)
    }

    override suspend fun refreshItems(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent {
        // Works like loadScreen, but marks OffersItem entries as selected.
        val changedSettingsItems = settingsItems.map { item ->
            when (item) {
                is OffersItem -> item.copy(isSelected = true)
                else -> item
            }
        }
        return OnboardingMainEvent.ShowData(isNeedIdentification, changedSettingsItems, promoItems)
    }

    override suspend fun updateOffers(
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent {
        // Both lists empty yields Refresh, as in refresh. Otherwise the identification flag is
        // always reported as false here.
        return if (settingsItems.isEmpty() && promoItems.isEmpty()) {
            OnboardingMainEvent.Refresh
        } else {
            OnboardingMainEvent.ShowData(false, settingsItems, promoItems)
        }
    }

    override suspend fun onTopUpResult(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        isTopUpResultSuccess: Boolean
    ): OnboardingMainEvent {
        // Throws NullPointerException when no account is loaded.
        val balance = accountProvider.account!!.accountInfo.balance
        // The top-up counts as done when it succeeded or the balance is already at least 50. A
        // failed top-up with a balance of 60 still marks the item, while one with 49.99 leaves the
        // list unchanged.
        val isFirstTopUp = (isTopUpResultSuccess || balance >= BigDecimal(50))

        val newSettings = if (isFirstTopUp) {
            // isFirstTopUp is always true in this branch, so matching items always get isSelected
            // = true.
            settingsItems.map { item ->
                if (item is TopUpWalletItem) item.copy(isSelected = isFirstTopUp) else item
            }
        } else {
            settingsItems
        }

        // effect is passed as null, so this update fires no one-off action.
        return OnboardingMainEvent.ShowData(
            isNeedIdentification = isNeedIdentification,
            appItems = newSettings,
            promoItems = promoItems,
            effect = null
        )
    }

    override suspend fun onItemTapped(item: OnboardingMainItem): OnboardingMainEvent {

        // The when has no else branch, so it must cover every OnboardingMainItem subtype, and a
        // new subtype needs a branch here.
        return OnboardingMainEvent.ShowSettingsScreen(
            when (item) {
                is LoyaltyCardItem -> if (item.isSelected) {
                    // A selected loyalty card opens the PIN screen, and an unselected one opens
                    // the login screen.
                    OnboardingMainAction.ShowPinScreenAction
                } else {
                    OnboardingMainAction.ShowLoginScreenAction
                }
                is MainScreenButtonsItem -> OnboardingMainAction.ShowSettingsScreenAction
                is OffersItem -> OnboardingMainAction.ShowWalletScreenAction
                is SelectThemeItem -> OnboardingMainAction.ShowThemeScreenAction
                is TopUpWalletItem -> OnboardingMainAction.ShowOffersScreenAction
                is VirtualCardItem -> {
                    // A card with an id opens its details screen, and one without an id falls back
                    // to the main screen.
                    if (item.cardId != null) {
                        OnboardingMainAction.ShowVirtualCardDetailsScreenAction(item.cardId)
                    } else {
                        OnboardingMainAction.ShowMainScreenAction
                    }
                }
                is PromoItem -> if (urlValidator(item.url)) {
                    // Strings accepted by urlValidator open in the web screen, and any other
                    // string is treated as a deep link.
                    OnboardingMainAction.ShowPromoWebScreenAction(item.url)
                } else {
                    OnboardingMainAction.ShowPromoDeeplinkScreenAction(item.url)
                }
            }
        )
    }

    override suspend fun updateCardNumber(
        cardNumber: String,
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>
    ): OnboardingMainEvent {
        val newSettings = settingsItems.map {
            // Every VirtualCardItem is replaced by a new one marked as not existing, with no id
            // and not selected. The effect carries the card number for the closed-card message.
            if (it is VirtualCardItem) VirtualCardItem(false) else it
        }
        return OnboardingMainEvent.ShowData(
            isNeedIdentification = isNeedIdentification,
            appItems = newSettings,
            promoItems = promoItems,
            effect = OnboardingMainAction.ShowVirtualCardClosedMessageAction(cardNumber)
        )
    }

    override suspend fun updateVirtualCard(
        isNeedIdentification: Boolean,
        settingsItems: List<OnboardingMainItem>,
        promoItems: List<OnboardingMainItem>,
        cardId: String?
    ): OnboardingMainEvent {
        val newSettings = settingsItems.map {
            // A null cardId keeps the item's current id instead of clearing it, and the item is
            // marked selected either way.
            if (it is VirtualCardItem) it.copy(cardId = cardId ?: it.cardId, isSelected = true) else it
        }
        return OnboardingMainEvent.ShowData(
            isNeedIdentification = isNeedIdentification,
            appItems = newSettings,
            promoItems = promoItems
        )
    }

    private fun mapResponse(response: OnboardingRecommendationsResponse): List<OnboardingMainItem> {
        // Error responses produce no items, the same result as a failed Outcome in refresh.
        return when (response) {
            is SuccessResponse -> mapItems(response.items)
            is OnboardingRecommendationsErrorResponse -> emptyList()
        }
    }

    private fun mapItems(items: List<OnboardingItem>): List<OnboardingMainItem> {
        // An existing virtual card becomes a VirtualCardItem built here from the support URL only
        // when that URL is non-empty. In every other case, the shared toMainItem mapping applies.
        return strictMap(items) { item: OnboardingItem ->
            if (item is VirtualCard && item.cardExists) {
                val supportUrl = integration.getSupportUrl()
                if (!supportUrl.isNullOrEmpty()) VirtualCardItem(true, supportUrl) else item.toMainItem()
            } else {
                item.toMainItem()
            }
        }
    }

    /**
     * This helper and the two below read accountInfo flags and feed only the needIdentification
     * check in refresh.
     */
    private fun YmAccount.isAnonymous() = this.accountInfo.accountStatus == AccountStatus.ANONYMOUS

    private fun YmAccount.isNotIdentified() = !this.accountInfo.isIdentified

    private fun YmAccount.isNotFullyVerified() = !this.accountInfo.isFullyVerified

}
