/*
 * Turns a list of CategoryViewItem into rows. getItemViewType maps each item's subtype to a
 * CategoriesViewItemType ordinal, onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder fills it. Content and default-action items share the category layout and holder
 * and differ only in where the image comes from, while loading items get a bare placeholder
 * holder. On each list update, CategoriesDiffCallback decides which rows are kept, moved or
 * rebound.
 */
package ru.quasano.money.shopping.categories.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shopping.categories2.CategoryViewItem
import com.squareup.picasso.Picasso
import io.you.money.R

/**
 * Shows the default actions, the loaded categories and the loading placeholders of the shopping
 * categories list; a tap on a category or a default action goes to [onItemClick].
 */
internal class CategoriesAdapter(
    private val onItemClick: (CategoryViewItem) -> Unit
) : ListAdapter<CategoryViewItem, RecyclerView.ViewHolder>(CategoriesDiffCallback) {

    /**
     * The ordinal is turned back into the enum by values()[viewType] in onCreateViewHolder, so
     * both methods rely on the same enum order. The when has no else, so a new item subtype must
     * be mapped here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CategoryViewItem.CategoryContentItem -> CategoriesViewItemType.ITEM_CATEGORY_CONTENT
        is CategoryViewItem.CategoryLoadingItem -> CategoriesViewItemType.ITEM_CATEGORY_LOADING
        is CategoryViewItem.CategoryDefaultItem -> CategoriesViewItemType.ITEM_DEFAULT_ACTIONS
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (CategoriesViewItemType.values()[viewType]) {
            CategoriesViewItemType.ITEM_CATEGORY_LOADING ->
                LoadingHolder(inflater.inflate(R.layout.item_shopping_category_loading, parent, false))
            CategoriesViewItemType.ITEM_CATEGORY_CONTENT,
            CategoriesViewItemType.ITEM_DEFAULT_ACTIONS ->
                CategoryHolder(inflater.inflate(R.layout.item_shopping_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Loading rows have a LoadingHolder and stop here, with no data and no click listener.
        if (holder !is CategoryHolder) return
        when (item) {
            is CategoryViewItem.CategoryContentItem -> {
                holder.title.text = item.name
                Picasso.get().load(item.imageUrl).into(holder.image)
            }
            is CategoryViewItem.CategoryDefaultItem -> {
                holder.title.text = item.name
                holder.image.setImageResource(item.dayIconRes)
            }
            is CategoryViewItem.CategoryLoadingItem -> Unit
        }
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    private class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.shopping_category_image)
        val title: TextView = view.findViewById(R.id.shopping_category_title)
    }

    private class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)

    private object CategoriesDiffCallback : DiffUtil.ItemCallback<CategoryViewItem>() {

        /**
         * Content rows match by id and default rows by action, so a changed name rebinds the row
         * in place instead of replacing it. Any other pair, such as two loading items or items of
         * different kinds, falls back to equals.
         */
        override fun areItemsTheSame(oldItem: CategoryViewItem, newItem: CategoryViewItem): Boolean = when {
            oldItem is CategoryViewItem.CategoryContentItem && newItem is CategoryViewItem.CategoryContentItem ->
                oldItem.id == newItem.id
            oldItem is CategoryViewItem.CategoryDefaultItem && newItem is CategoryViewItem.CategoryDefaultItem ->
                oldItem.action == newItem.action
            else -> oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryViewItem, newItem: CategoryViewItem): Boolean =
            oldItem == newItem
    }
}
