/*
 * Stands in for the marketplace's shop service (`yooshopping/v1/shops`, `yooshopping/v1/wishlists`): the catalogue's
 * categories and their articles (narrowed by a category and flags, sorted), an article's page and its shop, the
 * user's actions on an article (viewed, added to the wishlist) and visits to a shop, and the wishlist, an article's
 * items in it and an item's removal; the content pages of the article types and the shopping promos; and the shops'
 * own web pages, where an article is bought: its order is made at [MerchantOrderCalls] and the browser sent to the
 * order's payment link.
 */
package backend

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The marketplace of [backend]'s user. Every call of the shop service needs the wallet's access token (an unknown one
 * gets 401), the shops' pages none; an unknown shop or article gets 404.
 */
class ShoppingCalls(private val backend: WalletBackend) : Calls {

    /** An article sold by the shop [shopId] in [categoryId] at [price] roubles, [flags] among `Offer`, `Discount`. */
    class Article(
        val id: String, val categoryId: String, val title: String, val price: Int, val description: String,
        val shopId: String, val flags: List<String> = emptyList(),
    )

    /** A wishlist item: [article] added at [addedAt]. */
    class Item(val id: String, val article: Article, val addedAt: LocalDateTime)

    private val categories = listOf("books" to "Books", "toys" to "Toys")

    private val shops = mapOf("bookhouse" to "Book House", "toyland" to "Toyland")

    private val articles = listOf(
        Article("1001", "books", "The Little Prince", 590, "A hardcover edition with the author's drawings.", "bookhouse"),
        Article("1002", "books", "Atlas of Remote Islands", 1290, "Fifty islands, their maps and stories.", "bookhouse", listOf("Discount")),
        Article("2001", "toys", "Wooden train", 2490, "Twelve pieces of beech wood.", "toyland", listOf("Offer")),
    )

    /** The articles the user viewed, the last one first. */
    val viewed = CopyOnWriteArrayList<Article>()

    /** The user's wishlist, the item added last first. */
    val wishlist = CopyOnWriteArrayList<Item>()

