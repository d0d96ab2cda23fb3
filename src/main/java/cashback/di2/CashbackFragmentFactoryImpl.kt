/*
 * Implements CashbackFragmentFactory by calling each fragment's no-argument constructor. Only the
 * loyalty program dialog gets inputs, which are packed into an arguments Bundle before it is
 * returned.
 */
package cashback.di2

import android.os.Bundle
import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment

class CashbackFragmentFactoryImpl : CashbackFragmentFactory {
    /**
     * Each call returns a fresh instance, and none of these fragments is cached or given
     * arguments.
     */
    override fun createCashbackLauncherFragment() = CashbackLauncherFragment()
    override fun createSelriLiaFragment() = SelriLiaFragment()
    override fun createPartnerCashbacksLauncherFragment() = PartnerCashbacksLauncherFragment()
    override fun createLoyaltyProgramLauncherFragment() = LoyaltyProgramLauncherFragment()
    override fun createLoyaltyProgramDialog(
        dialogContent: SelectableLoyaltyProgramDialogContent,
        isProgressing: Boolean
    ): LoyaltyProgramDialog {
        val fragment = LoyaltyProgramDialog()
        val arguments = Bundle().apply {
            // dialogContent is stored under the key "programSource", not under a name matching the
            // parameter. Any code that reads this Bundle has to use these exact key strings.
            putParcelable("programSource", dialogContent)
            putBoolean("isProgressing", isProgressing)
        }
        // Set before the fragment is returned, so the arguments are in place before any caller
        // attaches it.
        fragment.arguments = arguments
        return fragment
    }

}
