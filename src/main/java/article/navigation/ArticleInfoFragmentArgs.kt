package article.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.quasano.money.shopping.domain.Article
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for the article info screen; the article is carried as a Parcelable under
 * the bundle key "article", which toBundle and fromBundle must both use.
 */
data class ArticleInfoFragmentArgs(val article: Article) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("article", this.article)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleInfoFragmentArgs {
            // Set before reading so the article is restored with this class's loader.
            bundle.classLoader = ArticleInfoFragmentArgs::class.java.classLoader
            // A missing key and a stored null are rejected separately, each with its own message.
            if (bundle.containsKey("article")) {
                @Suppress("DEPRECATION")
                val article = bundle.getParcelable<Article>("article")
                if (article != null) {
                    return ArticleInfoFragmentArgs(article)
                } else {
                    throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
