package widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder of the list items built from design-system views: keeps the item view typed, so an
 * adapter can pick the binding by the holder's class.
 */
abstract class BaseViewHolder(open val view: View) : RecyclerView.ViewHolder(view)
