/*
 * Gson model of an event on an offer, naming the event type, offer id and placement.
 */
package offers2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.offers.api.model.EventType
import ru.quasano.money.offers.api.model.OfferPlaceType

/**
 * Position defaults to null, so it can be left out when building an instance in code.
 */
data class Event(
	@SerializedName("eventType")
	val eventType: EventType?,
	@SerializedName("offerId")
	val offerId: String,
	@SerializedName("position")
	val position: Int? = null,
	@SerializedName("place")
	val place: OfferPlaceType?
)
