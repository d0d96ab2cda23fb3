/*
 * Feeds a RecyclerView with PreviewModel items, each shown in its own PhotoPreviewView.
 * ListAdapter compares submitted lists with PreviewItemCallback. Binding hands each item to its
 * holder, which passes it to the view's setModel to load the image.
 */
package app.photo

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PreviewAdapter() :
    ListAdapter<PreviewModel, PreviewAdapter.PreviewViewHolder>(PreviewItemCallback()) {

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PreviewViewHolder(PhotoPreviewView(parent.context).apply {
            // MATCH_PARENT in both directions makes each item fill the RecyclerView.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT
            )
        })

    inner class PreviewViewHolder(private val view: PhotoPreviewView) :
        RecyclerView.ViewHolder(view) {
        fun bind(item: PreviewModel) {
            view.setModel(item)
        }
    }

}
