/*
 * Supplies Moxy with a new MigrationView$$State whenever a view state for MigrationPresenter is
 * requested.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MigrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MigrationView$$State`()
    }
}
