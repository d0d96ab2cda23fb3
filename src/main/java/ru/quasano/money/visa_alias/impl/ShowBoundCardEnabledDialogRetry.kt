/*
 * The body matches showBoundCardEnabledDialog exactly: scope.c() from an Enabled-typed scope goes
 * straight to showState.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showBoundCardEnabledDialogRetry(
    scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) = showState(scope.c())
