/*
 * Presenter for entering how many bonuses to spend on a payment: it holds the current amount,
 * checks it against the payment amount, the min and max bounds and the available bonuses, and
 * pushes the resulting texts, hint and amount to the view through onView. An analytics event is
 * sent once, when the presenter is built. setBonusesAmount stores a new amount and recomputes the
 * description in letterColor, onConfirm fills the primary text and hint and recomputes it in
 * secondaryColor, and reset zeroes the amount and pushes it through next.
 */
package ru.quasano.money.payments.bonuses

import analytics4.AnalyticsListener
import bonuses2.BonusesPresenter as BonusesPresenterContract
import bonuses2.BonusesTextFormatter
import bonuses2.BonusesViewContract
import app.common.action.Runners
import java.math.BigDecimal
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.arch.AbstractPresenter

class BonusesPresenter(
    private var bonusesAmount: BigDecimal,
    private val minBonusesAmount: BigDecimal,
    private val maxBonusesAmount: BigDecimal,
    private val availableBonusesAmount: BigDecimal,
    private val paymentAmount: BigDecimal,
    private val resourceManager: BonusesTextFormatter,
    analyticSender: AnalyticsListener,
    appExecutors: Runners
) : AbstractPresenter<BonusesViewContract>(appExecutors), BonusesPresenterContract {

    /**
     * Both colors are read from the formatter on first use and cached for the presenter's
     * lifetime.
     */
    private val secondaryColor: Int by lazy {
        resourceManager.availableColor
    }
    private val letterColor: Int by lazy {
        resourceManager.limitColor
    }

    init {
        analyticSender.onEvent(AnalyticsEvent("EnterBonusAmount"))
    }

    private fun updateBonusesDescription(errorColor: Int) {
        // The usable ceiling is the smaller of the two, e.g. max 500 and available 300 give 300.
        val maxAvailableAmount = minOf(maxBonusesAmount, availableBonusesAmount)
        // Either bound is out of range only when it differs from the fragment's default value
        val isMinimumReached =
            bonusesAmount.compareTo(minBonusesAmount) < 0 && maxBonusesAmount != BonusesFragment.MAX_AMOUNT_LIMIT
        // compareTo ignores BigDecimal scale, so 1.0 and 1.00 count as equal here.
        val isMaxAvailableReached = bonusesAmount.compareTo(maxAvailableAmount) > 0 &&
                minBonusesAmount != BonusesFragment.ZERO_AMOUNT
        onView {
            showKeyboard()
        }

        // The first matching branch wins, so going over the payment amount is reported before any
        // range error; e.g. payment 200, amount 250, max 500 yields formatMaximum(500).
        val message: CharSequence = when {
            bonusesAmount.compareTo(paymentAmount) > 0 ->
                resourceManager.formatMaximum(maxBonusesAmount, errorColor)
            isMinimumReached || isMaxAvailableReached ->
                resourceManager.formatRange(minBonusesAmount, maxBonusesAmount, errorColor)
            bonusesAmount.compareTo(maxAvailableAmount) > 0 ->
                resourceManager.formatMaxAvailable(maxAvailableAmount, maxBonusesAmount, errorColor)
            bonusesAmount.compareTo(minBonusesAmount) < 0 ->
                resourceManager.formatMinimum(minBonusesAmount, errorColor)
            else -> {
                // Only a valid amount resets the input; every error branch leaves it as typed.
                onView {
                    resetInput()
                }
                resourceManager.formatRemainder(bonusesAmount, paymentAmount)
            }
        }
        onView {
            setSecondaryText(message)
        }
    }

    override fun next() {
        onView {
            setAmount(bonusesAmount)
        }
    }

    override fun onConfirm() {
        onView {
            setPrimaryText(resourceManager.formatAvailable(availableBonusesAmount))
        }
        onView {
            // toInt drops the fraction, so 12.7 shows as the hint "12".
            setHint(bonusesAmount.toInt().toString())
        }
        updateBonusesDescription(secondaryColor)
    }

    override fun reset() {
        // reset only pushes the zero amount to the view; the description text is not recomputed.
        bonusesAmount = BigDecimal.ZERO
        next()
    }

    override fun setBonusesAmount(amount: BigDecimal) {
        bonusesAmount = amount
        updateBonusesDescription(letterColor)
    }
}
