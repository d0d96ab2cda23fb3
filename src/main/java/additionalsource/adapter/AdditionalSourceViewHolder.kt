/*
 * Sealed base holder typed by the item kind it binds, extended by TitleViewHolder and
 * SourceViewHolder.
 */
package additionalsource.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class AdditionalSourceViewHolder<T : AdditionalSourceItem>(view: View) : RecyclerView.ViewHolder(view)
