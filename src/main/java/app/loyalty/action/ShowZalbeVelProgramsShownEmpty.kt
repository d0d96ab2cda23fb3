/*
 * Emits a ZalbeVelPrograms effect with a null program type. Unlike showZalbeVelProgramsShown, it
 * takes no action.
 */
package app.loyalty.action

import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.impl.LoyaltyProgramLauncherBusinessLogic

internal suspend fun LoyaltyProgramLauncherBusinessLogic.showZalbeVelProgramsShownEmpty() {
    return showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(null))
}
