package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.vk.core.extensions.findActivity
import com.vk.core.ui.R
import com.vk.core.ui.bottomsheet.contract.OptionSelectListener
import com.vk.core.ui.bottomsheet.contract.SheetActionListener
import com.vk.core.ui.bottomsheet.internal.ModalController
import com.vk.core.util.Screen
import com.vk.palette.PaletteColors

/**
 * A bottom sheet dialog whose content is built by [ModalController]. It is used in two ways:
 * subclasses put their own view in with [setCustomView] or [applyContent] from onCreateDialog
 * before calling super; everything else describes the sheet through [Builder] and shows it with
 * [Builder.show].
 */
open class ModalBottomSheet : BaseModalDialogFragment() {

    private var params = ModalController.Params()

    private var controller: ModalController? = null

    @StyleRes
    private var themeResId = 0

    /**
     * Drawable shown above the controller's content, across the sheet's width.
     */
    private var bannerIcon: Drawable? = null

    /**
     * Puts [view] into the sheet in place of the built-in title, message and buttons.
     */
    fun setCustomView(view: View, matchParentHeight: Boolean) {
        controller?.removeCustomView()
        params.customView = view
        params.matchParentHeight = matchParentHeight
    }

    /**
     * Puts [content] into the sheet as its custom view; [expandable] lets the user drag it up
     * beyond its first height.
     */
    fun applyContent(content: View, expandable: Boolean) {
        setCustomView(content, false)
        params.expandable = expandable
    }

