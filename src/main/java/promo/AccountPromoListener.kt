/*
 * Receives an account to act on; AccountPromoStore uses it to reset that account's promo
 * preferences.
 */
package promo

import ru.quasano.money.account.YmAccount

interface AccountPromoListener {
    fun accept(account: YmAccount)
}
