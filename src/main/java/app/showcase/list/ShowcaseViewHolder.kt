/*
 * Sealed base for every row holder, typed by the item it binds.
 */
package app.showcase.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class ShowcaseViewHolder<T : ShowcaseListItem>(view: View) :
    RecyclerView.ViewHolder(view)
