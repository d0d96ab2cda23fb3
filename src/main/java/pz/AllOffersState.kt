package pz

import api.error.Failure

internal sealed class AllOffersState {

    /**
     * Progress and Error may carry a null model, so callers must handle null before any content is
     * loaded.
     */
    val model: AllOffersDomainModel?
        get() = when (this) {
            is Progress -> domainModel
            is Content -> domainModel
            is ContentWithProgress -> domainModel
            is Error -> domainModel
        }

    data class Progress(
        val domainModel: AllOffersDomainModel?
    ) : AllOffersState()

    /**
     * Used while refreshing over already loaded content, so the model is non-null.
     */
    data class ContentWithProgress(
        val domainModel: AllOffersDomainModel
    ) : AllOffersState()

    data class Content(
        val domainModel: AllOffersDomainModel
    ) : AllOffersState()

    data class Error(
        val domainModel: AllOffersDomainModel?,
        val failure: Failure
    ) : AllOffersState()
}
