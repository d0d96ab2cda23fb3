/*
 * Carries the one required article id for a navigation destination. It stores the id in a Bundle
 * under "articleId" and reads it back from there. fromBundle throws IllegalArgumentException when
 * the key is absent or its value is null, so every instance it returns holds a non-null id.
 */
package app.article.nav2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ArticleFragmentArgs(val articleId: String): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            if (bundle.containsKey("articleId")) {
                val articleId = bundle.getString("articleId")
                if (articleId != null) {
                    return ArticleFragmentArgs(articleId)
                } else {
                    throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
