/*
 * Declares a callback that hands an already built OffersApi to whoever implements it.
 */
package app.res

import offers3.OffersApi

interface OfferServiceConsumer{
    fun onServiceCreated(service: OffersApi)
}
