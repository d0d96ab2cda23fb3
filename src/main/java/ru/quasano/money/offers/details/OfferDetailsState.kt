/*
 * Describes the offer details screen as one of four states: loading and error hold only the
 * offer's IDDomainModel, while both content states hold the loaded OfferDomainModel.
 */
package ru.quasano.money.offers.details

import api.error.Failure
import app.offers.model.OfferScreenModel.IDDomainModel
import app.offers.model.OfferScreenModel.OfferDomainModel

sealed class OfferDetailsState {
    data class Content(
        val offerDomainModel: OfferDomainModel
    ) : OfferDetailsState()

    data class Progress(
        val idDomainModel: IDDomainModel
    ) : OfferDetailsState()

    data class ContentWithAcceptProgress(
        val offerDomainModel: OfferDomainModel
    ) : OfferDetailsState()

    data class Error(
        val idDomainModel: IDDomainModel,
        val failure: Failure
    ) : OfferDetailsState()
}
