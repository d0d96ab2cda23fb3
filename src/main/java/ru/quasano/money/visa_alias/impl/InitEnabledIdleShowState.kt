/*
 * Passes scope.c() to showState for a scope typed to CardDialogState.IdleDialog and
 * BrabeNorAction.
 */
package ru.quasano.money.visa_alias.impl

import ru.evtatia.sdk.march.f_2
import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction

internal suspend fun BrabeNorBusinessLogic.initEnabledIdleShowState(
    scope: f_2.a_2<CardDialogState.IdleDialog, BrabeNorAction>,
) = showState(scope.c())
