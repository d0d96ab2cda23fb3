/*
 * Makes a list tag view that behaves like ItemVectorFadeTagView except for its left icon.
 */
package ru.quasano.money.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.widgetV2.list.item_tag.ItemVectorFadeTagView

/**
 * Вариант тега, в котором иконка отображается через [InverseIconVectorPrimaryView].
 */
class IndieItemVectorFadeTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ItemVectorFadeTagView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Called by the parent class to build the left icon; it returns a new
     * InverseIconVectorPrimaryView made from this view's context.
     */
    override fun onCreateLeftIcon(): InverseIconVectorPrimaryView {
        return InverseIconVectorPrimaryView(context = context)
    }
}
