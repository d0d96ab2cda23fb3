/*
 * Hands the Updating state held by the reducer scope to the business logic's showState and returns
 * the action it yields.
 */
package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.Reducer

private class SelectProgramInProcessUpdatingShowState(
    private val logic: LoyaltyProgramLauncherBusinessLogic,
    private val scope: Reducer.ReducerScope<LoyaltyProgramLauncherState.Updating, LoyaltyProgramAction>
) {
    /**
     * The state is read from the scope at invoke time, not when the object is built.
     */
    suspend operator fun invoke(): LoyaltyProgramAction = logic.showState(scope.state)
}
