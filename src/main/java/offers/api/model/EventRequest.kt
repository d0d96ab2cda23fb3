/*
 * Request body sending a batch of Event items under one impressionId and metrikaUuid, serialised
 * by Gson with those keys and compared by value.
 */
package offers.api.model

import offers2.Event

class EventRequest(
    @com.google.gson.annotations.SerializedName("impressionId")
    private val impressionId: String,
    @com.google.gson.annotations.SerializedName("metrikaUuid")
    private val metrikaUuid: String,
    @com.google.gson.annotations.SerializedName("items")
    private val items: List<Event>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false

        if (impressionId != other.impressionId) return false
        if (metrikaUuid != other.metrikaUuid) return false
        // List equality is element by element and order-sensitive, so it depends on Event's own
        // equals and on items being in the same order.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = impressionId.hashCode()
        result = 31 * result + metrikaUuid.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventRequest(impressionId=$impressionId, metrikaUuid=$metrikaUuid, items=$items)"
    }


}
