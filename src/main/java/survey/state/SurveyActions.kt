/*
 * Contract for getting survey results as TransferAction values. Results come either from one-shot
 * suspend calls or as a stream from observeResults, and reset clears the contract's state.
 */
package survey.state

import kotlinx.coroutines.flow.Flow
import obrivik.TransferAction

interface SurveyActions {
    fun observeResults(): Flow<TransferAction>

    suspend fun fetchSurvey(): TransferAction

    suspend fun fetchSurveyFiltered(noIntentActions: Boolean): TransferAction

    suspend fun refreshSurvey(): TransferAction

    fun reset()
}
