package catalog.lifestyle.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifecycleViewItem

/**
 * Base holder typed by the item class it binds. It only passes the view to RecyclerView.ViewHolder
 * and keeps a private reference to it.
 */
internal abstract class CatalogViewHolder<T : CatalogLifecycleViewItem>(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Shows item in the holder's view; called by the adapter on every bind, also for a reused view.
     */
    abstract fun bind(item: T)
}
