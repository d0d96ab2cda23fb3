/*
 * Builds the header of a showcase list: a search field that opens the search screen, plus three
 * preset buttons. Each button click passes a fixed negative id to the listener given by the owner.
 * The ViewHolder does the one-time work when it is created: it inflates the header layout, pushes
 * the content below the status bar, loads a tinted background, and sets each button's title and
 * icon. bindViewHolder only attaches click listeners. The private companion handles the clicks and
 * receives the item so it can reach that item's listener.
 */
package ru.quasano.money.view.adapters.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import adapter.ClickableItem
import adapter.ItemViewHolder
import io.you.money.R
import ru.quasano.money.search.SearchActivity
import ru.quasano.money.view.fragments.main.loadBackgroundDrawable
import ru.evtatia.sdk.gui.utils.extensions.getStatusBarHeight
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.button.FloatFrozeButtonInverseView

class ShowcaseHeaderItem(
    private val onCategoryActionClickListener: (Long) -> Unit
) : ClickableItem() {
    override fun getViewType(): Int = 36

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        // This is an unchecked cast, so a holder of any other class throws ClassCastException
        // here.
        val l_holder = holder as ViewHolder
        // The context comes from the left button and is reused for the search launch.
        val context = l_holder.leftButton.context

        l_holder.searchView.setOnClickListener { view ->
            openSearch(context = context, view = view)
        }

        // The handler receives this item, so the click reaches the listener of the item bound most
        // recently, not of an earlier one.
        l_holder.leftButton.setOnClickListener { view ->
            onLeftButtonClick(item = this, view = view)
        }

        l_holder.centerButton.setOnClickListener { view ->
            onCenterButtonClick(item = this, view = view)
        }

        l_holder.rightButton.setOnClickListener { view ->
            onRightButtonClick(item = this, view = view)
        }
    }

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : ItemViewHolder(inflater, parent, R.layout.view_showcases_header) {

        init {
            // The status bar height is added to the layout's top padding. This runs only in init,
            // so each holder adds it once, not on every bind.
            itemView.setPadding(
                itemView.paddingLeft, itemView.paddingTop + itemView.context.getStatusBarHeight(),
                itemView.paddingRight, itemView.paddingBottom
            )

            // The drawable is tinted with the theme's colorTint and arrives through the callback,
            // which sets it as the header background.
            loadBackgroundDrawable(
                itemView.context,
                itemView.context.resolveColor(R.attr.colorTint)
            ) { itemView.background = it }
        }

        val searchView: View = itemView.findViewById(R.id.search)
        /**
         * Each button's title, icon and visibility are set once here, when the holder is created.
         */
        val leftButton: View = setupButton(
            R.id.left_button,
            R.string.qr_start_using,
            R.drawable.qr
        )

        val centerButton: View = setupButton(
            R.id.center_button,
            R.string.transfers_title,
            R.drawable.transfer
        )
        val rightButton: View = setupButton(
            R.id.right_button,
            R.string.favorites,
            R.drawable.favorites
        )

        private fun setupButton(
            viewId: Int,
            @StringRes stringId: Int,
            @DrawableRes drawableId: Int
        ): FloatFrozeButtonInverseView {
            val button: FloatFrozeButtonInverseView = itemView.findViewById(viewId)
            button.title = button.context.getText(stringId)
            // getDrawable can return null, and then setIcon is skipped.
            AppCompatResources.getDrawable(button.context, drawableId)?.let { drawable ->
                button.setIcon(drawable)
            }
            button.visibility = View.VISIBLE
            return button
        }
    }

    private companion object {

        private fun openSearch(context: Context, view: View) {
            SearchActivity.Launcher.start(context = context)
        }

        private fun onLeftButtonClick(
            item: ShowcaseHeaderItem,
            view: View
        ) {
            // The left button sends -4; the center button sends -2 and the right button sends -8.
            item.onCategoryActionClickListener.invoke(-4L)
        }

        private fun onCenterButtonClick(
            item: ShowcaseHeaderItem,
            view: View
        ) {
            item.onCategoryActionClickListener.invoke(-2L)
        }

        private fun onRightButtonClick(
            item: ShowcaseHeaderItem,
            view: View
        ) {
            item.onCategoryActionClickListener.invoke(-8L)
        }
    }
}
