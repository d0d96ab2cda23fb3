/*
 * Executes a BooleanCommand by feeding the remote-config alerts enabled flag into the command's
 * transform.
 */
package app.commands2

import app.remoteconfig.RemoteConfigProvider

class BooleanCommandExecutor<ACTION : Any>(private val applicationConfig: RemoteConfigProvider) :
    CommandExecutor<ACTION, BooleanCommand<ACTION>> {

    override suspend fun execute(command: BooleanCommand<ACTION>): ACTION {
        return command.transform(applicationConfig.alerts.enabled)
    }
}
