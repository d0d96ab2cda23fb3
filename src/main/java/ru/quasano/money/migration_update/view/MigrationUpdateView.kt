/*
 * A vertical view that inflates the migration-update layout into itself. It binds title and
 * subtitle to the standard text1 and text2 views in that layout, and shows each entry of features
 * as an ItemListTextView added below the inflated content.
 */
package ru.quasano.money.migration_update.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.quasano.money.migration_update.MigrationUpdateLayouts

import ru.evtatia.sdk.gui.utils.properties.TextPropertyDelegate
import ru.evtatia.sdk.gui.widgetV2.list.ItemListTextView

class MigrationUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Each delegate's lambda supplies the TextView that backs the property, which is titleView
     * here and subtitleView below.
     */
    var title: CharSequence by TextPropertyDelegate { titleView }
    var subtitle: CharSequence by TextPropertyDelegate { subtitleView }

    var features: List<CharSequence>? = null
        set(value) {
            field = value
            // A null or empty list adds no views. Otherwise each feature gets one new
            // ItemListTextView, appended in list order with addView.
            value?.takeIf { it.isNotEmpty() }?.forEach { feature ->
                val item = ItemListTextView(context).apply {
                    title = feature
                }
                addView(item)
            }
        }

    init {
        orientation = VERTICAL
        // Inflation must run before the findViewById calls because text1 and text2 exist only in
        // the inflated layout. Orientation is set first so the inflated children and the feature
        // items stack vertically.
        View.inflate(context, MigrationUpdateLayouts.layoutResId, this)
        titleView = findViewById(android.R.id.text1)
        subtitleView = findViewById(android.R.id.text2)
    }
}
