/*
 * Represents the loading, content, content-while-loading and error states, and each one carries an
 * AllOffersDomainModel. The progress and error states allow that model to be null, while both
 * content states require it.
 */
package pz

import api.error.Failure

sealed class AllOffersState {

    /**
     * This is an exhaustive when over the sealed subclasses, and it yields their shared model.
     * Adding a new subclass without a branch here fails to compile.
     */
    val model: AllOffersDomainModel?
        get() = when (this) {
            is AllOffersProgress -> domainModel
            is AllOffersContent -> domainModel
            is AllOffersContentWithProgress -> domainModel
            is AllOffersError -> domainModel
        }

    data class AllOffersProgress(
        val domainModel: AllOffersDomainModel?
    ) : AllOffersState()

    data class AllOffersContentWithProgress(
        val domainModel: AllOffersDomainModel
    ) : AllOffersState()

    data class AllOffersContent(
        val domainModel: AllOffersDomainModel
    ) : AllOffersState()

    data class AllOffersError(
        val domainModel: AllOffersDomainModel?,
        val failure: Failure
    ) : AllOffersState()
}
