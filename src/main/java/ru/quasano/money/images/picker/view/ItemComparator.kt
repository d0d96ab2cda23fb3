/*
 * Tells the list diff which picker items are the same entry and when one must be redrawn. Image
 * items are keyed by uri and file path and redraw when their selection changes; camera and gallery
 * entries match any entry of the same kind.
 */
package ru.quasano.money.images.picker.view

import androidx.recyclerview.widget.DiffUtil
import imagepicker2.ImageListItem

internal class ItemComparator : DiffUtil.ItemCallback<ImageListItem>() {

    override fun areItemsTheSame(oldItem: ImageListItem, newItem: ImageListItem): Boolean {
        return if (oldItem is ImageListItem.ImageItem && newItem is ImageListItem.ImageItem) {
            // Selection is left out here so that a selection change counts as the same item
            // updated, not as a removal plus an insertion.
            oldItem.uri == newItem.uri && oldItem.filePath == newItem.filePath
        } else if ((oldItem is ImageListItem.Placeholder && newItem is ImageListItem.Placeholder) ||
            (oldItem is ImageListItem.AddButton && newItem is ImageListItem.AddButton)
        ) {
            true
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: ImageListItem, newItem: ImageListItem): Boolean {
        return if (oldItem is ImageListItem.ImageItem && newItem is ImageListItem.ImageItem) {
            oldItem.uri == newItem.uri &&
                oldItem.filePath == newItem.filePath &&
                oldItem.isSelected == newItem.isSelected
        } else if ((oldItem is ImageListItem.Placeholder && newItem is ImageListItem.Placeholder) ||
            (oldItem is ImageListItem.AddButton && newItem is ImageListItem.AddButton)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Every change gets a non-null payload; the adapter does not override the payload bind, so the
     * holder is fully rebound.
     */
    override fun getChangePayload(oldItem: ImageListItem, newItem: ImageListItem): Any? {
        return false
    }
}
