/*
 * Replacement for the wallet's loyalty cards service (`loyalty-cards/v2`): the partner shops whose cards the wallet
 * keeps, each with its card templates, and the user's store cards, listed page by page and added with a partner's
 * template and the card's number, in the form the app's DTOs (`cards.unknown`) read.
 */
package backend

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loyalty cards of [backend]'s user. The partner shops are the service's own; the user holds no card at first,
 * and each card added ([cards]) is kept for the run. Every call needs the wallet's access token; an unknown one gets
 * 401. A list asked with the `If-None-Match` of its current `ETag` gets 304, which the app reads as nothing changed.
 */
class LoyaltyCardCalls(private val backend: WalletBackend) : Calls {

    /** A card template of a partner shop: the barcode its cards carry and the partner's service phone. */
    class Template(val id: String, val title: String, val barcodeType: String, val phone: String)

    /** A partner shop whose cards the wallet keeps. */
    class Merchant(val slug: String, val title: String, val templates: List<Template>)

    /** A card the user added: a partner's [template] with its [number] and its barcode's content. */
    class Card(
        val id: String,
        val title: String,
        val merchant: Merchant?,
        val template: Template?,
        val number: String?,
        val barcodeType: String?,
        val barcodeContent: String?,
    )

    val merchants = listOf(
        Merchant("book-house", "Book House", listOf(Template("book-house-club", "Readers' club", "Ean13", "+7 495 100-10-10"))),
        Merchant("green-grocer", "Green Grocer", listOf(Template("green-grocer-card", "Fresh card", "Code128", "+7 495 200-20-20"))),
        Merchant("pizza-corner", "Pizza Corner", listOf(Template("pizza-corner-points", "Pizza points", "Qr", "+7 495 300-30-30"))),
    )

    /** The user's cards, in the order added. */
    val cards = CopyOnWriteArrayList<Card>()

    override fun register() {
        backend.on("GET", "$ROOT/merchants") { call ->
            authorized(call) { page(call, merchants.map(::json), merchants.joinToString { it.slug }) }
        }
        backend.on("GET", "$ROOT/cards") { call -> authorized(call) { page(call, cards.map(::json), cards.joinToString { it.id }) } }
        backend.on("POST", "$ROOT/cards") { call -> authorized(call) { add(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /**
     * At most `limit` of [items] from the cursor `after`, with the `ETag` of the whole list ([content] names what it
     * holds); 304 when the app already holds that list.
     */
    private fun page(call: Call, items: List<Any>, content: String): Answer {
        val etag = "\"${content.hashCode().toUInt().toString(16)}\""
        if (call.headers["if-none-match"] == etag) return Answer(304, "", headers = mapOf("ETag" to etag))
        val limit = call.params["limit"]?.toIntOrNull() ?: items.size
        val from = call.params["after"]?.toIntOrNull() ?: 0
        if (limit < 1 || from < 0) return Answer.error(400, "illegal_params")
        val body = mapOf("items" to items.drop(from).take(limit), "after" to (from + limit).takeIf { it < items.size }?.toString())
        return Answer(200, Answer.json(body).body, headers = mapOf("ETag" to etag))
    }

    /**
     * A card added: a partner's card (`slug`, `templateId`) or one of another shop (`cardTitle`), with a `number` of
     * 4 to 19 digits or a barcode's content; an unknown partner or template, or a card with neither, is refused.
     */
    private fun add(call: Call): Answer {
        val body = call.json
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString?.takeIf(String::isNotBlank)
        val number = text("number")
        val barcode = text("barcodeContent")
        if (number == null && barcode == null) return Answer.error(400, "illegal_param_number")
        if (number != null && !number.matches(Regex("[0-9]{4,19}"))) return Answer.error(400, "illegal_param_number")
        val slug = text("slug")
        val merchant = slug?.let { merchants.firstOrNull { m -> m.slug == it } ?: return Answer.error(400, "illegal_param_slug") }
        val template = merchant?.let {
            it.templates.firstOrNull { t -> t.id == text("templateId") } ?: return Answer.error(400, "illegal_param_templateId")
        }
        val title = text("cardTitle") ?: template?.title ?: return Answer.error(400, "illegal_param_cardTitle")
        val card = Card(
            UUID.randomUUID().toString(), title, merchant, template, number,
            text("barcodeType") ?: template?.barcodeType, barcode ?: number,
        )
        cards += card
        return Answer.json(json(card))
    }

    /** [merchant] in the form of the app's `MerchantResponse`. */
    private fun json(merchant: Merchant) = mapOf(
        "title" to merchant.title,
        "slug" to merchant.slug,
        "templates" to merchant.templates.map {
            mapOf("id" to it.id, "cover" to "", "title" to it.title, "barcodeType" to it.barcodeType, "customerServicePhone" to it.phone)
        },
    )

    /** [card] in the form of the app's `LoyaltyCard`, without a cover picture (none is served). */
    private fun json(card: Card) = mapOf(
        "id" to card.id,
        "title" to card.title,
        "merchantTitle" to card.merchant?.title,
        "cover" to null,
        "barcodeBinary" to false,
        "barcodeType" to card.barcodeType,
        "slug" to card.merchant?.slug,
        "customerServicePhone" to card.template?.phone,
        "number" to card.number,
        "barcodeContent" to card.barcodeContent,
    )

    private companion object {
        const val ROOT = "/api/loyalty-cards/v2"
    }
}
