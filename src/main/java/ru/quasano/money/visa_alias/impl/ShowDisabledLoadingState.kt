/*
 * Same body as showDisableLoadingState: the c() of a Loading-typed scope goes to showState
 * unchanged.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.BrabeNorAction
import ru.evtatia.sdk.march.f_2

private suspend fun BrabeNorBusinessLogic.showDisabledLoadingState(
    scope: f_2.a_2<CardDialogState.Loading, BrabeNorAction>
) = showState(scope.c())
