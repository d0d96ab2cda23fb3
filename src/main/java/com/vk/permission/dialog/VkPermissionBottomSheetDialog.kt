/*
 * Built through create, which stores the icon, title and body on a new instance; createBodyView
 * later lays them out as a centered vertical column. The button texts are optional string
 * resources, set afterwards, where zero means unset: the title row then shows the plain title and
 * no cancel button appears.
 */
package com.vk.permission.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.ui.bottomsheet.VkConfirmationBottomSheetDialog

/**
 * Bottom sheet that explains why a permission is asked for before the system request: an icon, a
 * title and a body. The positive button (the sheet's title row) reports Callback.onClose, the
 * negative one Callback.onAction.
 */
class VkPermissionBottomSheetDialog : VkConfirmationBottomSheetDialog() {

    /**
     * Zero means no icon, so createBodyView adds no image view.
     */
    @DrawableRes
    private var icon: Int = 0
    private var title: String = ""
    private var body: String = ""

    @StringRes
    private var positiveButtonText: Int = 0

    @StringRes
    private var negativeButtonText: Int = 0

    fun setPositiveButtonText(@StringRes text: Int) {
        positiveButtonText = text
    }

    /**
     * Zero keeps the negative button hidden through shouldShowCancel, and getCancelText falls back
     * to the parent's text.
     */
    fun setNegativeButtonText(@StringRes text: Int) {
        negativeButtonText = text
    }

    /**
     * A set positive text takes the title row's place; the title itself still shows in the body.
     */
    override fun getTitleText(): String = if (positiveButtonText != 0) getString(positiveButtonText) else title

    override fun getCancelText(): String =
        if (negativeButtonText != 0) getString(negativeButtonText) else super.getCancelText()

    override fun shouldShowCancel(): Boolean = negativeButtonText != 0

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        // 16 dp in pixels: at density 3.0 this is 48, and the body text gets half, 24, above it.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            if (icon != 0) {
                addView(ImageView(context).apply { setImageResource(icon) })
            }
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                textSize = 20f
                setPadding(0, padding, 0, 0)
            })
            addView(TextView(context).apply {
                text = body
                gravity = Gravity.CENTER
                setPadding(0, padding / 2, 0, 0)
            })
        }
    }

    companion object {
        /**
         * createBodyView reads these fields when it builds the view.
         */
        fun create(@DrawableRes icon: Int, title: String, body: String): VkPermissionBottomSheetDialog =
            VkPermissionBottomSheetDialog().apply {
                this.icon = icon
                this.title = title
                this.body = body
            }
    }
}
