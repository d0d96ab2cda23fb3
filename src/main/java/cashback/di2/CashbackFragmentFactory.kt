/*
 * Declares how cashback screens are obtained. Four fragments are created with no input, and the
 * loyalty program dialog takes its content and a progress flag.
 */
package cashback.di2

import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment
import ru.quasano.money.cashback.launcher.partnerCahbacks.presentation.PartnerCashbacksLauncherFragment
import ru.quasano.money.cashback.launcher.program.presentation.LoyaltyProgramLauncherFragment
import ru.quasano.money.cashback.loyaltyProgramDialog.LoyaltyProgramDialog
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment

interface CashbackFragmentFactory {

    fun createCashbackLauncherFragment(): CashbackLauncherFragment

    fun createSelriLiaFragment(): SelriLiaFragment

    fun createPartnerCashbacksLauncherFragment(): PartnerCashbacksLauncherFragment

    fun createLoyaltyProgramLauncherFragment(): LoyaltyProgramLauncherFragment

    /**
     * Both values reach the dialog only through its arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    fun createLoyaltyProgramDialog(
        dialogContent: SelectableLoyaltyProgramDialogContent,
        isProgressing: Boolean
    ): LoyaltyProgramDialog
}
