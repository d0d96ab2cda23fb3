package com.vk.core.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.extensions.getThemeColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.runAfterLayoutDelayed
import com.vk.core.extensions.show
import com.vk.core.ui.BottomSheetIds
import com.vk.core.ui.BottomSheetLayouts
import com.vk.core.ui.ThemeAttrs
import com.vk.core.ui.adapter.Holder
import com.vk.core.ui.adapter.ItemFactory
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.bottomsheet.contract.SheetActionListener
import com.vk.core.ui.ext.findView

abstract class ModalBottomSheetMenu(open val tracker: BaseModalDialogFragment.VisibilityListener? = null) {

    /**
     * Null when no sheet is open; cleared both by dismissSheet and by the sheet's own dismiss
     * listener.
     */
    private var currentSheet: ModalBottomSheet? = null
    private var adapter: ModalAdapter<MenuBottomSheetAction>? = null

    abstract fun getItems(): List<MenuBottomSheetAction>

    abstract fun onItemSelected(context: Context, item: MenuBottomSheetAction)

    /**
     * A themeId of 0 keeps the builder's default theme. The sheet is shown under tag right away
     * and stored as currentSheet.
     */
    fun createMenu(
        context: Context,
        tag: String,
        @ColorInt iconColor: Int = context.getThemeColor(ThemeAttrs.ICON_COLOR),
        @ColorInt textColor: Int = context.getThemeColor(ThemeAttrs.TEXT_COLOR),
        themeId: Int = 0
    ): ModalBottomSheet {
        adapter = createAdapter(
            context,
            { view, item ->
                onItemSelected(view.context, item)
                // Dismissal waits for the system short animation time so the item's press feedback
                // can finish before the sheet closes.
                view.postDelayed({ dismissSheet() }, context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            },
            this::performOnboarding,
            iconColor,
            textColor
        )
        // The adapter must be assigned first; refreshItems does nothing while it is null.
        refreshItems()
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
        currentSheet?.dismiss()
        currentSheet = null
    }

    /**
     * Subclasses call this after their item list changes; it has no effect before createMenu.
     */
    protected fun refreshItems() {
        adapter?.items = getItems()
    }

    open fun performOnboarding(view: View) {
    }

    /**
     * Runs for every way the sheet closes, so onMenuDismissed also fires after dismissSheet.
     */
    private fun onSheetDismissed(menu: ModalBottomSheetMenu, dialog: DialogInterface?) {
        menu.currentSheet = null
        menu.onMenuDismissed()
    }

    protected open fun onMenuDismissed() {
    }

    open fun onMenuShown() {
    }

    companion object {
        /**
         * Builds the menu list adapter; a null onOnboarding means items flagged for onboarding do
         * nothing.
         */
        fun createAdapter(
            context: Context,
            onAction: (view: View, item: MenuBottomSheetAction) -> Unit,
            onOnboarding: ((view: View) -> Unit)?,
            @ColorInt iconColor: Int,
            @ColorInt textColor: Int
        ): ModalAdapter<MenuBottomSheetAction> {
            val highlightColor = context.getThemeColor(ThemeAttrs.HIGHLIGHT_COLOR)
            return ModalAdapter.Builder<MenuBottomSheetAction>()
                .setLayout(BottomSheetLayouts.MENU_ITEM, LayoutInflater.from(context))
                .setItemFactory(
                    object : ItemFactory<MenuBottomSheetAction>() {
                        override fun createHolder(itemView: View): Holder {
                            val holder = Holder()
                            val itemText = itemView.findView<TextView>(BottomSheetIds.ITEM_TEXT)
                            itemText.setTextColor(textColor)
                            val itemIcon = itemView.findView<ImageView>(BottomSheetIds.ITEM_ICON)
                            // The icon and onboarding views are reset here because holders are
                            // reused; bind sets the icon per item.
                            itemIcon.show()
                            val onboarding = itemView.findView<View>(BottomSheetIds.ITEM_ONBOARDING)
                            onboarding.hide()
                            holder.setViews(itemText, itemIcon, onboarding)
                            return holder
                        }

                        override fun bind(referrer: Holder, item: MenuBottomSheetAction, position: Int) {
                            val itemText = referrer.findView<TextView>(BottomSheetIds.ITEM_TEXT)
                            itemText.text = item.resolveName(context)
                            // Highlight recolours the text only for items without an icon; for
                            // items with an icon, only the icon takes the highlight colour.
                            if (item.iconResId == 0 && item.isHighlighted) {
                                itemText.setTextColor(highlightColor)
                            } else {
                                itemText.setTextColor(textColor)
                            }

                            val itemIcon = referrer.findView<ImageView>(BottomSheetIds.ITEM_ICON)
                            itemIcon.setImageResource(item.iconResId)
                            if (item.isHighlighted) {
                                itemIcon.setColorFilter(highlightColor)
                            } else {
                                itemIcon.setColorFilter(iconColor)
                            }

                            if (item.isHideActionIcon) {
                                itemIcon.hide()
                            } else {
                                itemIcon.show()
                            }

                            if (item.isShowOnboarding) {
                                // Waits for layout so the onboarding callback gets an icon that is
                                // already measured and placed.
                                itemIcon.runAfterLayoutDelayed { onOnboarding?.invoke(itemIcon) }
                            }
                        }
                    }
                )
                .setClickListener(ModalAdapter.ClickListener { view, item, _ -> onAction(view, item) })
                .build()
        }
    }
}
