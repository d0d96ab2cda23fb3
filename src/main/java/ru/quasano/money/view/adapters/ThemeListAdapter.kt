/*
 * Lists color themes as round, square-sized image buttons and reports a tap through the
 * onThemeSelected callback. Each bound row first shows the theme's tint applied to a round mask,
 * then swaps in the background drawable loaded for that theme, clipped by the same mask. The
 * current theme is asked for on every bind, so rebinding the list reflects a new selection.
 */
package ru.quasano.money.view.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.you.money.R

import ru.quasano.money.utils.describeTheme
import ru.quasano.money.view.fragments.main.loadBackgroundDrawable
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.utils.extensions.e
import ru.evtatia.sdk.gui.drawable.MaskedDrawable

import ui.theme.ColorTheme

@StabilityInferred(parameters = 0)
class ThemeListAdapter(
    context: Context,
    private val currentTheme: () -> ColorTheme,
    private val onThemeSelected: (ColorTheme) -> Unit
) : ListAdapter<ColorTheme, ThemeListAdapter.ThemeViewHolder>(ThemeDiffCallback()) {

    @StabilityInferred(parameters = 0)
    class ThemeViewHolder(
            val image: AppCompatImageButton
    ): RecyclerView.ViewHolder(image)

    /**
     * Used both as the button's width and height and as the requested size of the loaded
     * background.
     */
    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.select_theme_list_icon_size)
    private val maskDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_round_mask)
    /**
     * Stretches the round mask over whatever canvas it is given, so the masked background takes
     * the mask's shape at any size.
     */
    private val prepareShape: (Canvas) -> Unit = { canvas ->
        maskDrawable?.also {
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
    }

    private fun onThemeClicked(theme: ColorTheme, @Suppress("UNUSED_PARAMETER") view: View) {
        onThemeSelected(theme)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val context = holder.image.context
        val theme = getItem(position)
        val themedCtx = ContextThemeWrapper(context, theme.themeRes)
        // Themes match by their style resource, not by object identity.
        val isSelected = currentTheme().themeRes == theme.themeRes
        // The marker is looked up on every bind but kept only when selected, so unselected rows
        // get a null background and a recycled row loses an old marker.
        val selectedMarker = AppCompatResources.getDrawable(context, R.drawable.select_theme_selected_marker)
            .takeIf { isSelected }
        holder.image.apply {
            background = selectedMarker?.a(context.e(R.attr.colorTint))
            setOnClickListener { v -> onThemeClicked(theme, v) }
            contentDescription = theme.describeTheme(themedCtx)
            // This tinted mask is shown until the callback below replaces it with the loaded
            // background.
            setImageDrawable(maskDrawable?.a(themedCtx.e(R.attr.colorTint)))
        }
        loadBackgroundDrawable(themedCtx, themedCtx.e(R.attr.colorTint), iconSize, iconSize, holder) {
            holder.image.setImageDrawable(MaskedDrawable(it, prepareShape))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val horizontalMargin = parent.resources.getDimensionPixelOffset(R.dimen.ym_space2XS)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.ym_space2XS)

        return ThemeViewHolder(
            AppCompatImageButton(parent.context).apply {
                // Padding sits inside the fixed iconSize bounds, so the drawn image is iconSize
                // minus twice the padding on each axis.
                layoutParams = (
                        RecyclerView.LayoutParams(iconSize, iconSize)
                        ).apply {
                    marginStart = horizontalMargin
                    marginEnd = horizontalMargin
                }
                setPadding(padding, padding, padding, padding)
            }
        )
    }
}
