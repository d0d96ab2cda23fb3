package abtesting

import api.result.Outcome

/**
 * Source of the A/B experiments' results.
 */
interface AbTestingRepository {

    /**
     * Loads the results of the named experiments and keeps them in the experiment store.
     *
     * @param names experiment names; null or empty requests all known experiments
     * @return Success once the results are stored, Failure when they could not be loaded
     */
    suspend fun syncABExperimentsData(names: List<String>?): Outcome<Unit>
}
