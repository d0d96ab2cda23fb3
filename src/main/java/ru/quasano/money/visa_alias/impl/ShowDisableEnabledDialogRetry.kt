/*
 * Identical to showDisableEnabledDialog: scope.c() from an Enabled-typed scope is passed directly
 * to showState.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showDisableEnabledDialogRetry(
    scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) = showState(scope.c())
