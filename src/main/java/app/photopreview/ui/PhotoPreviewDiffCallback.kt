package app.photopreview.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Previews are the same item when they show the same image; a change of selection redraws it.
 */
class PhotoPreviewDiffCallback : DiffUtil.ItemCallback<PhotoPreviewViewDataModel>() {

    override fun areItemsTheSame(oldItem: PhotoPreviewViewDataModel, newItem: PhotoPreviewViewDataModel): Boolean =
        oldItem.imageUrl == newItem.imageUrl

    override fun areContentsTheSame(oldItem: PhotoPreviewViewDataModel, newItem: PhotoPreviewViewDataModel): Boolean =
        oldItem == newItem
}
