/*
 * Concrete header that inflates header_pos_credit through the base class and then hides its view
 * with id more. This init runs after the base init, so the layout is already inflated when the
 * lookup runs.
 */
package ru.quasano.money.credit.widget.miteRo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.you.money.R
import com.vk.core.extensions.hide

class MiteRoHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseMiteRoHeaderView(context, R.layout.header_pos_credit, attrs) {

    init {
        findViewById<View>(R.id.more).hide()
    }
}
