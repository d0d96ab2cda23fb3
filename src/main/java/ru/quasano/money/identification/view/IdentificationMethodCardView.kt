/*
 * Shows one identification method as a rounded, elevated card with a title, a description, an icon
 * and a row of tags. The layout is inflated once in init, and each child view is looked up lazily
 * the first time it is used. bind then fills those views from a MethodCardViewModel, so the same
 * card can be bound again with another model.
 */
package ru.quasano.money.identification.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import identification.methods2.MethodCardViewModel
import identification.ui.IdRes2
import identification.ui.LayoutRes2
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.CardView
import ru.evtatia.sdk.gui.widget.PaveViewGroup
import ru.evtatia.sdk.gui.widget.button.FadeTagButtonView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextTitle2View

class IdentificationMethodCardView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null) : CardView(context, attrs) {

    /**
     * The lazy lookups put off findViewById until first use. init touches tagContainer only after
     * the inflate call, so the lookup finds the inflated child.
     */
    private val tagContainer: PaveViewGroup by lazy { findViewById(IdRes2.tagContainer) as PaveViewGroup }
    private val title: TextTitle2View by lazy { findViewById(IdRes2.title) as TextTitle2View }
    private val icon: AppCompatImageView by lazy { findViewById(IdRes2.icon) as AppCompatImageView }
    private val description: TextCaption1View by lazy { findViewById(IdRes2.description) as TextCaption1View }

    init {
        View.inflate(context, LayoutRes2.identificationMethodCard, this)

        // The corner radius, elevation, tag spacing and pressed foreground are applied once here,
        // so each bind only has to change the content.
        radius = resources.getDimension(DimenRes2.cornerRadius)
        elevation = resources.getDimension(DimenRes2.cardElevation)
        tagContainer.childSpace = resources.getDimensionPixelSize(DimenRes2.tagSpacing)
        foreground = AppCompatResources.getDrawable(context, DrawableRes2.cardForeground)
    }

    fun bind(model: MethodCardViewModel, imageLoader: ImageLoader) {

        title.text = model.title
        description.text = model.description

        // Clears the tags from any earlier bind, so binding the same card twice does not stack up
        // tag views.
        tagContainer.removeAllViews()

        // tags are shown as non-clickable tag buttons
        model.tags.forEach {

            tagContainer.addView(FadeTagButtonView(context).apply {
                text = it
                isClickable = false
                // The tag text colour comes from the theme attribute tagTextColor.
                setTextColor(context.resolveColor(AttrRes2.tagTextColor))
            })

        }

        // When iconUrl is null or blank, no request is made and the icon view is left as it was.
        if (!model.iconUrl.isNullOrBlank()) {

            imageLoader.loadUrl(model.iconUrl)
                    .noFade()
                    .fit()
                    .loadIntoView(icon)
        }
    }
}
