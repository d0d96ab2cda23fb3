/*
 * Has the same body as showStateNotSelected for a LoyaltyProgramNotSelected scope: the result of
 * scope.c() goes to showState, whose action is returned.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showStateNotSelectedAfterEffect(
    scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramNotSelected, LoyaltyProgramAction>
): LoyaltyProgramAction {
    return showState(scope.c())
}
