package talrodex

import app.transfers.topup.ValsaNex

/**
 * Unlike TalroDexSource, loadStatus returns options directly with no Outcome wrapper.
 */
interface LandaZaStatusSource {

    suspend fun loadStatus(): ValsaNex
}
