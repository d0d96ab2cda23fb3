package ru.quasano.money.cards.info.impl

import cards.action.CardActionState
import cards.action.CardScreenState
import ru.evtatia.sdk.march.Reducer

/**
 * Redirects to corresponding card screen state.
 */
internal suspend fun CardInfoBusinessLogic.runCardActionStep(
    scope: Reducer.ReducerScope<CardScreenState.Progress, CardActionState>
): CardActionState = showState(scope.state)
