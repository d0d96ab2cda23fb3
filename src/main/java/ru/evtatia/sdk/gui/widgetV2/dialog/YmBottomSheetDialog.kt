package ru.evtatia.sdk.gui.widgetV2.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawableFromAttr
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.setTextOrGone
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView
import ru.evtatia.sdk.gui.widgetV2.image.IconValueFadeView
import ru.evtatia.sdk.gui.widgetV2.image.IconValueView

/**
 * Bottom sheet with a list of menu rows and headlines. A tap on a row reports the row's id to the
 * parent fragment or, failing that, the activity, when it implements [BottomSheetListener], and
 * closes the sheet. The content is kept in memory only (ids may be any object), so a sheet
 * restored after process death closes itself.
 */
class YmBottomSheetDialog : YmBaseBottomSheetDialogFragment() {

    private var content: Content? = null

    private val listener: BottomSheetListener?
        get() = parentFragment as? BottomSheetListener ?: activity as? BottomSheetListener

    /**
     * Shows the sheet under the tag [create] looks for.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_padding_vertical))
        }
        content?.items?.forEach { item -> list.addView(createItemView(context, item)) }
        return ScrollView(context).apply { addView(list) }
    }

    override fun onStart() {
        super.onStart()
        if (content == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.handleDialogClose()
    }

    private fun createItemView(context: Context, item: ContentItem): View = when (item) {
        is ContentItem.Headline -> TextTitle3View(context).apply {
            text = item.title
            val horizontal = resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_padding_horizontal)
            val vertical = resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_padding_vertical)
            setPadding(horizontal, vertical, horizontal, vertical)
        }

        is ContentItem.MenuItem -> createRow(
            context, item.id, item.title, null, item.leftElement, item.rightElement, true, item.showDivider
        )

        is ContentItem.MenuLargeItem -> createRow(
            context, item.id, item.title, item.description, item.leftElement, item.rightElement, item.enabled, false
        ).apply { item.contentDescription?.let { contentDescription = it } }
    }

    private fun createRow(
        context: Context,
        id: Any,
        title: String,
        description: String?,
        leftElement: LeftElement?,
        rightElement: RightElement?,
        enabled: Boolean,
        showDivider: Boolean
    ): View {
        val horizontal = context.resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_padding_horizontal)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_item_min_height)
            setPadding(horizontal, 0, horizontal, 0)
        }
        leftElement?.let { row.addView(createLeftView(context, it), iconParams(context, end = true)) }

        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextBodyView(context).apply { text = title })
        texts.addView(TextCaption1View(context).apply { setTextOrGone(description) })
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        rightElement?.let { row.addView(createRightView(context, it), iconParams(context, end = false)) }

        row.isEnabled = enabled
        row.alpha = if (enabled) 1f else DISABLED_ALPHA
        if (enabled) {
            row.setOnClickListener {
                listener?.itemClick(id)
                dismiss()
            }
        }
        if (!showDivider) {
            return row
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                View(context).apply { background = getDrawableFromAttr(context, android.R.attr.listDivider) },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_divider_height)
                ).apply { marginStart = horizontal; marginEnd = horizontal }
            )
            addView(row)
        }
    }

    private fun iconParams(context: Context, end: Boolean) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        val margin = context.resources.getDimensionPixelSize(R.dimen.gui_bottom_sheet_element_margin)
        if (end) marginEnd = margin else marginStart = margin
    }

    private fun createLeftView(context: Context, element: LeftElement): View = when (element) {
        is LeftElement.Vector -> IconVectorView(context).apply { image = drawable(context, element.icon) }
        is LeftElement.VectorPrimary -> IconVectorPrimaryView(context).apply { image = drawable(context, element.icon) }
        is LeftElement.VectorFade -> IconVectorFadeView(context).apply { image = drawable(context, element.icon) }
        is LeftElement.ImageRound -> IconImageRoundView(context).apply { image = drawable(context, element.image) }
        is LeftElement.ValuePrimary -> object : IconValueView(context) {
            override fun getValueColor(): ColorStateList =
                ColorStateList.valueOf(context.resolveColor(androidx.appcompat.R.attr.colorPrimary))

            override fun getBackgroundColor(): ColorStateList = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(context.resolveColor(androidx.appcompat.R.attr.colorPrimary), PALE_ALPHA)
            )
        }.apply { value = element.value }
        is LeftElement.ValueFade -> IconValueFadeView(context).apply { value = element.value }
    }

    private fun createRightView(context: Context, element: RightElement): View = when (element) {
        is RightElement.Icon -> ImageView(context).apply {
            setImageDrawable(drawable(context, element.icon))
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(context.resolveColor(androidx.appcompat.R.attr.colorPrimary))
            )
        }
        is RightElement.Value -> TextBodyView(context).apply { text = element.value }
    }

    private fun drawable(context: Context, @DrawableRes res: Int) = AppCompatResources.getDrawable(context, res)

    /**
     * Rows of the sheet, shown top to bottom.
     */
    class Content(val items: List<ContentItem>)

