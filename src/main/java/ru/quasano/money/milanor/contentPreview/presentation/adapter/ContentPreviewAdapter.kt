/*
 * Shows content previews in a RecyclerView, one ContentPreviewView per row, with itemCallback
 * diffing list updates. Each row's click reports its item id together with the ids of the whole
 * list to the ContentSelectionListener.
 */
package ru.quasano.money.milanor.contentPreview.presentation.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.extensions.setThrottledClick
import app.content.preview.ContentPreviewViewItem
import app.content.preview.ContentSelectionListener
import app.content.preview.itemCallback
import app.content.preview.toContentIds
import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewView
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize

class ContentPreviewAdapter(
    private val clickListener: ContentSelectionListener
) : ListAdapter<ContentPreviewViewItem, ContentPreviewAdapter.ViewHolder>(itemCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The id list is rebuilt from currentList on every bind and captured by the click lambda,
        // so it reflects the list at bind time.
        getItem(position)?.let { holder.bind(it, currentList.toContentIds(), clickListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ContentPreviewView(parent.context).apply {
                // The view has no parent yet, so its params are set here: full width, height from
                // content.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                (layoutParams as FrameLayout.LayoutParams).apply {
                    // The same horizontal margin in pixels is applied to both sides.
                    val _dimens = parent.dimenPixelSize(DimenRes2.horizontalMargin)
                    marginEnd = _dimens
                    marginStart = _dimens
                }
            }
        )
    }

    class ViewHolder(private val view: ContentPreviewView) : RecyclerView.ViewHolder(view) {
        fun bind(
            item: ContentPreviewViewItem,
            contentIds: List<String>,
            clickListener: ContentSelectionListener
        ) {
            view.setViewItem(item)
            // The handler is set again on each bind, so it captures the item this holder currently
            // shows.
            view.setThrottledClick {
                clickListener.onContentSelected(item.id, contentIds)
            }
        }
    }
}
