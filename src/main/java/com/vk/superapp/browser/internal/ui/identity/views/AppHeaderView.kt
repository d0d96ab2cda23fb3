/*
 * Vertical header that shows an app's icon, a title and a subtitle, stacked and centred. The init
 * block builds all three children once. After that, bindApp fills the icon and title from a
 * WebApiApplication, and setMessage fills the subtitle from a string resource. Either can be
 * called again to rebind the same view.
 */
package com.vk.superapp.browser.internal.ui.identity.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.palette.PaletteColors
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserDrawables
import com.vk.superapp.browser.BrowserStrings
import com.vk.typography.FontFamily
import com.vk.typography.applyFont

internal class AppHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Built from the bridge's image loader; its view becomes the first child and receives the icon
     * in bindApp.
     */
    private val imageController: VKImageController<View> = SuperappBridges.image.getViewImageLoader().create(context)

    init {
        this.titleView = TextView(context)
        this.subtitleView = TextView(context)

        // 18dp on the sides and bottom, with a taller 28dp gap on top above the icon.
        val padding = Screen.dp(18)
        this.setPadding(padding, Screen.dp(28), padding, padding)
        this.orientation = VERTICAL

        this.addView(
            imageController.view,
            LayoutParams(IMAGE_SIZE, IMAGE_SIZE).apply {
                gravity = Gravity.CENTER
            }
        )

        PaletteColors.applyTextColor(titleView, BrowserAttrs.headerTitleColor)
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.applyFont(FontFamily.MEDIUM, 20f)
        titleView.setPadding(0, Screen.dp(16), 0, 0)
        // MATCH_PARENT makes the centred text span the full width.
        this.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        subtitleView.gravity = Gravity.CENTER_HORIZONTAL
        subtitleView.applyFont(FontFamily.REGULAR, 14f)
        PaletteColors.applyTextColor(subtitleView, BrowserAttrs.headerSubtitleColor)
        subtitleView.setPadding(0, Screen.dp(8), 0, 0)
        this.addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindApp(app: WebApiApplication) {
        // Requests the icon for size 150, rounded with radius 14f, with the app icon placeholder
        // passed in the options.
        imageController.load(
            app.getIconUrl(150),
            VKImageController.ImageControllerOptions(
                cornerRadius = 14f,
                placeholderRes = BrowserDrawables.appIconPlaceholder
            )
        )
        // The app title is formatted into the appHeaderTitle string resource.
        titleView.text = context.getString(BrowserStrings.appHeaderTitle, app.title)
    }

    fun setMessage(@StringRes msg: Int) {
        // Replaces any previous subtitle text.
        subtitleView.text = context.getString(msg)
    }

    companion object {
        /**
         * Icon width and height: 72dp, converted to pixels when the companion loads.
         */
        private val IMAGE_SIZE = Screen.dp(72)
    }
}
