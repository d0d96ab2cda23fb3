package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.Reducer

/**
 * Redirects to corresponding card screen state.
 */
internal suspend fun CardInfoBusinessLogic.runCardActionStep(
    scope: Reducer.ReducerScope<CardScreenState.Progress, CardScreenAction>
): CardScreenAction = showState(scope.state)
