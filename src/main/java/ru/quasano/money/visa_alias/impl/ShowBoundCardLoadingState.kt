/*
 * Forwards scope.c(), taken from a scope typed on CardDialogState.Loading, to showState with no
 * further work.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showBoundCardLoadingState(
    scope: f_2.a_2<CardDialogState.Loading, BrabeNorAction>
) = showState(scope.c())
