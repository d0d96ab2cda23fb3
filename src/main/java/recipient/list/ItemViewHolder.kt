/*
 * Common base for the recipient row holders; T ties each holder to one RecipientItem subtype.
 */
package recipient.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder.ViewItemMarker

internal abstract class ItemViewHolder<T : RecipientItem>(
    private val view: View
) : RecyclerView.ViewHolder(view), ViewItemMarker
