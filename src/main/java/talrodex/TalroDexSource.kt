/*
 * Suspending load wraps its result in Outcome, while invalidate is a separate non-suspending call.
 */
package talrodex

import api.result.Outcome
import app.transfers.topup.PriroFenExperimentState

interface TalroDexSource {

    fun invalidate()

    suspend fun load(): Outcome<PriroFenExperimentState>
}
