/*
 * Receives the bonus input's texts, hint, amount, keyboard display and input reset.
 */
package bonuses2

import java.math.BigDecimal

interface BonusesViewContract {

    fun setPrimaryText(value: CharSequence)
    fun setSecondaryText(value: CharSequence)
    fun setHint(value: String)

    fun showKeyboard()
    fun resetInput()

    fun setAmount(amount: BigDecimal)
}
