package app.feature.article

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import api.result.Outcome

interface ArticleFeature {

    /**
     * Despite the name, the implementation reports an open event through sendOpen.
     */
    suspend fun fetchArticle(articleId: String, screenName: String): Outcome<Unit>

    /**
     * Despite the name, the implementation reports a close event through sendClose.
     */
    suspend fun fetchArticleForScreen(articleId: String, screenName: String): Outcome<Unit>

    fun show(
        scope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        articleId: String,
    )

    /**
     * Запустить лаунчер на открытие статьи
     */
    fun launchArticle(
        context: Context,
        articleLauncher: ActivityResultLauncher<Intent>,
        articleId: String,
    )

    /**
     * Зарегистрировать лаунчер для открытия статей
     */
    fun registerArticleLauncher(
        fragment: Fragment,
        updateArticle: (String, Boolean) -> Unit,
    ): ActivityResultLauncher<Intent>
}
