/*
 * Implements the shopping navigator by handing data loading to a catalog repository, the cards
 * feature and the offers feature, and by building the intents that open shopping, offer, card and
 * wallet screens. The card and offer repositories are looked up from their component holders on
 * every read rather than kept in fields. startOffer routes an incoming link. Paths containing
 * "content" launch the wallet, and a channel segment picks which wallet launch is used. Any other
 * link builds a back stack with the wallet intent at the bottom and a category or article screen
 * on top, and falls back to openWalletClearTop when no screen matches.
 */
package ru.quasano.money.shopping

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentManager
import api.error.TechnicalFailure
import api.result.Outcome
import app.article.nav2.ArticleFragmentArgs
import app.category.CategoryFragmentArgs
import app.offers.mapping.buildDiscountLabel
import app.shopping.mapper.ArticleItem
import app.shopping.mapper.YooShoppingPromo
import cards.issuing.CardsState
import offer.model.OfferCardParams
import repository.OfferApiRepository
import offers2.Offer
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.credit.view.miteRo.MiteRoActivity
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.shopping.webview.domain.OfferCardCodeType
import ru.quasano.money.shopping.webview.domain.ShoppingWebViewActivityData
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewActivity
import ru.quasano.money.view.WalletActivity
import shopping.mapping.toCodeType
import shopping.mapping.toOfferCardCodeType
import shopping2.ShoppingNavigator
import shops.repository.CatalogListRepository

