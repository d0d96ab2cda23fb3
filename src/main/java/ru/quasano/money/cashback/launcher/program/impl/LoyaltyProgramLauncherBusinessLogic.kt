package ru.quasano.money.cashback.launcher.program.impl

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import cashback.loyalty.LoyaltyProgramUseCase
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

/**
 *    Loyalty program launcher bl
 */
internal class LoyaltyProgramLauncherBusinessLogic(
    val useCase: LoyaltyProgramUseCase,
    val showEffect: suspend (LoyaltyProgramEffect) -> Unit,
    val showState: suspend (LoyaltyProgramLauncherState) -> LoyaltyProgramAction
) {

    internal suspend fun loadLoyaltyPrograms() = useCase.loadLoyaltyPrograms()

    /**
     * Takes the program from a LoyaltyProgramChanged state, so it can only be called once a
     * program change has been recorded.
     */
    internal suspend fun loadCurrentProgram(
        state: LoyaltyProgramLauncherState.LoyaltyProgramChanged
    ) = useCase.loadCurrentProgram(state.currentLoyaltyProgram)

    /**
     * Each showState variant passes the scope's current state, read through c(), to showState and
     * returns the action it produces, so every state kind is rendered by the same callback.
     */
    internal suspend fun showStateChanged(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramChanged, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateNotSelected(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramNotSelected, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateSelected(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelected, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateSelectedUpdating(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateError(
        scope: f_2.a_2<LoyaltyProgramLauncherState.Error, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    /**
     * Only an ZalbeVelPrograms action is accepted; any other action makes the cast throw
     * ClassCastException before an effect is shown.
     */
    internal suspend fun showZalbeVelPrograms(action: LoyaltyProgramAction) {
        val loyaltyProgramType = (action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType
        showEffect(LoyaltyProgramEffect.ZalbeVelProgramsShown(loyaltyProgramType))
    }

    /**
     * Emits Dismiss as a one-shot effect and leaves the state unchanged.
     */
    internal suspend fun dismissEffect() = showEffect(LoyaltyProgramEffect.Dismiss)
}
