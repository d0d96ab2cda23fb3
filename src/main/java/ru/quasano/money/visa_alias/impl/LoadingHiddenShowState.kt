/*
 * Passes scope.c() to showState for a scope typed to CardDialogState.HiddenDialog and
 * BrabeNorAction.
 */
package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

internal suspend fun BrabeNorBusinessLogic.loadingHiddenShowState(
    scope: f_2.a_2<CardDialogState.HiddenDialog, BrabeNorAction>,
) = showState(scope.c())
