/*
 * Holds a RecyclerView row's title and subtitle views, found by FilterViewIds ids.
 */
package ru.quasano.money.shopping.articleInfoType.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import app.resources.ids.FilterViewIds

class ArticleInfoTypeHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup runs once, on first read, and is cached for later binds.
     */
    val title: HeadlinePrimaryView by lazy { view.findViewById(FilterViewIds.title) }
    val subTitle: TextBodyView by lazy { view.findViewById(FilterViewIds.subTitle) }

}
