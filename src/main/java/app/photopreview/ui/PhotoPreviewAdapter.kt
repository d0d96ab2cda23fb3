/*
 * Shows photo previews in a RecyclerView, using PhotoPreviewDiffCallback to diff each submitted
 * list. Each row is a PhotoPreviewItemView built in code with wrap-content size and equal start
 * and end margins. Binding hands the model to the view and wires a click that reports the row's
 * current adapter position to onItemClick.
 */
package app.photopreview.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.gui.e

class PhotoPreviewAdapter(
    val onItemClick: (Int) -> Unit
) : ListAdapter<PhotoPreviewViewDataModel, PhotoPreviewAdapter.PhotoViewHolder>(
    PhotoPreviewDiffCallback()
) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            PhotoViewHolder = PhotoViewHolder(
        PhotoPreviewItemView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The margin is read from a dimension resource each time a row is created and
                // applied at the start and end only.
                val margin = parent.resources.getDimensionPixelOffset(e.E)
                marginStart = margin
                marginEnd = margin
            }
        }
    )

    inner class PhotoViewHolder(
        private val view: PhotoPreviewItemView
    ) : RecyclerView.ViewHolder(view) {

        fun bind(photo: PhotoPreviewViewDataModel, position: Int) {
            view.setModel(photo)
            // The listener reads the holder's position when clicked, so a moved or recycled
            // view reports its current position, not a stale one.
            view.bindClick({ _ ->
                val current = adapterPosition
                // A click that arrives while the holder has no adapter position, such as during a
                // removal, is dropped.
                if (current != RecyclerView.NO_POSITION) onItemClick(current)
            }, position)
        }
    }
}
