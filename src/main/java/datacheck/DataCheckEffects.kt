package datacheck

import app.confirm.state.ConfirmInnAction

interface DataCheckEffects {

    /** Actions to perform when identification successfully finished */
    suspend fun onIdentificationFinished(isOnboardingInProgress: Boolean): ConfirmInnAction

    /**
     * Returns the state produced by confirming the INN of the request with this id.
     */
    suspend fun checkRequestStatus(requestId: String): ConfirmInnAction
}
