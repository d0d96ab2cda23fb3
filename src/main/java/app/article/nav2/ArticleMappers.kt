/*
 * Maps shopping domain articles into view models for the article screen: type items, the
 * entry-point card, the description block and the purchase panel. Each mapper is a stateless
 * extension function. Mappers that show text take a Context and resolve string resources through
 * it, and the price mapping also uses a MoneyFormatter. The article's flags decide which tags and
 * labels appear.
 */
package app.article.nav2

import android.content.Context
import app.articletype.ArticleTypeItem
import app.datetime.format.MoneyFormatter
import app.shopping.mapper.ArticleItem
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.shopping.article.presentation.model.DescriptionType
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleDescriptionModel
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleTypesViewEntity
import ru.quasano.money.shopping.articleInfoType.presentation.model.ShopMiteRoInfoViewEntity
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.ArticleTypes
import ru.quasano.money.shopping.domain.ShopMiteRoInfo
import shopping.article.model.ArticleDetailsEntryPointViewDataModel
import shopping.article.model.PurchaseViewDataModel
import java.math.BigDecimal

/**
 * The when has no else branch and is used as a value, so each ArticleTypes value must be listed
 * here for the code to compile.
 */
fun ArticleItem.toArticleTypesInfo(): ArticleTypeItem {
    val state: ArticleTypesViewEntity = when (type) {
        ArticleTypes.OFFER -> ArticleTypesViewEntity.OFFER
        ArticleTypes.CASHBACK -> ArticleTypesViewEntity.CASHBACK
        ArticleTypes.UNKNOWN -> ArticleTypesViewEntity.UNKNOWN
    }
    return ArticleTypeItem(state, title, description)
}

fun Article.toEntryPointModel(context: Context) = ArticleDetailsEntryPointViewDataModel(
    context.getString(StringRes.viewerArticleInfoTitle),
    context.getString(StringRes.viewerArticleInfoSubtitle),
    this.id,
    this.description,
    context.getString(StringRes.more))


/**
 * The offer and installment booleans come from the article's own flags, while cashback is decided
 * by the caller.
 */
fun Article.toDescriptionModel(
    shopMiteRoInfo: ShopMiteRoInfo,
    hasCashback: Boolean,
) = ArticleDescriptionModel(
    hasCashback,
    this.flags.contains(ArticleFlag.OFFER),
    this.flags.contains(ArticleFlag.INSTALLMENT),
    shopMiteRoInfo.toCreditInfoViewEntity(),
)

private fun ShopMiteRoInfo.toCreditInfoViewEntity() =
    ShopMiteRoInfoViewEntity(
        this.available,
        this.rules,
    )

/**
 * Formats the current price with its currency code. When the REGIONAL_PRICE flag is set, the
 * formatted amount is passed as the argument of the regionalPriceText string instead of being
 * returned alone.
 */
private fun Article.formatPrice(context: Context, formatter: MoneyFormatter): String {
    val hasRegionalPrice = flags.contains(ArticleFlag.REGIONAL_PRICE)
    val amount = price
    val formatted = formatter.formatWithCurrencyCode(
        BigDecimal(amount.value),
        YmCurrency(amount.currency)
    ).toString()
    return if (hasRegionalPrice) {
        context.getString(StringRes.regionalPriceText, formatted)
    } else {
        formatted
    }
}

fun Article.toDetailsModel(
    context: Context,
    formatter: MoneyFormatter,
    isCashback: Boolean,
): PurchaseViewDataModel {
    // Only tags whose flag or condition holds are added, so an article without OFFER or
    // INSTALLMENT flags and with isCashback false gets an empty map.
    val descriptions = mutableMapOf<DescriptionType, String>()
    if (flags.contains(ArticleFlag.OFFER)) {
        descriptions[DescriptionType.OFFER] = context.getString(StringRes.special_offer_tag)
    }
    if (flags.contains(ArticleFlag.INSTALLMENT)) {
        descriptions[DescriptionType.INSTALLMENT] =
            context.getString(StringRes.creditabel_article_tag)
    }
    if (isCashback) {
        descriptions[DescriptionType.CASHBACK] =
            context.getString(StringRes.cashback_title).replace("%%", "%")
    }

    val btnRes: Int
    // Commercial articles label the main button with navigate, all others with pay_for.
    if (this.isCommercial) {
        btnRes = StringRes.navigate
    } else {
        btnRes = StringRes.pay_for
    }

    return PurchaseViewDataModel(
        formatPrice(context, formatter),
        title,
        oldPrice?.let {
            formatter.formatWithCurrencyCode(
                BigDecimal(it.value),
                YmCurrency(it.currency)
            ).toString()
        },
        context.getString(btnRes),
        context.getString(StringRes.add_in_cart),
        descriptions
    )
}
