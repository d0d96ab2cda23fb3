/*
 * Converts content API responses into shopping domain models and maps card brands to security-code
 * types. Article and promo lists are converted element by element, keeping their order, through
 * private per-item converters that translate each API enum into its domain enum. Code types are
 * derived in two steps: a CardBrand becomes an OfferCardCodeType, which toCodeType then turns into
 * a CodeType.
 */
package shopping.mapping

import app.content.ArticleTypeDescriptionApi
import app.content.ArticlesApiResponse
import app.content.PromosApiResponse
import app.content.YooShoppingPromoDescription
import app.shopping.mapper.ArticleItem
import app.shopping.mapper.YooShoppingPromo
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.entity.CardBrand
import ru.quasano.money.immutable.content.model.ArticleTypesApi
import ru.quasano.money.immutable.content.model.YooShoppingPromoTypeApi
import ru.quasano.money.shopping.domain.ArticleTypes
import ru.quasano.money.shopping.domain.YooShoppingPromoType
import ru.quasano.money.shopping.webview.domain.OfferCardCodeType

private fun ArticleTypeDescriptionApi.toArticle(): ArticleItem =
    ArticleItem(
        type = type.toArticleType(),
        title = title,
        description = description
    )


/**
 * Exhaustive one-to-one mapping in which UNKNOWN stays UNKNOWN instead of failing.
 */
private fun ArticleTypesApi.toArticleType(): ArticleTypes =
    when (this) {
        ArticleTypesApi.CASHBACK -> ArticleTypes.CASHBACK
        ArticleTypesApi.OFFER -> ArticleTypes.OFFER
        ArticleTypesApi.UNKNOWN -> ArticleTypes.UNKNOWN
    }

fun OfferCardCodeType.toCodeType() =
    when(this){
        OfferCardCodeType.CVC -> CodeType.CVC
        OfferCardCodeType.CVV -> CodeType.CVV
        OfferCardCodeType.CVP -> CodeType.CVP
    }

/**
 * For example, VISA gives CVV here, and toCodeType then turns that into CodeType.CVV.
 */
fun CardBrand.toOfferCardCodeType() : OfferCardCodeType =
    when(this){
        CardBrand.MASTER_CARD -> OfferCardCodeType.CVC
        CardBrand.VISA -> OfferCardCodeType.CVV
        CardBrand.MIR -> OfferCardCodeType.CVP
    }

/**
 * Produces one ArticleItem per API entry, in the same order; an empty list maps to an empty list.
 */
fun ArticlesApiResponse.toArticles(): List<ArticleItem> = articles.map {
    it.toArticle()
}

/**
 * The receiver is nullable: null and any value not listed here fall through to UNKNOWN.
 */
private fun YooShoppingPromoTypeApi?.toPromoType(): YooShoppingPromoType =
    when (this) {
        YooShoppingPromoTypeApi.INSTALLMENT -> YooShoppingPromoType.INSTALLMENT
        YooShoppingPromoTypeApi.WALLET -> YooShoppingPromoType.WALLET
        YooShoppingPromoTypeApi.VIRTUAL_CARD -> YooShoppingPromoType.VIRTUAL_CARD
        else -> YooShoppingPromoType.UNKNOWN
    }

private fun YooShoppingPromoDescription.toPromo(): YooShoppingPromo = YooShoppingPromo(
    type = type.toPromoType(),
    title = this.title,
    description= this.description
)


/**
 * Keeps the order and count of promos, with one YooShoppingPromo per description.
 */
fun PromosApiResponse.toPromos() = promos.map { it.toPromo() }
