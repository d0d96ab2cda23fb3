/*
 * Models the partner list as a closed set of states: initial, loading, error and content.
 */
package partners

import api.error.Failure
import app.loyalty.mapping.CashbackPartner

sealed class PartnersState {

    object PartnersInitial : PartnersState()

    object PartnersLoading : PartnersState()

    data class Error(val failure: Failure) : PartnersState()

    data class Content(val partners: List<CashbackPartner>) : PartnersState()

    data class ContentWithProgress(val partners: List<CashbackPartner>) : PartnersState()

    /**
     * True for plain loading and also for content being refreshed, so progress can show over
     * partners already loaded.
     */
    fun showsProgress() = this is PartnersLoading || this is ContentWithProgress
}
