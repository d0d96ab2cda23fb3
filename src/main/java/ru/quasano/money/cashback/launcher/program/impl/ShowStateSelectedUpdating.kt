/*
 * For a scope typed on LoyaltyProgramSelectedUpdating, forwards the result of scope.c() to
 * showState and returns the action it gives back, adding no logic of its own.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showStateSelectedUpdating(
    scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating, LoyaltyProgramAction>
): LoyaltyProgramAction {
    return showState(scope.c())
}
