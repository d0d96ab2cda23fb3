/*
 * Hands output.c() of an output typed on the Content state to showState, and returns the screen
 * action that showState gives back.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.showContentState(
    output: f_2.a_2<CardScreenState.Content, CardScreenAction>
): CardScreenAction {
    return showState(output.c())
}
