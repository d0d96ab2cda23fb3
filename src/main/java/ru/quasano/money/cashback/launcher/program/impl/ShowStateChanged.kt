/*
 * For a scope typed on LoyaltyProgramChanged, passes what scope.c() returns to showState and
 * returns the action showState yields.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showStateChanged(
    scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramChanged, LoyaltyProgramAction>
): LoyaltyProgramAction {
    return showState(scope.c())
}
