/*
 * Hides the replenish-wallet hint for an account once its ruble balance passes a fixed threshold,
 * by writing false into that account's prefs; balances in other currencies leave the prefs
 * unchanged.
 */
package ru.quasano.money.utils

import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import ru.quasano.money.App
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.core.model.Currency

object BalanceSettingsHelper {

    private val threshold = BigDecimal(50)

    /**
     * Updates account settings related to balance.
     */
    @JvmStatic
    fun updateAccountSettings(accountInfo: AccountInfo) {
        if (isAboveThreshold(accountInfo.balance) && accountInfo.currency == Currency.RUB) {
            App.getAnalyticsConfig().createAccountPrefs(App.getInstance(), accountInfo.id)
                .isShowReplenishWalletHint
                .setValue(false)
        }
    }

    /**
     * Strictly greater: a balance of exactly 50, or 50.00 since BigDecimal comparison ignores
     * scale, is not above the threshold, while 50.01 is.
     */
    fun isAboveThreshold(balance: BigDecimal): Boolean = balance > threshold
}