    /**
     * Set on sheets made by [Builder]. Their settings hold listeners and views that a saved state
     * cannot keep, so such a sheet closes when the system recreates it.
     */
    private var builtByBuilder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.getBoolean(KEY_BUILT_BY_BUILDER) == true) {
            builtByBuilder = true
            dismissAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BUILT_BY_BUILDER, builtByBuilder)
    }

    override fun getTheme(): Int = if (themeResId != 0) themeResId else super.getTheme()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = BottomSheetDialog(context, theme)
        val controller = ModalController(this)
        this.controller = controller
        params.applyTo(controller)
        val content = controller.createView(dialog.context)
        val banner = bannerIcon
        if (banner == null && !params.showHandle) {
            dialog.setContentView(content)
        } else {
            // The drag handle and the banner sit above the content; the banner keeps its own
            // aspect ratio.
            val container = LinearLayout(dialog.context)
            container.orientation = LinearLayout.VERTICAL
            if (params.showHandle) {
                container.addView(BottomSheetDragHandleView(dialog.context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            if (banner != null) {
                val bannerView = ImageView(dialog.context)
                bannerView.adjustViewBounds = true
                bannerView.setImageDrawable(banner)
                container.addView(bannerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            container.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(container)
        }
        dialog.setCanceledOnTouchOutside(params.cancelOnTouchOutside)
        params.keyListener?.let { dialog.setOnKeyListener(it) }
        if (!params.dimmedBackground) {
            dialog.window?.setDimAmount(0f)
        }

        val behavior = dialog.behavior
        behavior.isDraggable = params.draggable
        behavior.skipCollapsed = params.skipCollapsed || !params.expandable && params.customView != null
        if (params.peekHeight > 0) behavior.peekHeight = params.peekHeight
        if (params.maxHeight > 0) behavior.maxHeight = params.maxHeight

        dialog.setOnShowListener {
            if (params.expandOnShow || params.expandFully) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            controller.dispatchSheetCreated(this)
        }
        return dialog
    }

    override fun onDestroyView() {
        // The same views go into the next dialog after a recreation, so they leave this one first.
        controller?.removeCustomView()
        controller?.removeAnchorView()
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        params.dismissAction?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        params.dismissListener?.onDismiss(dialog)
    }

    /**
     * Describes a [ModalBottomSheet] and shows it. [listener] is told when the sheet is shown and
     * hidden.
     */
    class Builder @JvmOverloads constructor(
        val context: Context,
        private val listener: BaseModalDialogFragment.VisibilityListener? = null
    ) {

        private val params = ModalController.Params()

        @StyleRes
        private var themeResId = 0
        private var bannerIcon: Drawable? = null

        fun setTitle(title: CharSequence?): Builder = apply { params.titleText = title }

        fun setTitle(@StringRes titleResId: Int): Builder = setTitle(context.getString(titleResId))

        fun setSubtitle(subtitle: CharSequence?): Builder = apply { params.subtitleText = subtitle }

        fun setSubtitle(@StringRes subtitleResId: Int): Builder = setSubtitle(context.getString(subtitleResId))

        fun setMessage(message: CharSequence?): Builder = apply { params.messageText = message }

        fun setIcon(icon: Drawable?): Builder = apply { params.iconDrawable = icon }

        /**
         * Shows the drawable [iconResId] tinted with the colour of palette id [colorId].
         */
        fun setIcon(@DrawableRes iconResId: Int, colorId: Int): Builder =
            setIcon(PaletteColors.getTintedDrawable(context, iconResId, colorId))

        fun setEndIcon(icon: Drawable?): Builder = apply { params.endIconDrawable = icon }

        /**
         * The end icon shares its click action with the photo.
         */
        fun setOnEndIconClickListener(listener: (View) -> Unit): Builder = apply { params.photoClickAction = listener }

        /**
         * Shows [icon] across the top of the sheet, above the content.
         */
        fun setBannerIcon(icon: Drawable?): Builder = apply { bannerIcon = icon }

        /**
         * Puts a close icon at the end of the header; tapping it runs [listener].
         */
        fun setOnCloseListener(listener: () -> Unit): Builder = apply {
            if (params.endIconDrawable == null) {
                params.endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_cancel_24)
                params.endIconDescription = context.getString(R.string.button_close)
            }
            params.photoClickAction = { listener() }
        }

        /**
         * Shows the drag handle at the top of the sheet.
         */
        fun withHeader(): Builder = apply { params.showHandle = true }

        fun setDraggable(draggable: Boolean): Builder = apply { params.draggable = draggable }

        /**
         * Centres the title, subtitle and message.
         */
        fun centerContent(): Builder = apply {
            params.titleGravity = Gravity.CENTER_HORIZONTAL
            params.subtitleGravity = Gravity.CENTER_HORIZONTAL
            params.messageGravity = Gravity.CENTER_HORIZONTAL
        }

        fun alignCenter(): Builder = centerContent()

        /**
         * Aligns the title, subtitle and message to the end side when [rightAlign] is set.
         */
        fun needRightAlign(rightAlign: Boolean): Builder = apply {
            val gravity = if (rightAlign) Gravity.END else Gravity.CENTER_HORIZONTAL
            params.titleGravity = gravity
            params.subtitleGravity = gravity
            params.messageGravity = gravity
        }

        fun setPositiveButton(text: CharSequence, listener: () -> Unit): Builder = apply {
            params.positiveText = text
            params.positiveListener = OptionSelectListener { listener() }
        }

        fun setPositiveButton(@StringRes textResId: Int, listener: () -> Unit): Builder =
            setPositiveButton(context.getString(textResId), listener)

        fun setNegativeButton(text: CharSequence, listener: () -> Unit): Builder = apply {
            params.negativeText = text
            params.negativeListener = OptionSelectListener { listener() }
        }

        fun setNegativeButton(@StringRes textResId: Int, listener: () -> Unit): Builder =
            setNegativeButton(context.getString(textResId), listener)

        /**
         * The neutral button is the controller's "more" button.
         */
        fun setNeutralButton(@StringRes textResId: Int, listener: () -> Unit): Builder = apply {
            params.moreText = context.getString(textResId)
            params.moreListener = OptionSelectListener { listener() }
        }

        /**
         * A positive button with the drawable [iconResId] at its start.
         */
        fun addColoredButton(@StringRes textResId: Int, listener: () -> Unit, @DrawableRes iconResId: Int): Builder = apply {
            setPositiveButton(textResId, listener)
            params.paramPositiveBackground = AppCompatResources.getDrawable(context, iconResId)
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder = apply { params.dismissListener = listener }

        fun setSheetActionListener(listener: SheetActionListener): Builder = apply { params.sheetCallback = listener }

        fun setThemeResId(@StyleRes themeResId: Int): Builder = apply { this.themeResId = themeResId }

        /**
         * The theme the sheet and its views are built with.
         */
        fun setModalTheme(@StyleRes themeResId: Int): Builder = setThemeResId(themeResId)

        fun setAdapter(adapter: RecyclerView.Adapter<*>): Builder = attachAdapter(adapter, false)

        /**
         * Shows [adapter]'s items as a list; a full-screen list fills the sheet without title,
         * message or buttons.
         */
        fun attachAdapter(adapter: RecyclerView.Adapter<*>, isFullScreen: Boolean): Builder = apply {
            params.adapter = adapter
            params.fullScreen = isFullScreen
        }

        fun attachView(view: View): Builder = apply { params.customView = view }

        /**
         * Opens the sheet fully expanded.
         */
        fun expand(): Builder = apply {
            params.expandOnShow = true
            params.expandFully = true
        }

        /**
         * Makes the sheet; it is not shown.
         */
        fun build(): ModalBottomSheet {
            val sheet = ModalBottomSheet()
            sheet.params = params
            sheet.themeResId = themeResId
            sheet.bannerIcon = bannerIcon
            sheet.listener = listener
            sheet.builtByBuilder = true
            return sheet
        }

        /**
         * Makes the sheet and shows it under [tag] in the activity of [context].
         */
        fun show(tag: String? = null): ModalBottomSheet {
            val sheet = build()
            val activity = context.findActivity() as? FragmentActivity
                ?: throw IllegalStateException("The context must belong to a FragmentActivity to show a sheet")
            sheet.show(activity.supportFragmentManager, tag)
            return sheet
        }

        fun showWithTag(tag: String): ModalBottomSheet = show(tag)
    }

    companion object {

        private const val KEY_BUILT_BY_BUILDER = "modal_bottom_sheet_built_by_builder"

        /**
         * The height a sheet opens with before the user drags it: half the screen.
         */
        fun defaultPeekHeight(): Int = Screen.height() / 2
    }
}
