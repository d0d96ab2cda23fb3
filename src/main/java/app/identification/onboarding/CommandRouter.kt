package app.identification.onboarding

import app.commands2.BooleanCommand
import app.commands2.CommandExecutor
import app.commands2.IdentificationInfoCommand
import ru.quasano.money.identification.onboarding.OnboardingIdentificationAction
import ru.evtatia.sdk.march.Command

/**
 * Routes each onboarding command to the executor that handles its type.
 */
class CommandRouter(
    private val identificationInfoExecutor: CommandExecutor<OnboardingIdentificationAction, IdentificationInfoCommand<OnboardingIdentificationAction>>,
    private val welradexMethodsExecutor: CommandExecutor<OnboardingIdentificationAction, BooleanCommand<OnboardingIdentificationAction>>,
) {

    /**
     * Dispatch is by command type. An IdentificationInfoCommand goes to the info executor and a
     * BooleanCommand goes to the welradex methods executor. Any other command type throws
     * IllegalStateException.
     */
    suspend fun execute(command: Command<*,
            OnboardingIdentificationAction>): OnboardingIdentificationAction {
        return when (command) {
            is IdentificationInfoCommand -> identificationInfoExecutor.execute(command)
            is BooleanCommand -> welradexMethodsExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
