/*
 * Replacement for the partner offers service (`offers-client/v1`): the offers of a place (all the recommended ones,
 * the saved ones, the ones a search finds), narrowed by the filters chosen, a page at a time; one offer by its id;
 * accepting an offer; the filters to choose from; the impression events of a page.
 */
package backend

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The partner offers that [backend] holds for its user. Every call needs the wallet's access token; an unknown one
 * gets 401, and an unknown offer 404, which the app's clients read as a failed call.
 */
class OfferCalls(private val backend: WalletBackend) : Calls {

    /** A partner's offer: [category] and [cashbackType] are the ids of the filters it falls under. */
    class Offer(
        val id: String,
        val merchant: String,
        val description: String,
        val percent: Int,
        val category: String,
        val cashbackType: String,
    )

    /** The partners' offers, in the order the service recommends them. */
    val offers = listOf(
        Offer("offer-1", "Book House", "10% cashback on books", 10, "books", "Money"),
        Offer("offer-2", "Green Grocer", "5% cashback on groceries", 5, "food", "Money"),
        Offer("offer-3", "Pizza Corner", "15% bonus points on pizza", 15, "food", "Bonus"),
        Offer("offer-4", "Cinema Star", "20% off cinema tickets", 20, "leisure", "Bonus"),
    )

    private val categories = mapOf("books" to "Books", "food" to "Food", "leisure" to "Leisure")
    private val cashbackTypes = mapOf("Money" to "Money", "Bonus" to "Bonus points")

    /** The impressions that the pages served opened, by id. */
    private val impressions = HashSet<String>()

    /** The offers the user accepted: each offer's id to the click id of its accept. */
    val accepted = ConcurrentHashMap<String, String>()

    override fun register() {
        backend.on("GET", "/api/offers-client/v1/offers") { call -> authorized(call) { page(call) } }
        backend.on("GET", "/api/offers-client/v1/offers/{id}") { call -> authorized(call) { offer(call) } }
        backend.on("POST", "/api/offers-client/v1/offers/{id}/accept") { call -> authorized(call) { accept(call) } }
        backend.on("GET", "/api/offers-client/v1/filters") { call -> authorized(call) { filters() } }
        backend.on("POST", "/api/offers-client/v1/events") { call -> authorized(call) { events(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /**
     * A page of the offers of `place`: the recommended ones (`AllRecommended`, `Main`, `MarketingCarousel`, the
     * home's popup, `MarketingPopupV2`, and the loyalty screen's, `LoyaltyMain`), the ones whose partner or
     * description holds `query` (`Search`), the accepted ones (`Saved`); each narrowed
     * to the `categories` and `cashbackTypes` asked, at most `limit` of them from the cursor `after`.
     */
    private fun page(call: Call): Answer {
        val place = call.params["place"]
        val limit = call.params["limit"]?.let { it.toIntOrNull() ?: 0 } ?: offers.size
        val from = call.params["after"]?.toIntOrNull() ?: 0
        if (place !in PLACES || limit < 1) return Answer.error(400, "illegal_params")
        val query = call.params["query"]?.trim().orEmpty()
        val categories = call.all("categories").flatMap { it.split(',') }.filter(String::isNotBlank)
        val types = call.all("cashbackTypes").flatMap { it.split(',') }.filter(String::isNotBlank)
        val found = offers.filter { offer ->
            when (place) {
                "Saved" -> accepted.containsKey(offer.id)
                "Search" -> query.isNotEmpty() &&
                    (offer.merchant.contains(query, true) || offer.description.contains(query, true))
                else -> true
            } && (categories.isEmpty() || offer.category in categories) && (types.isEmpty() || offer.cashbackType in types)
        }
        val items = found.drop(from).take(limit)
        val impressionId = UUID.randomUUID().toString().also { impressions += it }
        return Answer.json(
            mapOf(
                "items" to items.map(::json),
                "impressionId" to impressionId,
                "after" to (from + limit).takeIf { it < found.size }?.toString(),
            )
        )
    }

    private fun offer(call: Call): Answer {
        val id = call.path.substringAfterLast('/')
        return offers.firstOrNull { it.id == id }?.let { Answer.json(json(it)) }
            ?: Answer.error(404, "offer_not_found", id)
    }

    /**
     * Accepts the offer of the path, shown on a page this server opened (`impressionId`) or at a place: the offer with
     * its accept, whose link to the partner's shop carries the click id.
     */
    private fun accept(call: Call): Answer {
        val offer = offers.firstOrNull { it.id == call.path.split('/')[5] } ?: return Answer.error(404, "offer_not_found")
        val impressionId = call.json.get("impressionId")?.asString
        if (impressionId != null && impressionId !in impressions) return Answer.error(400, "illegal_param_impressionId")
        val click = accepted.getOrPut(offer.id) { UUID.randomUUID().toString() }
        val accept = mapOf(
            "id" to click, "createDate" to OffsetDateTime.now().toString(), "clickId" to click,
            "shopUrl" to "https://${offer.id}.shop/?click=$click"
        )
        return Answer.json(json(offer) + ("accept" to accept))
    }

    /** The filters the offers fall under: their categories and cashback types. */
    private fun filters(): Answer = Answer.json(
        mapOf(
            "categories" to categories.map { (id, title) -> mapOf("id" to id, "title" to title) },
            "cashbackTypes" to cashbackTypes.map { (id, title) -> mapOf("id" to id, "title" to title) },
        )
    )

    /** The events of a page's impression, which must be one this server opened. */
    private fun events(call: Call): Answer =
        if (call.json.get("impressionId")?.asString in impressions) Answer.json(emptyMap<String, Any>())
        else Answer.error(400, "illegal_param_impressionId")

    /** [offer] in the form the app's `Offer` reads: a percent discount at the partner's shop. */
    private fun json(offer: Offer) = mapOf(
        "id" to offer.id,
        "type" to "Promo",
        "merchant" to mapOf("name" to offer.merchant, "logoUrl" to "", "domain" to "${offer.id}.shop"),
        "shopUrl" to "https://${offer.id}.shop",
        "backgroundColor" to "#2E7D32",
        "backgroundImageUrl" to "",
        "fontColor" to "#FFFFFF",
        "description" to offer.description,
        "conditions" to "At ${offer.merchant}, paid from the wallet",
        "discount" to mapOf("type" to "Percent", "amount" to offer.percent.toString()),
        "displayType" to "Recommended",
        "offerCampaignStatus" to "Started",
        "advertisingType" to "Internal",
    )

    private companion object {
        val PLACES = setOf("Main", "AllRecommended", "MarketingCarousel", "MarketingPopupV2", "LoyaltyMain", "Saved", "Search")
    }
}
