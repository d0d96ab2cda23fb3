package app.res

import offers3.OfferApi

/**
 * Receives the API once it has been created.
 */
interface OfferServiceConsumer{
    fun onServiceCreated(service: OfferApi)
}
