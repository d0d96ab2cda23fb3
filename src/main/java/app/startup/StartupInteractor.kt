package app.startup

import app.screen.state3.LoadState

/**
 * Work of the app start behind the entry-point screen.
 */
interface StartupInteractor {

    /**
     * Syncs the A/B experiments on the app start and returns the next action of the entry-point
     * logic: Initial for a later start, Loading for a changed account or a failed sync, Completed
     * for a successful one.
     *
     * @param isFirstStart whether the entry-point screen is created for the first time
     * @param isAccountChanged whether the start follows a change of the current account
     */
    suspend fun syncABExperiments(isFirstStart: Boolean, isAccountChanged: Boolean): LoadState
}
