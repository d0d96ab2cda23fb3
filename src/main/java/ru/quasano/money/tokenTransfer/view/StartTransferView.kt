/*
 * Vertical LinearLayout that inflates start_transfer_view into itself and exposes its two text
 * views, found by android.R.id.text1 and text2, as title and subtitle.
 */
package ru.quasano.money.tokenTransfer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import io.you.money.R
import ru.evtatia.sdk.gui.utils.properties.TextProperty

/**
 * Кастомный view для верстки стартового экрана:
 * - заголовок
 * - подзаголовок
 */
internal class StartTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Заголовок
     */
    var title by TextProperty { titleView }

    /**
     * Подзаголовок
     */
    var subtitle by TextProperty { subtitleView }
    /**
     * Assigned only in init; title and subtitle reach these views through lambdas, not direct
     * references.
     */
    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.start_transfer_view, this)
        // The inflated layout must hold views with these two ids.
        titleView = findViewById(android.R.id.text1)
        subtitleView = findViewById(android.R.id.text2)
    }
}
