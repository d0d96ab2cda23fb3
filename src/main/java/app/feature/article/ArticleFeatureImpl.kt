/*
 * Wraps article actions for callers. Two suspend calls send open and close analytics events
 * through the ArticleNavigator with the held AnalyticsSender, and show hands off straight to it.
 * Article screens start from an intent built by the aliased shopping integration. Their results
 * come back through a launcher from registerArticleLauncher, which passes them to onArticleResult
 * and then to the caller's updateArticle. Register that launcher first, then pass it to
 * launchArticle.
 */
package app.feature.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import api.result.Outcome
import app.article.nav.ArticleNavigator
import shopping2.ShoppingNavigator as ShoppingIntegration
import analytics4.AnalyticsSender

class ArticleFeatureImpl(
    private val appShoppingFeatureApi: ArticleNavigator,
    private val analyticsSender: AnalyticsSender,
    private val shoppingIntegration: ShoppingIntegration,
) : ArticleFeature {

    override suspend fun fetchArticle(articleId: String, screenName: String): Outcome<Unit> {
        return appShoppingFeatureApi.sendOpen(analyticsSender, articleId, screenName)
    }

    override fun launchArticle(context: Context, articleLauncher: ActivityResultLauncher<Intent>, articleId: String) {
        val activityIntent = shoppingIntegration.createArticleIntent(context, articleId)
        articleLauncher.launch(activityIntent)
    }

    override fun registerArticleLauncher(
        fragment: Fragment,
        updateArticle: (String, Boolean) -> Unit,
    ): ActivityResultLauncher<Intent> {
        // The result callback is bound here, so AndroidX requires this to run while the fragment
        // is being created, before it starts.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onArticleResult(updateArticle, result)
        }
    }

    override suspend fun fetchArticleForScreen(articleId: String, screenName: String): Outcome<Unit> {
        return appShoppingFeatureApi.sendClose(analyticsSender, articleId, screenName)
    }

    override fun show(
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        articleId: String,
    ) {
        appShoppingFeatureApi.show(scope, fragmentManager, articleId)
    }

    /**
     * Calls updateArticle only for RESULT_OK with a non-null article id extra, and a missing flag
     * extra reads as false. For example, an OK result with id "a1" and no flag calls
     * updateArticle("a1", false), while a cancelled result or a missing id does nothing.
     */
    private fun onArticleResult(updateArticle: (String, Boolean) -> Unit, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val articleId = result.data?.getStringExtra("PARAM_ARTICLE_ID_FOR_RESULT") ?: return
        result.data?.let {
            updateArticle(articleId, it.getBooleanExtra("PARAM_ARTICLE_FLAG_FOR_RESULT", false))
        }
    }
}
