/*
 * Base RecyclerView holder, typed by the ViewItem subclass it binds.
 */
package recipient.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : ViewItem>(private val view: View) : RecyclerView.ViewHolder(view)
