/*
 * Carries the category screen's navigation arguments and converts them to and from a Bundle under
 * the keys categoryId and categoryTitle.
 */
package app.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryFragmentArgs(
    val categoryId: String,
    val categoryTitle: String?
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("categoryId", categoryId)
        putString("categoryTitle", categoryTitle)
    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
            }

            // A present key holding null fails here, because categoryId must be non-null.
            val categoryId = bundle.getString("categoryId") ?: throw java.lang.IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");

            // The categoryTitle key must exist even though its value may be null. toBundle always
            // writes this key, so bundles built by toBundle pass this check.
            if (!bundle.containsKey("categoryTitle")) {
                throw IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue");
            }

            val categoryTitle = bundle.getString("categoryTitle")

            return CategoryFragmentArgs(categoryId, categoryTitle)

        }
    }
}
