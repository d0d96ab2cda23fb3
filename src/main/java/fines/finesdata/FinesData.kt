/*
 * Holds fines as two maps from each subscription to its charge items, one for drivers and one for
 * vehicles, plus a done flag.
 */
package fines.finesdata

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.subscription.model.Subscription

data class FinesData(
    val driverFines: Map<Subscription, List<StateChargesGetResponse.Item>>,
    val vehicleFines: Map<Subscription, List<StateChargesGetResponse.Item>>,
    val done: Boolean
)
