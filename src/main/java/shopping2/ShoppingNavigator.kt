/*
 * Contract that shopping screens use to load articles, offers, codes and card details, and to
 * build the intents and dialogs that move between them. Loading methods suspend and return an
 * Outcome that callers branch on for success or failure.
 */
package shopping2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import api.result.Outcome
import app.shopping.mapper.ArticleItem
import app.shopping.mapper.YooShoppingPromo
import offer.model.OfferCardParams
import ru.quasano.money.shopping.webview.domain.OfferCardCodeType

interface ShoppingNavigator {
    suspend fun loadArticles(): Outcome<List<YooShoppingPromo>>
    fun createArticleIntent(context: Context, articleId: String): Intent
    fun createUrlIntent(url: String): Intent
    fun createArticleUrlIntent(context: Context, articleUrl: String, shopId: String): Intent
    suspend fun loadOffers(): Outcome<List<ArticleItem>>
    fun createOfferIntent(context: Context, offerId: String, readonly: Boolean): Intent
    fun createCategoryIntent(context: Context, categoryId: String, categoryTitle: String?): Intent
    suspend fun loadOfferCode(offerId: String): Outcome<String>
    suspend fun loadOfferCodes(offerId: String): Outcome<Pair<String, String>>
    /**
     * Shows the code through the given FragmentManager instead of returning an intent.
     */
    fun showCardCode(manager: FragmentManager, cardId: String, codeType: OfferCardCodeType)
    suspend fun loadCardDetails(cardId: String?): Outcome<OfferCardParams>
    fun startOffer(context: Context, intent: Intent, walletActivityIntent: Intent)
    fun createOffersIntent(context: Context): Intent
    fun createHomeIntent(context: Context): Intent

    /**
     * Reads an identifier from a result intent; it accepts null data and may return null.
     */
    fun parseResultId(data: Intent?): String?
}
