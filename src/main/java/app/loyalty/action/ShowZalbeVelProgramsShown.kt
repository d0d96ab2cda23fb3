package app.loyalty.action

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

/**
 * Casts unchecked: any action other than ZalbeVelPrograms throws ClassCastException before the
 * effect is shown.
 */
internal suspend fun LoyaltyProgramLauncherBusinessLogic.showZalbeVelProgramsShown(action: LoyaltyProgramAction) {
    return showEffect(
        LoyaltyProgramEffect.ZalbeVelPrograms(
            (action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType
        )
    )
}
