/*
 * Carries the required list of photo addresses for the photo viewer destination. It stores them in
 * a Bundle as a string array under "photos" and reads them back from there. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to a null array.
 */
package app.article.nav2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Because photos is an Array, the generated equals and hashCode compare the array reference, not
 * its elements.
 */
data class ArticlePhotoViewerFragmentArgs(val photos: Array<String>): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("photos", this.photos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticlePhotoViewerFragmentArgs {
            bundle.classLoader = ArticlePhotoViewerFragmentArgs::class.java.classLoader
            if (bundle.containsKey("photos")) {
                val photos = bundle.getStringArray("photos")
                if (photos != null) {
                    return ArticlePhotoViewerFragmentArgs(photos)
                } else {
                    throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
