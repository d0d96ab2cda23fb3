/*
 * Runs design-settings commands. LoadCardOptions fetches options from CardIssuingService using its
 * media and preset parameters, then maps the result through the command's transform into a
 * DesignSettingsAction. Any other command throws IllegalStateException.
 */
package ru.quasano.money.cards.order.designSettings.command

import contract.DesignSettingsAction
import cards.issuing.CardIssuingService
import ru.evtatia.sdk.march.Command

internal class DesignSettingsCommandProcessor(
    private val repository: CardIssuingService
) {
    suspend operator fun invoke(command: Command<*, DesignSettingsAction>): DesignSettingsAction {
        return when (command) {
            is DesignSettingsCommand.LoadCardOptions<*> -> {
                // The star-projected transform returns an untyped value, so a cast is needed; if a
                // transform returns some other type, the cast throws ClassCastException.
                command.transform(
                    repository.getCardOptions(
                        media = command.media,
                        presetParameters = command.presetParameters
                    )
                ) as DesignSettingsAction
            }
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
