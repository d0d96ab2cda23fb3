/*
 * Image picker list rows: a placeholder, an add button, or a selectable image with its uri and
 * file path.
 */
package imagepicker2

import android.net.Uri

sealed class ImageListItem {
    object Placeholder : ImageListItem()
    object AddButton : ImageListItem()
    data class ImageItem(
        val uri: Uri,
        val filePath: String,
        val isSelected: Boolean
    ) : ImageListItem()
}
