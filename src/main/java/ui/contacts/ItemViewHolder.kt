/*
 * Sealed base of the contact list holders, typed by the item each one binds.
 */
package ui.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class ItemViewHolder<T : ListItem>(view: View) : RecyclerView.ViewHolder(view)
