/*
 * Uses an expression body but, like the other state handlers, forwards scope.c() to showState
 * unchanged.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenState
import ru.evtatia.sdk.march.f_2

internal suspend fun CardInfoBusinessLogic.cardContentState(scope: f_2.a_2<CardScreenState.Content, CardScreenAction>): CardScreenAction =
    showState(scope.c())
