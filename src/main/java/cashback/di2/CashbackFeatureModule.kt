/*
 * Creates two cashback objects by hand. The shortcut helper gets its settings from the cashback
 * feature component. The use case that checks whether cashback is enabled is built from profile
 * and account settings repositories.
 */
package cashback.di2

import accountsettings.AccountSettings
import android.content.Context
import shortcut.CashbackShortcutHelper
import ru.quasano.money.cashback.IsCashbackEnabledUseCase
import ru.quasano.money.cashback.di.CashbackFeatureComponentHolder
import ru.quasano.money.cashback.shortcut.CashbackShortcutHelperImpl
import ui.theme.ThemeRepository
import wallet.api.services.ProfileRepository

class CashbackFeatureModule {

    fun createCashbackShortcutHelper(
        applicationContext: Context,
        themeResolver: ThemeRepository
    ): CashbackShortcutHelper {

        // Fetched from CashbackFeatureComponentHolder on every call instead of being passed in,
        // then handed to the helper as cashbackPerCheckPrefs.
        val shortcutSettings = CashbackFeatureComponentHolder.getComponent().getCashbackDependency()

        return CashbackShortcutHelperImpl(
            applicationContext = applicationContext,
            themeResolver = themeResolver,
            cashbackPerCheckPrefs = shortcutSettings
        )
    }


    fun createIsCashbackEnabledUseCase(
        profileApiRepository: ProfileRepository,
        accountPrefsRepository: AccountSettings
    ): IsCashbackEnabledUseCase {

        return IsCashbackEnabledUseCase(
            profileApiRepository = profileApiRepository,
            accountsPrefsRepository = accountPrefsRepository
        )
    }

}
