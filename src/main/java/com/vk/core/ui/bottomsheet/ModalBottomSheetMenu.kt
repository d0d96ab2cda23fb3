/*
 * Base for a bottom-sheet menu whose subclasses supply the items and handle a selection.
 * createMenu builds a ModalAdapter, fills it from getItems, and shows a ModalBottomSheet that
 * wraps it. Tapping an item calls onItemSelected at once and closes the sheet after a short delay.
 * The menu keeps the adapter and the current sheet between calls. refreshItems reloads the
 * adapter, and the dismiss listener clears the sheet reference before it fires the onMenuDismissed
 * hook. onMenuShown runs from the sheet's action listener, not from show.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.extensions.getAttrColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.runAfterLayoutDelayed
import com.vk.core.extensions.show
import com.vk.core.ui.BottomSheetIds
import com.vk.core.ui.BottomSheetLayouts
import com.vk.core.ui.ThemeAttrs
import com.vk.core.ui.adapter.ItemBinder
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.adapter.ViewReferrer
import com.vk.core.ui.bottomsheet.contract.SheetActionListener

/**
 * Passed to the sheet builder as its visibility listener.
 */
abstract class ModalBottomSheetMenu(open val tracker: BaseModalDialogFragment.VisibilityListener? = null) {

    /**
     * Set after show and cleared by dismissSheet or the dismiss listener, so a second dismissSheet
     * is a no-op.
     */
    private var currentSheet: ModalBottomSheet? = null
    /**
     * Replaced on every createMenu. It stays null until the first call, so refreshItems does
     * nothing before then.
     */
    private var adapter: ModalAdapter<MenuBottomSheetAction>? = null

    abstract fun getItems(): List<MenuBottomSheetAction>

    abstract fun onItemSelected(context: Context, item: MenuBottomSheetAction)

    fun createMenu(
        context: Context,
        tag: String,
        @ColorInt iconColor: Int = context.getAttrColor(ThemeAttrs.ICON_COLOR),
        @ColorInt textColor: Int = context.getAttrColor(ThemeAttrs.TEXT_COLOR),
        themeId: Int = 0
    ): ModalBottomSheet {
        // Assigned first because refreshItems and attachAdapter (with its !!) both read this
        // field.
        adapter = createAdapter(
            context,
            { view, item ->
                onItemSelected(view.context, item)
                // The delay is the platform short animation duration in milliseconds, widened to
                // Long. The selection handler has already run when the close is posted on the
                // tapped view.
                view.postDelayed({ dismissSheet() }, context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            },
            this::performOnboarding,
            iconColor,
            textColor
        )
        refreshItems()
        // A themeId of 0 keeps the builder's default theme. The adapter is attached full screen,
        // and the sheet that show returns is stored as currentSheet.
        return ModalBottomSheet.Builder(context, tracker)
            .setOnDismissListener { onSheetDismissed(this, it) }
            .also { if (themeId != 0) it.setThemeResId(themeId) }
            .attachAdapter(adapter!!, isFullScreen = true)
            .setSheetActionListener(object : SheetActionListener {
                override fun onSheetAction(bottomSheet: ModalBottomSheet) {
                    onMenuShown()
                }
            })
            .show(tag)
            .also { currentSheet = it }
    }

    fun dismissSheet() {
        // Clears the reference even if the sheet has already closed on its own.
        currentSheet?.dismiss()
        currentSheet = null
    }

    protected fun refreshItems() {
        // Reads getItems again on each call, so subclasses call this after their item list
        // changes.
        adapter?.setItems(getItems())
    }

    open fun performOnboarding(view: View) {
    }

    private fun onSheetDismissed(menu: ModalBottomSheetMenu, dialog: DialogInterface?) {
        // Cleared before the hook runs, so onMenuDismissed sees no current sheet.
        menu.currentSheet = null
        menu.onMenuDismissed()
    }

    protected open fun onMenuDismissed() {
    }

    open fun onMenuShown() {
    }

    companion object {
        /**
         * Builds the adapter that createMenu uses. createReferrer sets up each item view once, and
         * bind fills it for one item. Taps are forwarded to onAction with the view and item, and
         * the position is dropped.
         */
        fun createAdapter(
            context: Context,
            onAction: (view: View, item: MenuBottomSheetAction) -> Unit,
            onOnboarding: ((view: View) -> Unit)?,
            @ColorInt iconColor: Int,
            @ColorInt textColor: Int
        ): ModalAdapter<MenuBottomSheetAction> {
            // Resolved once per adapter and shared by every bind.
            val highlightColor = context.getAttrColor(ThemeAttrs.HIGHLIGHT_COLOR)
            return ModalAdapter.Builder<MenuBottomSheetAction>()
                .setLayout(BottomSheetLayouts.MENU_ITEM, LayoutInflater.from(context))
                .setBinder(
                    object : ItemBinder<MenuBottomSheetAction>() {
                        override fun createReferrer(itemView: View): ViewReferrer {
                            // The three views are stored so that bind can fetch them by id without
                            // searching the layout again.
                            val holder = ViewReferrer()
                            val itemText = itemView.findViewById<TextView>(BottomSheetIds.ITEM_TEXT)
                            itemText.setTextColor(textColor)
                            val itemIcon = itemView.findViewById<ImageView>(BottomSheetIds.ITEM_ICON)
                            itemIcon.show()
                            val onboarding = itemView.findViewById<View>(BottomSheetIds.ITEM_ONBOARDING)
                            onboarding.hide()
                            holder.setViews(arrayOf(itemText, itemIcon, onboarding))
                            return holder
                        }

                        override fun bind(referrer: ViewReferrer, item: MenuBottomSheetAction, position: Int) {
                            val itemText = referrer.findView(BottomSheetIds.ITEM_TEXT) as TextView
                            itemText.text = item.getResolvedName(context)
                            // Text turns the highlight colour only for a highlighted item with no
                            // icon (iconResId 0). A highlighted item with an icon keeps textColor
                            // for its text and gets a highlighted icon instead.
                            if (item.iconResId == 0 && item.isHighlighted) {
                                itemText.setTextColor(highlightColor)
                            } else {
                                // Both branches set the colour explicitly, so nothing is kept from
                                // an earlier bind of the same views.
                                itemText.setTextColor(textColor)
                            }

                            val itemIcon = referrer.findView(BottomSheetIds.ITEM_ICON) as ImageView
                            itemIcon.setImageResource(item.iconResId)
                            if (item.isHighlighted) {
                                itemIcon.setColorFilter(highlightColor)
                            } else {
                                itemIcon.setColorFilter(iconColor)
                            }

                            // Visibility is set in both branches for the same reason, which
                            // overrides the show() done in createReferrer.
                            if (item.shouldHideActionIcon) {
                                itemIcon.hide()
                            } else {
                                itemIcon.show()
                            }

                            if (item.isShowOnboarding) {
                                // Runs on every bind of a flagged item and is deferred through
                                // runAfterLayoutDelayed. With a null onOnboarding nothing happens.
                                itemIcon.runAfterLayoutDelayed { onOnboarding?.invoke(itemIcon) }
                            }
                        }
                    }
                )
                .setClickListener(ModalAdapter.OnItemClickListener { view, item, _ -> onAction(view, item) })
                .build()
        }
    }
}
