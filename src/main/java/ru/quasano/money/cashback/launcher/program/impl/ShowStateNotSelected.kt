/*
 * For a scope typed on LoyaltyProgramNotSelected, hands the value from scope.c() to showState and
 * returns its resulting action unchanged.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showStateNotSelected(
    scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramNotSelected, LoyaltyProgramAction>
): LoyaltyProgramAction {
    return showState(scope.c())
}
