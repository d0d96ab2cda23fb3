/*
 * Forwards scope.c(), taken from a scope typed on CardDialogState.Enabled, to showState unchanged.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showBoundCardEnabledDialog(
    scope: f_2.a_2<CardDialogState.Enabled, BrabeNorAction>
) = showState(scope.c())
