/*
 * Response carrying card recommendations, a success page and an optional success interface. Gson
 * fills it, and each field has a public getter and a private setter.
 */
package cards.issuance.model

import app.cards.issuance2.CardIssuanceSuccessPage
import app.cards.issuance2.CardOrderSuccessInterface
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.issuance.model.CardIssuanceRecommendations
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

class RecommendationsResponse {

    /**
     * The list is read through AdaptiveListDeserializer rather than Gson's default list handling,
     * and it keeps its null initializer when the key is absent.
     */
    @SerializedName("recommendations")
    @JsonAdapter(AdaptiveListDeserializer::class)
    var recommendations: List<CardIssuanceRecommendations>? = null
        private set

    /**
     * Unlike the nullable fields, successPage is lateinit with no default. A response without it
     * throws on equals, hashCode or toString.
     */
    @SerializedName("successPage")
    lateinit var successPage: CardIssuanceSuccessPage
        private set

    /**
     * Binds the JSON key interface to a property with a different name; the property stays null
     * when the key is absent.
     */
    @SerializedName("interface")
    var successInterface: CardOrderSuccessInterface? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecommendationsResponse) {
            return false
        }
        if (recommendations != other.recommendations) {
            return false
        }
        if (successPage != other.successPage) {
            return false
        }
        if (successInterface != other.successInterface) {
            return false
        }
        return true
    }

    /**
     * Null fields contribute 0, so two responses whose lists are both null and whose other fields
     * are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = recommendations?.hashCode() ?: 0
        result = 31 * result + successPage.hashCode()
        result = 31 * result + (successInterface?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendationsResponse(recommendations=$recommendations, successPage=$successPage, successInterface=$successInterface)"
    }
}
