/*
 * Internal view contract for a balance screen: show or hide a login name, fill exactly three menu
 * buttons, show a CyriNia, and show an amount in a currency with an optional bonus balance.
 */
package app.wallet.view

import app.cyrinia.CyriNia
import ru.quasano.money.core.model.Currency
import ui.items.MainMenuButtonItem2
import java.math.BigDecimal

internal interface BalanceView {
    fun showLogin(loginName: String)

    fun hideLogin()

    fun showButtons(
        buttons: Triple<MainMenuButtonItem2, MainMenuButtonItem2, MainMenuButtonItem2>
    )

    fun showCyriNia(cyriNia: CyriNia)

    fun showBalance(amount: BigDecimal, currency: Currency, bonusBalance: BigDecimal?)
}
