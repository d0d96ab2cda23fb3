/*
 * Executes an IdentificationInfoCommand by reading citizenships from the repository and passing
 * that outcome straight to the command's transform.
 */
package app.commands2

import identification.data.CitizenshipRepository

class IdentificationInfoCommandExecutor<ACTION : Any>(private val identificationInfoRepository: CitizenshipRepository) :
    CommandExecutor<ACTION, IdentificationInfoCommand<ACTION>> {

    override suspend fun execute(command: IdentificationInfoCommand<ACTION>): ACTION {
        return command.transform(identificationInfoRepository.citizenships)
    }
}
