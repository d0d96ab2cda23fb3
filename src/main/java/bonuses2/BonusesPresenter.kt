package bonuses2

import app.common.action.ViewLifecycle
import java.math.BigDecimal

/**
 * Drives the bonus amount input attached to a BonusesViewContract.
 */
interface BonusesPresenter : ViewLifecycle<BonusesViewContract> {
    fun reset()
    fun setBonusesAmount(amount: BigDecimal)
    fun next()
    fun onConfirm()
}
