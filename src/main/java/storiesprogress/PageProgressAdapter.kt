/*
 * Shows one StoryProgressBar per PageProgressViewEntity in a RecyclerView. ListAdapter diffs each
 * submitted list with PageProgressDiffCallback, and the bind step writes the item's max time, tint
 * and state onto its bar.
 */
package storiesprogress

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.theme.ids.ThemeDimensions
import ru.quasano.money.milanor.widget.storiesProgressView.StoryProgressBar

internal class PageProgressAdapter :
    ListAdapter<PageProgressViewEntity, PageProgressAdapter.PageProgressViewHolder>(PageProgressDiffCallback.itemCallback) {

    /**
     * Uses the position as the id; RecyclerView reads it only when stable ids are enabled, and the
     * id then follows the position, not the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: PageProgressViewHolder, position: Int) {
        val item = getItem(position)

        holder.view.setMaxTime(item.maxTime)
        holder.view.setTintColor(item.color)
        holder.view.applyState(item.state)
        // Asks for a redraw once all three values are set; postInvalidate may be called from any
        // thread.
        holder.view.postInvalidate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageProgressViewHolder {
        val margin = parent.context.resources
            .getDimensionPixelSize(ThemeDimensions.horizontalMargin)
        val view = StoryProgressBar(parent.context).apply {
            // The WRAP_CONTENT height is replaced at once by the storyBarHeight dimension, and
            // horizontalMargin is applied on the left and right only.
            layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                height = parent.context.resources
                    .getDimensionPixelSize(ThemeDimensions.storyBarHeight)
                setMargins(margin, 0, margin, 0)
            }
        }

        return PageProgressViewHolder(view)
    }

    class PageProgressViewHolder(val view: StoryProgressBar) : RecyclerView.ViewHolder(view)
}
