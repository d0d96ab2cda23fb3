/*
 * Reducer type for the screen: from the current UiState and an action it returns the next state,
 * an optional command to run and an optional route.
 */
package app.qualavex.screen

import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.evtatia.sdk.march.Command

interface SpendingReducer :
    (UiState, QualaVexAction) -> Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> {

    override fun invoke(
        state: UiState,
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?>
}
