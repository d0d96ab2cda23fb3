/*
 * Runs the commands of the PFM preview. Only a GetPfmCommand is accepted. It is answered with PFM
 * data loaded from the budget repository, using the filters given at construction.
 */
package ru.quasano.money.pfmPreview.commands

import repository.BudgetRepository
import pfm.GetPfmCommand
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import app.loadstate.LoadResult
import ru.evtatia.sdk.march.Command

class PfmPreviewCommandProcessor {

    private val repository: BudgetRepository
    private val filters: FennoLiaFilters

    constructor(repository: BudgetRepository, filters: FennoLiaFilters) {
        this.repository = repository
        this.filters = filters
    }

    suspend fun invoke(command: Command<*, out LoadResult>): LoadResult {
        // Any other command type fails with an IllegalStateException instead of being ignored.
        if (command !is GetPfmCommand<*>) {
            throw IllegalStateException("can't execute command $command")
        } else {
            // The repository data goes through the command's own transform, and the result is cast
            // to LoadResult.
            return command.transform(repository.loadPfm(filters)) as LoadResult
        }
    }
}
