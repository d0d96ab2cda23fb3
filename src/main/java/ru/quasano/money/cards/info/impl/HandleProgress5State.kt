/*
 * Passes the result of scope.c() to showState and returns the action that showState gives back.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.packageDetailsState(scope: f_2.a_2<CardScreenState.Content, CardScreenAction>): CardScreenAction {
    return showState(scope.c())
}