    override fun register() {
        backend.on("GET", "$API/shops/catalog") { call -> authorized(call) { catalog(call) } }
        backend.on("GET", "$API/shops/{id}") { call ->
            authorized(call) {
                val id = call.path.split('/')[5]
                shops[id]?.let { title -> Answer.json(shop(id, title)) } ?: Answer.error(404, "not_found")
            }
        }
        backend.on("GET", "$API/shops/articles/{id}") { call -> authorized(call) { article(call) { Answer.json(page(it)) } } }
        backend.on("POST", "$API/shops/articles/user-action") { call -> authorized(call) { userAction(call) } }
        backend.on("POST", "$API/shops/user-action") { call ->
            authorized(call) {
                if (call.json.get("shopId")?.asString in shops) Answer.json(emptyMap<String, Any>()) else Answer.error(404, "not_found")
            }
        }
        backend.on("GET", "/shops/{shop}/{article}") { call -> shopPage(call) { article, _ -> Answer(200, articleHtml(article), "text/html;charset=UTF-8") } }
        backend.on("GET", "/shops/{shop}/{article}/buy") { call ->
            shopPage(call) { article, shop ->
                val link = backend.orders.newOrder(shop, article.title, BigDecimal(article.price))
                Answer(302, "", "text/plain", mapOf("Location" to link))
            }
        }
        backend.on("GET", "$API/shops/articles/{id}/wishlists") { call ->
            authorized(call) {
                article(call) { article ->
                    Answer.json(mapOf("items" to wishlist.filter { it.article == article }.map { mapOf("id" to it.id, "name" to "Wish list") }))
                }
            }
        }
        backend.on("DELETE", "$API/wishlists/items") { call ->
            authorized(call) {
                if (wishlist.removeIf { it.id == call.params["id"] }) Answer.json(emptyMap<String, Any>()) else Answer.error(404, "not_found")
            }
        }
        backend.on("GET", "$API/wishlists/items") { call ->
            authorized(call) {
                Answer.json(mapOf("items" to wishlist.map {
                    mapOf("id" to it.id, "type" to "Native", "addedAt" to it.addedAt.toString(), "article" to preview(it.article))
                }))
            }
        }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    private fun article(call: Call, answer: (Article) -> Answer): Answer =
        articles.firstOrNull { it.id == call.path.split('/')[6] }?.let(answer) ?: Answer.error(404, "not_found")

    /** The page of the shop's site that the path names (`/shops/{shop}/{article}`): one of the shop's articles. */
    private fun shopPage(call: Call, answer: (Article, String) -> Answer): Answer {
        val (_, shopId, articleId) = call.path.split('/').drop(1)
        val article = articles.firstOrNull { it.id == articleId && it.shopId == shopId } ?: return Answer.error(404, "not_found")
        return answer(article, shops.getValue(shopId))
    }

    /** The shop's page of [article]: its title, description and price, and the link that buys it. */
    private fun articleHtml(article: Article) =
        "<html><head><title>${article.title}</title></head><body><h1>${article.title}</h1><p>${article.description}</p>" +
            "<p>${article.price}.00 RUB</p><a id=\"buy\" href=\"/shops/${article.shopId}/${article.id}/buy\">Buy</a></body></html>"

    /** The content page of the article types (`ArticlesTypesV1`): what paying with the wallet or an offer brings. */
    fun articleTypes(): Answer = Answer.json(mapOf("articles" to listOf(
        mapOf("type" to "Cashback", "title" to "Cashback", "description" to "Pay with the wallet and get cashback from the shop"),
        mapOf("type" to "Offer", "title" to "Special offer", "description" to "The shop's price for wallet users"),
    )))

    /** The content page of the shopping promos (`YooShoppingPromosV1`), offered in a shop's page by what it accepts. */
    fun promos(): Answer = Answer.json(mapOf("promos" to listOf(
        mapOf("type" to "Wallet", "title" to "Pay with the wallet", "description" to "Cashback on every purchase in this shop"),
    )))

    /** The catalogue's fields asked for: its categories, and its articles of a category with the flags, sorted. */
    private fun catalog(call: Call): Answer {
        val fields = call.all("fields")
        val flags = call.all("flags")
        val found = articles
            .filter { article -> call.params["categoryId"].let { it == null || it == article.categoryId } }
            .filter { article -> flags.all { it in article.flags } }
            .let { list ->
                when (call.params["sortBy"]) {
                    "PriceLowFirst" -> list.sortedBy { it.price }
                    "PriceHighFirst" -> list.sortedByDescending { it.price }
                    else -> list
                }
            }
        return Answer.json(buildMap {
            if ("Categories" in fields) put("categories", categories.map { (id, title) -> mapOf("id" to id, "title" to title, "imageUrl" to image(id)) })
            if ("Articles" in fields) put("articles", mapOf("items" to found.map(::preview)))
        })
    }

    /** Keeps a viewed article, or adds it to the wishlist. */
    private fun userAction(call: Call): Answer {
        val article = articles.firstOrNull { it.id == call.json.get("articleId")?.asString } ?: return Answer.error(404, "not_found")
        when (call.json.get("type")?.asString) {
            "View" -> viewed.apply { remove(article) }.add(0, article)
            "WishlistAdd" -> if (wishlist.none { it.article == article }) wishlist.add(0, Item(UUID.randomUUID().toString(), article, LocalDateTime.now()))
            else -> return Answer.error(400, "illegal_param", "type")
        }
        return Answer.json(emptyMap<String, Any>())
    }

    private fun flagsOf(article: Article) = article.flags + listOfNotNull("Wishlisted".takeIf { wishlist.any { it.article == article } })

    private fun preview(article: Article) = mapOf(
        "id" to article.id, "price" to amount(article.price), "title" to article.title, "availability" to "Available",
        "flags" to flagsOf(article), "isCommercial" to false, "imageUrl" to image(article.id),
    )

    private fun page(article: Article) = preview(article) + mapOf(
        "url" to "${backend.url}/shops/${article.shopId}/${article.id}", "shopId" to article.shopId, "description" to article.description,
    )

    /** A shop whose purchases with the wallet earn its cashback (`wallet`), with no `miteRo` offer. */
    private fun shop(id: String, title: String) = mapOf(
        "id" to id, "title" to title, "url" to "${backend.url}/shops/$id", "miteRo" to mapOf("available" to false),
        "wallet" to mapOf("available" to true), "legalInfo" to "$title LLC", "regionalPrice" to false,
        "imageUrl" to image(id), "monochromeImageUrl" to image(id),
    )

    /** The address of the picture of a category or an article, which the app loads by itself. */
    private fun image(id: String) = "${backend.url}/images/$id.png"

    private fun amount(value: Int) = mapOf("value" to "$value.00", "currency" to "RUB")

    private companion object {
        const val API = "/api/yooshopping/v1"
    }
}
