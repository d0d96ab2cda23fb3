/*
 * Builds Material snackbars for a view in several color schemes, each one returned without being
 * shown, so the caller still calls show. Every public function goes through createSnackbar, which
 * picks the duration by whether an action is present and styles the message and action text from
 * theme text appearances. The caller then sets the background tint and the content color used for
 * both the text and the action. The Res variants resolve string resources first and pass the
 * strings on.
 */
package ru.evtatia.sdk.gui.utils.notice

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.JvmOverloads
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.withAlpha

/**
 * Resolves the theme attribute following references and returns its data, which here is used as
 * the id of a style.
 */
private fun Resources.Theme.resolveAttrData(@AttrRes resId: Int) = TypedValue()
    .also { resolveAttribute(resId, it, true) }.data

/**
 * Reads the font family and text size from the style the attribute points to, using StickerAttrs
 * indices into the array built here.
 */
private fun TextView.applyTextAppearance(@AttrRes resId: Int) {
    val resolvedId = context.theme.resolveAttrData(resId)
    val attributes = context.theme.obtainStyledAttributes(resolvedId,
        intArrayOf(AttrRes2.fontFamily, AttrRes2.textSize))
    typeface = attributes.getResourceId(StickerAttrs.fontFamilyIndex, 0).let {
        // A font id of 0, meaning none is set, falls back to a normal sans-serif typeface.
        if (it > 0) ResourcesCompat.getFont(context, it)
        else Typeface.create("sans-serif", Typeface.NORMAL)
    }
    attributes.getDimension(StickerAttrs.textSizeIndex, 0f).let {
        // The size is in pixels; a missing or zero size keeps the TextView's current size.
        if (it > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
    }
    attributes.recycle()
}

private fun Snackbar.applyColors(@ColorInt contentColor: Int) {
    setTextColor(contentColor)
    // The action uses the content color passed through withAlpha, so its shade differs from the
    // message text.
    setActionTextColor(contentColor.withAlpha(60))
}

private fun Snackbar.applyTexts() {
    view.apply {
        // The !! throws when the snackbar layout lacks these view ids.
        findViewById<TextView>(GuiLibResources.snackbarText)!!.apply {
            maxLines = 3
            applyTextAppearance(AttrRes2.snackbarMessageAppearance)
        }
        findViewById<TextView>(GuiLibResources.snackbarAction)!!.apply {
            isAllCaps = false
            applyTextAppearance(AttrRes2.snackbarActionAppearance)
        }
    }
    // keeps the action from sharing a line with the message
    setMaxInlineActionWidth(1)
}

private fun createSnackbar(parentView: View, message: CharSequence, actionText: CharSequence?, actionClick: (() -> Unit)?): Snackbar {
    // An action needs both parts: "Retry" with a click handler gives an indefinite snackbar with a
    // button, while empty text or a null handler gives a long snackbar without one.
    val withAction = !actionText.isNullOrEmpty() && actionClick != null
    val length = if (withAction) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
    return Snackbar.make(parentView, message, length).apply {
        // The handler is called only when the action is clicked.
        if (withAction) setAction(actionText) { actionClick?.invoke() }
        applyTexts()
    }
}

@JvmOverloads
fun View.showMessage(message: CharSequence, actionText: CharSequence? = null, onActionClick: (() -> Unit)? = null) =
    createSnackbar(this, message, actionText, onActionClick).apply {
        // Background and content colors both come from color resources.
        context.let {
            setBackgroundTint(ContextCompat.getColor(view.context, ColorRes2.messageBackground))
            applyColors(ContextCompat.getColor(it, ColorRes2.messageContent))
        }
    }

@JvmOverloads
fun View.showMessageRes(@StringRes messageResId: Int, @StringRes actionResId: Int? = null, onActionClick: (() -> Unit)? = null): Snackbar =
    showMessage(resources.getString(messageResId), actionResId?.let { resources.getString(it) }, onActionClick)

@JvmOverloads
fun View.showNeutralMessage(message: CharSequence, actionText: CharSequence? = null, onActionClick: (() -> Unit)? = null) =
    createSnackbar(this, message, actionText, onActionClick).apply {
        context.let {
            // Uses the same content color as showMessage; only the background resource differs.
            setBackgroundTint(ContextCompat.getColor(view.context, ColorRes2.neutralBackground))
            applyColors(ContextCompat.getColor(it, ColorRes2.messageContent))
        }
    }

@JvmOverloads
fun View.showAccentMessage(message: CharSequence, actionText: CharSequence? = null, onActionClick: (() -> Unit)? = null) =
    createSnackbar(this, message, actionText, onActionClick).apply {
        // Both colors come from theme attributes, so they follow the current theme.
        setBackgroundTint(context.resolveColor(AttrRes2.accentBackgroundColor))
        applyColors(context.resolveColor(AttrRes2.accentContentColor))
    }

@JvmOverloads
fun View.showAccentMessageRes(@StringRes messageResId: Int, @StringRes actionResId: Int? = null, onActionClick: (() -> Unit)? = null): Snackbar =
    showAccentMessage(resources.getString(messageResId), actionResId?.let { resources.getString(it) }, onActionClick)

/**
 * A snackbar on [background] with white text and action, see [createSnackbar].
 */
private fun View.coloredSnackbar(message: CharSequence, actionText: CharSequence?, onActionClick: (() -> Unit)?, @ColorRes background: Int) =
    createSnackbar(this, message, actionText, onActionClick).apply {
        setBackgroundTint(ContextCompat.getColor(context, background))
        applyColors(ContextCompat.getColor(context, R.color.gui_utils_notice_content))
    }

/**
 * A null actionText or onActionClick means no action is shown.
 */
@JvmOverloads
fun View.showErrorSnackbar(message: CharSequence, actionText: CharSequence? = null, onActionClick: (() -> Unit)? = null): Snackbar =
    coloredSnackbar(message, actionText, onActionClick, R.color.gui_utils_notice_error_background)

/**
 * Shows no action.
 */
fun View.showErrorMessageRes(@StringRes messageResId: Int): Snackbar = showErrorSnackbar(resources.getString(messageResId))

/**
 * Success and warning snackbars never carry an action, so they always use the long duration.
 */
fun View.showSuccessMessage(message: CharSequence): Snackbar =
    coloredSnackbar(message, null, null, R.color.gui_utils_notice_success_background)

fun View.showWarningMessage(message: CharSequence): Snackbar =
    coloredSnackbar(message, null, null, R.color.gui_utils_notice_warning_background)

/**
 * Same as [showMessage] (shrunk name).
 */
fun View.h(message: CharSequence): Snackbar = showMessage(message)
