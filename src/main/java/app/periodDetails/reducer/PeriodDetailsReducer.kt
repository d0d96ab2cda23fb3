/*
 * Maps the current screen state and an action to a new state, plus an optional command to run and
 * an optional effect.
 */
package app.periodDetails.reducer

import ru.quasano.money.pfm.periodDetails.ScreenState
import ru.evtatia.sdk.march.Command

interface PeriodDetailsReducer : (ScreenState, PeriodDetailsAction) -> Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?> {
    override fun invoke(state: ScreenState, action: PeriodDetailsAction): Triple<ScreenState, Command<*, PeriodDetailsAction>?, PeriodDetailsEffect?>
}
