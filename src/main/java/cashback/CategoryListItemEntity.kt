package cashback

import android.text.Spanned

/**
 * A cashback category row.
 *
 * [url] is the page with the category's details (null when it has none) and [isUrlBlockShow] tells whether the row
 * offers it; [hasOptions] tells whether another category may be chosen instead; a row that is not [isEnabled] is
 * shown greyed out while cashback is off.
 */
sealed interface CategoryListItemEntity : CategoryListEntity {
    val id: String
    val title: Spanned
    val url: String?
    val isUrlBlockShow: Boolean
    val hasOptions: Boolean
    val isEnabled: Boolean
}
