/*
 * Exposes the cashback launcher's building blocks: the fragment factory, view model factories for
 * the partner cashbacks, loyalty categories and loyalty program launchers, and shortcut settings.
 */
package cashback.di2

import app.shortcut.prefs.ShortcutSettings
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory
import ru.quasano.money.cashback.launcher.partnerCahbacks.impl.PartnerCashbacksLauncherViewModelFactory
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherViewModelFactory

interface CashbackLauncherComponent {
    fun getFragmentFactory(): CashbackFragmentFactory
    fun getPartnerCashbacksLauncherViewModelFactory(): PartnerCashbacksLauncherViewModelFactory

    fun getLoyaltyCategoriesLauncherViewModelFactory(): LoyaltyCategoriesLauncherViewModelFactory

    fun getLoyaltyProgramLauncherViewModelFactory(): LoyaltyProgramLauncherViewModelFactory

    /**
     * Returns ShortcutSettings, not a cashback dependency object.
     */
    fun getCashbackDependency(): ShortcutSettings

}
