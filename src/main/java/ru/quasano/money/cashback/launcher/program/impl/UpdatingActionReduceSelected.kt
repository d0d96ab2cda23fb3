package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

/**
 * Selected state is not reduced further here; its current state goes straight to showState, whose
 * action is returned.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.updatingActionReduceSelected(
    scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelected, LoyaltyProgramAction>
): LoyaltyProgramAction {
    // Hands the scope's current state to showState and returns the resulting action
    return showState(scope.c())
}
