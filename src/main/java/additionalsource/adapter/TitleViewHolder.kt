/*
 * Binds a TitleItem by writing its title text into a HeadlineSecondaryView.
 */
package additionalsource.adapter

import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryView

class TitleViewHolder(private val view: HeadlineSecondaryView) :
    AdditionalSourceViewHolder<TitleItem>(view) {

    fun bindTitle(item: TitleItem) {
        view.setText(item.title)
    }
}
