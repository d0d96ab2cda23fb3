package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vk.auth.common.R
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.bridges.SuperappBridges

/**
 * Round avatar of an account in the account lists: the photo, a selection ring around it, an icon at
 * its bottom end (the "selected" mark or a status icon), a notifications counter at its top end and
 * a delete button shown while the list is being edited.
 */
class AuthExchangeUserControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    private val avatarController: VKImageController<View> =
        SuperappBridges.image.getViewImageLoader().create(context)

    private val avatarOptions = VKImageController.ImageControllerOptions(isCircle = true)

    private val selectionRing = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(dp(2), 0)
    }

    private val selectionView = View(context).apply {
        background = selectionRing
        visibility = View.GONE
    }

    private val selectedIconBorder = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(dp(2), 0)
    }

    /** The icon at the bottom end of the avatar: the selection mark or a status icon. */
    val selectedIcon: ImageView = ImageView(context).apply {
        visibility = View.GONE
    }

    /** The button that removes the account; shown only with [setDeleteButtonVisible]. */
    val deleteButton: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_cancel_24)
        contentDescription = context.getString(R.string.vk_user_delete)
        visibility = View.GONE
    }

    private val notificationsCounter = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    @ColorInt
    private var borderSelectionColor: Int = 0

    private var selectedIconBorderEnabled = true

    init {
        val avatarInset = dp(3)
        addView(
            avatarController.view,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(avatarInset, avatarInset, avatarInset, avatarInset)
            }
        )
        addView(selectionView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(selectedIcon, LayoutParams(dp(20), dp(20), Gravity.BOTTOM or Gravity.END))
        addView(
            notificationsCounter,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        )
        addView(deleteButton, LayoutParams(dp(20), dp(20), Gravity.TOP or Gravity.END))
        updateSelectedIconBorder()
    }

    /** Loads the account photo into the round avatar; null leaves it empty. */
    fun loadAvatar(url: String?) {
        avatarController.load(url, avatarOptions)
    }

    /** Colour of the ring drawn around the avatar of the selected account (and of the icon's border). */
    fun setBorderSelectionColor(@ColorInt color: Int) {
        borderSelectionColor = color
        selectionRing.setStroke(dp(2), color)
        updateSelectedIconBorder()
    }

    /** Shows or hides the selection ring and the icon at the avatar's bottom end. */
    fun setSelectionVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        selectionView.visibility = visibility
        selectedIcon.visibility = visibility
    }

    /** Whether the icon at the bottom end gets a ring in the selection colour. */
    fun setSelectedIconBorderEnabled(enabled: Boolean) {
        selectedIconBorderEnabled = enabled
        updateSelectedIconBorder()
    }

    /** Puts the status icon [iconRes], tinted [tint], in place of the selection mark. */
    fun setStatusIcon(@DrawableRes iconRes: Int, @ColorInt tint: Int) {
        selectedIcon.setImageResource(iconRes)
        selectedIcon.setColorFilter(tint)
    }

    fun setNotificationsCount(count: Int) {
        notificationsCounter.text = count.toString()
    }

    fun setNotificationsIconVisible(visible: Boolean) {
        notificationsCounter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * What accessibility reads for the row: the user's name, followed by [notificationsText] while
     * the notifications counter is shown.
     */
    fun makeContentDescription(userName: CharSequence, notificationsText: String): String {
        return if (notificationsCounter.visibility == View.VISIBLE) "$userName, $notificationsText" else userName.toString()
    }

    private fun updateSelectedIconBorder() {
        if (selectedIconBorderEnabled) {
            selectedIconBorder.setStroke(dp(2), borderSelectionColor)
            selectedIcon.foreground = selectedIconBorder
        } else {
            selectedIcon.foreground = null
        }
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
