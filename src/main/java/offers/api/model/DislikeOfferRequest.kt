/*
 * Request body carrying a passport uid, a dislike action, a campaign id and a view id under
 * matching Gson keys. Equality and hashing use all four fields, so requests that differ only in
 * action are distinct.
 */
package offers.api.model

import ru.quasano.money.offers.api.model.DislikeActionType

class DislikeOfferRequest(
    @com.google.gson.annotations.SerializedName("passportUid")
    private val passportUid: String,
    @com.google.gson.annotations.SerializedName("action")
    private val action: DislikeActionType,
    @com.google.gson.annotations.SerializedName("campaignId")
    private val campaignId: String,
    @com.google.gson.annotations.SerializedName("viewId")
    private val viewId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DislikeOfferRequest) return false

        if (passportUid != other.passportUid) return false
        if (action != other.action) return false
        if (campaignId != other.campaignId) return false
        if (viewId != other.viewId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes left to right: ((passportUid·31 + action)·31 + campaignId)·31 +
        // viewId, using each field's hashCode and wrapping on Int overflow.
        var result = passportUid.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + viewId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DislikeOfferRequest(passportUid=$passportUid, action=$action, campaignId=$campaignId, viewId=$viewId)"
    }
}
