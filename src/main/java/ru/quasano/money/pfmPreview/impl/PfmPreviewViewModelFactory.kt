/*
 * Builds the PFM preview ViewModel by passing d a tag, the Loading state paired with a
 * GetPfmCommand, and the business-logic reducer. It also passes a command processor bound to the
 * repository and filters.
 */
package ru.quasano.money.pfmPreview.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.BudgetRepository
import app.loadstate.ScreenState
import app.response.toResult
import pfm.GetPfmCommand
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfmPreview.commands.PfmPreviewCommandProcessor
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

class PfmPreviewViewModelFactory(repository: BudgetRepository, filters: FennoLiaFilters) : ViewModelProvider.NewInstanceFactory() {

    private val repository: BudgetRepository
    private val filters: FennoLiaFilters

    /**
     * The constructor arguments are kept in private fields so that create can build a processor
     * from them on every call.
     */
    init {
        this.repository = repository
        this.filters = filters
    }

    /**
     * Each call creates a new PfmPreviewBusinessLogic and PfmPreviewCommandProcessor and passes
     * their invoke methods as function references.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       return d(
            "PfmPreview",
            i_2.c(ScreenState.Loading,  GetPfmCommand(::toResult)),
            PfmPreviewBusinessLogic()::invoke,
            PfmPreviewCommandProcessor(repository, filters)::invoke
        ) as T
    }

    companion object
}
