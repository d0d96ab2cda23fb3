package bonuses2

import app.common.action.ViewLifecycle
import java.math.BigDecimal

/**
 * Drives the bonus amount input attached to a BonusesView2.
 */
interface BonusesPresenter : ViewLifecycle<BonusesView2> {
    fun reset()
    fun setBonusesAmount(amount: BigDecimal)
    fun next()
    fun onConfirm()
}
