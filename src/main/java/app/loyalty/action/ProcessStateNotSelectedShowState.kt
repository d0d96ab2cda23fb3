/*
 * Passes the reducer's current state to showState and returns the resulting action.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.Reducer
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

/**
 * The scope's type lets this run only for reducer scopes whose state is
 * LoyaltyProgramNotSelectedUpdating. The action from showState is returned unchanged.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.processStateNotSelectedShowState(
        scope: Reducer.ReducerScope<LoyaltyProgramLauncherState.LoyaltyProgramNotSelectedUpdating, LoyaltyProgramAction>
): LoyaltyProgramAction {
    return showState(scope.state)
}
