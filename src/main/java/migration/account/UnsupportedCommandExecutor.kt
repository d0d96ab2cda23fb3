/*
 * Accepts no commands: every call throws IllegalStateException naming the given command.
 */
package migration.account

import ru.quasano.money.migration_account.MigrationOutcome
import ru.evtatia.sdk.march.Command

internal class UnsupportedCommandExecutor {

    suspend fun execute(command: Command<*, out MigrationOutcome>): MigrationOutcome {
        error("can't execute command $command")
    }
}
