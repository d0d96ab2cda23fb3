/*
 * Converts API onboarding models into the adapter's item classes, carrying over only the data each
 * row needs.
 */
package onboarding.adapter

import app.settings.menu.toThemeMode
import ru.quasano.money.onboarding.api.model.LoyaltyCard
import ru.quasano.money.onboarding.api.model.MainScreenButton
import ru.quasano.money.onboarding.api.model.Offers
import ru.quasano.money.onboarding.api.model.OnboardingItem
import ru.quasano.money.onboarding.api.model.SelectTheme
import ru.quasano.money.onboarding.api.model.TopUpWallet
import ru.quasano.money.onboarding.api.model.VirtualCard
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem
import ru.quasano.money.onboarding.main.adapter.SelectThemeItem
import ru.quasano.money.onboarding.main.adapter.TopUpWalletItem
import ru.quasano.money.onboarding.main.adapter.VirtualCardItem

/**
 * Every OnboardingItem maps to exactly one item; TopUpWallet, LoyaltyCard and Offers are matched
 * by equality rather than is and become items without data. For SelectTheme, a null theme,
 * nightMode or selectedTheme leaves the corresponding field null instead of failing.
 */
fun OnboardingItem.toMainItem(): OnboardingMainItem {
    return when (this) {
        is VirtualCard -> VirtualCardItem(cardExists)
        TopUpWallet -> TopUpWalletItem()
        LoyaltyCard -> LoyaltyCardItem()
        Offers -> OffersItem()
        is SelectTheme -> SelectThemeItem(
            themeMode = theme?.nightMode?.toThemeMode(),
            themeName = theme?.selectedTheme?.themeName
        )
        is MainScreenButton -> MainScreenButtonsItem(mainMenuButtons = mainMenuButtons)
    }
}
