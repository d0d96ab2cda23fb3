/*
 * Navigation arguments for the article info fragment, carrying one required
 * ArticleDescriptionModel. toBundle writes the model under the key articleDescriptionModel as
 * Parcelable or Serializable, whichever the model type implements. fromBundle reads that key back
 * and rejects a missing key or a null value, so both sides must use the same key for a round trip.
 */
package articleinfo.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.quasano.money.shopping.articleInfoType.presentation.model.ArticleDescriptionModel

data class ArticleInfoTypeFragmentArgs(
    val articleDescriptionModel: ArticleDescriptionModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as
        // Parcelable; a model implementing neither throws instead of producing a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ArticleDescriptionModel::class.java)) {
            result.putParcelable("articleDescriptionModel", this.articleDescriptionModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArticleDescriptionModel::class.java)) {
            result.putSerializable("articleDescriptionModel", this.articleDescriptionModel as Serializable)
        } else {
            throw UnsupportedOperationException(ArticleDescriptionModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ArticleInfoTypeFragmentArgs {
            // Setting the class loader lets the Bundle find the model's class when it unparcels
            // the value.
            bundle.classLoader = ArticleInfoTypeFragmentArgs::class.java.classLoader
            val __articleDescriptionModel : ArticleDescriptionModel?
            if (bundle.containsKey("articleDescriptionModel")) {
                if (Parcelable::class.java.isAssignableFrom(ArticleDescriptionModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArticleDescriptionModel::class.java)) {
                    // Bundle.get is deprecated, hence the suppression; this one cast reads back
                    // either storage form that toBundle writes.
                    __articleDescriptionModel = bundle.get("articleDescriptionModel") as ArticleDescriptionModel?
                    if (__articleDescriptionModel == null) {
                        throw IllegalArgumentException("Argument \"articleDescriptionModel\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ArticleDescriptionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"articleDescriptionModel\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return ArticleInfoTypeFragmentArgs(__articleDescriptionModel)
        }
    }
}
