/*
 * Navigation arguments for the search filter screen, carried in a Bundle under three fixed string
 * keys. fromBundle reads all three back and throws IllegalArgumentException for a missing key or a
 * null value. toBundle writes them under the same keys, so the key strings in both methods must
 * stay identical.
 */
package app.searchfilter

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because this data class holds arrays, the generated equals and hashCode compare them by
 * reference, not by content.
 */
data class SearchFilterFragmentArgs(
    val searchQuery: String,
    val selectedCategoriesIds: Array<String>,
    val selectedFiltersNames: Array<String>
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFilterFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its values, before any value is
            // read.
            bundle.classLoader = SearchFilterFragmentArgs::class.java.classLoader

            val searchQuery: String
            // containsKey separates an absent key from a key present with a null value, so each
            // case gets its own message.
            if (bundle.containsKey("searchQuery")) {
                searchQuery = bundle.getString("searchQuery")
                    ?: throw IllegalArgumentException(
                        "Argument \"searchQuery\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
            }

            val selectedCategoriesIds: Array<String>
            if (bundle.containsKey("selectedCategoriesIds")) {
                // getStringArray also returns null when the stored value is not a String array.
                // Such a value lands in the null-value error.
                selectedCategoriesIds = bundle.getStringArray("selectedCategoriesIds")
                    ?: throw IllegalArgumentException(
                        "Argument \"selectedCategoriesIds\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"selectedCategoriesIds\" is missing and does not have an android:defaultValue")
            }

            val selectedFiltersNames: Array<String>
            if (bundle.containsKey("selectedFiltersNames")) {
                selectedFiltersNames = bundle.getStringArray("selectedFiltersNames")
                    ?: throw IllegalArgumentException(
                        "Argument \"selectedFiltersNames\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"selectedFiltersNames\" is missing and does not have an android:defaultValue")
            }

            return SearchFilterFragmentArgs(searchQuery, selectedCategoriesIds, selectedFiltersNames)
        }
    }

    /**
     * Inverse of fromBundle: an empty query or empty arrays round-trip without error, since only
     * null is rejected.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchQuery", this.searchQuery)
        result.putStringArray("selectedCategoriesIds", this.selectedCategoriesIds)
        result.putStringArray("selectedFiltersNames", this.selectedFiltersNames)
        return result
    }
}