class ShoppingIntegrationImpl(
    private val resources: Resources,
    private val shoppingStaticContentRepository: CatalogListRepository,
) : ShoppingNavigator {

    /**
     * Re-read from the cards component holder on each access, so this class never holds its own
     * reference to the repository.
     */
    private val cards: CardsState
        get() = CardsFeatureComponentHolder.api.getCardsRepository()

    /**
     * Returns whatever the catalog repository's loadCategories produces, success or failure,
     * without mapping.
     */
    override suspend fun loadOffers(): Outcome<List<ArticleItem>> {
        return shoppingStaticContentRepository.loadCategories()
    }

    override suspend fun loadArticles(): Outcome<List<YooShoppingPromo>> {
        return shoppingStaticContentRepository.loadShops()
    }

    override fun createOfferIntent(
        context: Context,
        offerId: String,
        readonly: Boolean
    ): Intent {
        return OfferDetailsActivity.createReadonlyIntent(
            context,
            offerId,
            readonly,
        )
    }

    /**
     * Compared against the last path segment of a channel link in startOffer to choose between
     * openWallet and openWalletClearTop.
     */
    fun getMarketChannelId(): String = "mobile-market"
    fun getProfileChannelId(): String = "mobile-profile"

    override fun createArticleIntent(
        context: Context,
        articleId: String
    ): Intent {
        // Opens ShoppingActivity at the article fragment destination, with the id packed into that
        // fragment's navigation arguments bundle.
        return ShoppingActivity.createIntent(
            context,
            io.you.money.R.id.article_fragment,
            ArticleFragmentArgs(articleId).toBundle()
        )
    }

    /**
     * Accepts the campaign offer and maps it to its shop URL. When the offer has no accept block
     * or no URL, the result is still Success, holding an empty string.
     */
    override suspend fun loadOfferCode(
        offerId: String,
    ): Outcome<String> {
        // An empty string is passed as the second argument (the impression id) to acceptCampaignOffer.
        return offersRepo.acceptCampaignOffer(offerId, "", OfferPlaceType.SHOPPING)
            .flatMap { offer: Offer ->
                Outcome.Success(offer.accept?.shopUrl ?: "")
            }
    }

    override fun showCardCode(
        manager: FragmentManager,
        cardId: String,
        codeType: OfferCardCodeType,
    ) {
        // Wraps the code type in the cards feature's own type before building the dialog fragment,
        // and passes null as the last argument.
        CardsFeatureComponentHolder.api.getCardNavigator()
            .createBelbeTiaDialogFragment(
                manager,
                cardId,
                codeType.toCodeType(),
                null
            )
            .showSafely(manager)
    }

    override suspend fun loadCardDetails(
        cardId: String?
    ): Outcome<OfferCardParams> {
        // Picks the card with the requested id, else the first virtual card. For example, with
        // cards [a VIRTUAL, b PHYSICAL], cardId "b" gives b, while "z" or null gives a. With no
        // match and no virtual card, the result is a TechnicalFailure.
        return cards.loadCards().flatMap { items ->
            // the card with the requested id, or the first virtual card
            val entity = items.firstOrNull { cardId != null && it.id == cardId }
                ?: items.firstOrNull { it.cardType == DetailsCardType.VIRTUAL }
            if (entity == null) {
                Outcome.Failure(TechnicalFailure())
            } else {
                Outcome.Success(
                    OfferCardParams(
                        id = entity.id,
                        codeType = entity.cardBrand.toOfferCardCodeType()
                    )
                )
            }
        }
    }

    /**
     * categoryTitle may be null; startOffer always passes null when it opens a category from a
     * link.
     */
    override fun createCategoryIntent(
        context: Context,
        categoryId: String,
        categoryTitle: String?
    ): Intent {
        return ShoppingActivity.createIntent(
            context,
            io.you.money.R.id.category_fragment,
            CategoryFragmentArgs(categoryId, categoryTitle).toBundle()
        )
    }

    override fun createHomeIntent(context: Context): Intent {
        return MiteRoActivity.createIntent(context)
    }

    override fun createOffersIntent(context: Context): Intent {
        return CardOrderActivity.virtualOnboardingIntent(context)
    }

    /**
     * Reads the card id that the card order flow returns. The result is null when there is no
     * result intent or the extra is absent.
     */
    override fun parseResultId(data: Intent?): String? {
        return data?.getStringExtra("ru.quasano.money.cards.order.finish.EXTRA_CARD_ID")
    }

    override fun createUrlIntent(url: String): Intent {
        // The intent goes to the deeplink router, which reads the link from its data.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Opens the web view with the article URL and the shop id together as ShopIdData.
     */
    override fun createArticleUrlIntent(
        context: Context,
        articleUrl: String,
        shopId: String
    ): Intent {
        return ShoppingWebViewActivity.createIntent(
            context,
            ShoppingWebViewActivityData.ShopIdData(articleUrl, shopId)
        )
    }

    override suspend fun loadOfferCodes(
        offerId: String,
    ): Outcome<Pair<String, String>> {
        // Pairs the discount label, built with this class's resources, with the offer's
        // description.
        return offersRepo.fetchCampaignOffer(offerId).flatMap {
            Outcome.Success(Pair(it.buildDiscountLabel(resources), it.description))
        }
    }

    override fun startOffer(context: Context, intent: Intent, walletActivityIntent: Intent) {
        // Both checks are plain substring tests on the whole path, so any path that merely
        // contains "content" or "channel" matches.
        val isContent = intent.data?.path?.contains("content")?: false
        val isChannel = intent.data?.path?.contains("channel")?: false
        if (isContent) {
            when {
                // Example: the path "/content/channel/mobile-market" reaches openWalletClearTop,
                // while "mobile-profile" or any other segment reaches openWallet. If the last
                // segment is null, nothing is launched.
                isChannel -> {
                    intent.data?.lastPathSegment?.let {
                        when (it) {
                            getProfileChannelId() -> {
                                openWallet(
                                    context = context,
                                    intent = intent
                                )
                            }
                            getMarketChannelId() -> {
                                openWalletClearTop(
                                    context = context,
                                    intent = intent
                                )
                            }
                            else -> {
                                openWallet(
                                    context = context,
                                    intent = intent
                                )
                            }
                        }
                    }
                }
                // A content link that is not a channel link opens the wallet only when it has a
                // last path segment; otherwise the intent is ignored.
                intent.data?.lastPathSegment != null -> openWallet(
                    context = context,
                    intent = intent
                )
                else -> {
                    // nothing process
                }
            }
        } else {
            // opens the linked screen on top of the wallet, otherwise falls back to the wallet
            val isProcessedAsDeepLink: Boolean = intent.data?.let { deepLink ->
                TaskStackBuilder
                    .create(context)
                    .addNextIntent(walletActivityIntent)
                    .let { stackBuilder ->
                        when {
                            // Example: "/category_id/42" opens category 42 on top of the wallet. A
                            // null last segment makes this branch yield null, which the ?: false
                            // below turns into the fallback.
                            deepLink.path?.contains("category_id") == true -> {
                                intent.data?.let { categoryDeepLink ->
                                    categoryDeepLink.lastPathSegment?.let {
                                        val item = createCategoryIntent(
                                            context,
                                            categoryId = it,
                                            categoryTitle = null
                                        )
                                        stackBuilder.addNextIntent(item)
                                        // Launches the wallet and the category screen together as
                                        // one stack, so going back from the category lands on the
                                        // wallet.
                                        stackBuilder.startActivities()
                                        true
                                    }
                                }
                            }
                            // Checked only after category_id, so a path containing both markers
                            // opens a category. The last segment is taken as the article id.
                            deepLink.path?.contains("item_id") == true -> {
                                intent.data?.lastPathSegment?.let {
                                    val item = createArticleIntent(context, articleId = it)
                                    stackBuilder.addNextIntent(item)
                                    stackBuilder.startActivities()
                                    true
                                }
                            }
                            else -> //not supported links
                                false
                        }
                    }
            } ?: false
            // Reached when the intent has no data, the path matches neither marker, or the chosen
            // branch had no last segment.
            if (!isProcessedAsDeepLink) {
                openWalletClearTop(
                    context = context,
                    intent = intent
                )
            }
        }
    }

    /**
     * The two wallet launchers differ only in the third argument given to launchFromSource;
     * startOffer picks between them by link type.
     */
    fun openWallet(context: Context, intent: Intent) {
        WalletActivity.launchFromSource(context, intent, 0)
    }

    fun openWalletClearTop(context: Context, intent: Intent) {
        WalletActivity.launchFromSource(context, intent, 2)
    }

    /**
     * Reads cardsRepository from the offers feature dependencies, and offersRepo calls this on
     * every access, so each offer load fetches it anew.
     */
    private fun getOffersFeatureComponent(): OfferApiRepository = OffersFeatureComponentHolder.getDependencies().cardsRepository
    private val offersRepo: OfferApiRepository
        get() = getOffersFeatureComponent()

}
