/*
 * Hands scope.c() from a CardDialogState.Loading scope straight to showState, exactly as
 * showDisabledLoadingState does.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showDisableLoadingState(
    scope: f_2.a_2<CardDialogState.Loading, BrabeNorAction>
) = showState(scope.c())
