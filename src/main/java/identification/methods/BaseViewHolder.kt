/*
 * Shared base of this list's view holders, typed by the list item each one binds.
 */
package identification.methods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import identification.methods2.ListItem

abstract class BaseViewHolder<T : ListItem>(view: View) : RecyclerView.ViewHolder(view)