    sealed class ContentItem {
        /** Section title; not clickable. */
        data class Headline(val title: String) : ContentItem()

        /** One-line row; [id] is what [BottomSheetListener.itemClick] receives. */
        data class MenuItem(
            val id: Any,
            val title: String,
            val leftElement: LeftElement? = null,
            val rightElement: RightElement? = null,
            val showDivider: Boolean = false
        ) : ContentItem()

        /**
         * Row with a second line; a disabled row is dimmed and does not react to taps. [contentDescription], when
         * given, is what accessibility services read for the whole row.
         */
        data class MenuLargeItem(
            val id: Any,
            val title: String,
            val description: String? = null,
            val leftElement: LeftElement? = null,
            val rightElement: RightElement? = null,
            val enabled: Boolean = true,
            val contentDescription: String? = null
        ) : ContentItem()
    }

    /** What stands before a row's text. */
    sealed class LeftElement {
        /** Icon as drawn. */
        data class Vector(@DrawableRes val icon: Int) : LeftElement()

        /** Icon tinted with the accent colour. */
        data class VectorPrimary(@DrawableRes val icon: Int) : LeftElement()

        /** Icon tinted with the secondary text colour. */
        data class VectorFade(@DrawableRes val icon: Int) : LeftElement()

        /** Picture clipped to a circle. */
        data class ImageRound(@DrawableRes val image: Int) : LeftElement()

        /** Short text (e.g. an initial) in a circle, in the accent colour. */
        data class ValuePrimary(val value: String) : LeftElement()

        /** Short text in a circle, in the secondary text colour. */
        data class ValueFade(val value: String) : LeftElement()
    }

    /** What stands after a row's text. */
    sealed class RightElement {
        /** Icon tinted with the accent colour, e.g. a check mark on the selected row. */
        data class Icon(@DrawableRes val icon: Int) : RightElement()

        /** Text such as an amount. */
        data class Value(val value: String) : RightElement()
    }

    /**
     * Implemented by the fragment or activity that shows the sheet.
     */
    interface BottomSheetListener {
        fun itemClick(itemId: Any)

        /** Called whenever the sheet goes away, after a row tap as well. */
        fun handleDialogClose() {}
    }

    companion object {
        private const val TAG = "YmBottomSheetDialog"
        private const val DISABLED_ALPHA = 0.3f
        private const val PALE_ALPHA = 0x1F

        /**
         * Returns the sheet already attached to [manager], or a new one with [content] that is not
         * shown yet.
         */
        fun create(manager: FragmentManager, content: Content): YmBottomSheetDialog =
            manager.findFragmentByTag(TAG) as? YmBottomSheetDialog
                ?: YmBottomSheetDialog().also { it.content = content }

        /**
         * Closes the sheet attached to [manager], if any.
         */
        fun dismiss(manager: FragmentManager) {
            (manager.findFragmentByTag(TAG) as? YmBottomSheetDialog)?.dismissAllowingStateLoss()
        }
    }
}
