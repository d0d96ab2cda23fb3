/*
 * Reads the Updating state held by the reducer scope, passes it to showState, and returns whatever
 * LoyaltyProgramAction showState produces as the next action.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.Reducer

internal suspend fun LoyaltyProgramLauncherBusinessLogic.processErrorShowUpdating(
    scope: Reducer.ReducerScope<LoyaltyProgramLauncherState.Updating, LoyaltyProgramAction>,
): LoyaltyProgramAction = showState(scope.state)
