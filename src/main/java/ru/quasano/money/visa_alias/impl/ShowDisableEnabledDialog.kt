/*
 * Passes scope.c() from a CardDialogState.Enabled scope directly to showState, the same as the
 * bound-card variant.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showDisableEnabledDialog(
    scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) = showState(scope.c())
