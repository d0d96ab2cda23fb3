/*
 * Declares the article navigation contract: building Intents from a Context, reporting an
 * article's opening and closing to analytics, and showing an article through a FragmentManager.
 */
package app.article.nav

import analytics4.AnalyticsListener
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import api.result.Outcome

interface ArticleNavigator {
    fun createOpenIntent(context: Context): Intent
    fun createListIntent(context: Context): Intent
    fun createDetailIntent(context: Context): Intent
    /**
     * Both analytics calls are suspend calls with the same arguments, and each returns its result
     * as Outcome<Unit>.
     */
    suspend fun sendOpen(analyticsSender: AnalyticsListener, articleId: String, screenName: String): Outcome<Unit>
    suspend fun sendClose(analyticsSender: AnalyticsListener, articleId: String, screenName: String): Outcome<Unit>
    fun show(scope: LifecycleCoroutineScope, fragmentManager: FragmentManager, articleId: String)
}
