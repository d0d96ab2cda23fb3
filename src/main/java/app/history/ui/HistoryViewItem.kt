package app.history.ui

import android.graphics.drawable.Drawable

import ru.quasano.money.history.presentation.adapter.HistoryViewItemType

/**
 * Items of the history feed; each subclass carries the viewType the adapter uses to pick its
 * holder and layout.
 */
sealed class HistoryViewItem {
    /**
     * Each subclass defaults this to its own type, so passing another value sends the item to a
     * different holder.
     */
    abstract val viewType: HistoryViewItemType

    /**
     * Класс модели элемента ленты истории с лого бренда
     * @param id идентификатор операции
     * @param title название операции
     * @param icon изображение бренда
     * @param value сумма операции
     * @param incoming признак того, что операция является приходной
     * @param badge иконка для статуса операции
     */
    data class BrandViewItem(
        val id: String,
        val title: String?,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean,
        val badge: Drawable? = null,
        override val viewType: HistoryViewItemType = HistoryViewItemType.TYPE_BRAND_HISTORY
    ) : HistoryViewItem()

    /**
     * Класс модели элемента ленты истории с векторной графикой
     * @param id идентификатор операции
     * @param title название операции
     * @param icon иконка операции
     * @param value сумма операции
     * @param incoming признак того, что операция является приходной
     * @param badge иконка для статуса операции
     */
    data class ViewItem(
        val id: String,
        val title: String?,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean,
        val badge: Drawable? = null,
        override val viewType: HistoryViewItemType = HistoryViewItemType.TYPE_HISTORY
    ) : HistoryViewItem()

    /**
     * Row shown while more history loads; it has no data, so all instances with the same viewType
     * are equal.
     */
    data class ProgressItem(override val viewType: HistoryViewItemType = HistoryViewItemType.TYPE_PROGRESS) :
        HistoryViewItem()

    /**
     * Section header row; title is non-null because it is shown as the whole row text.
     */
    data class TitleViewItem(
        val title: String,
        override val viewType: HistoryViewItemType = HistoryViewItemType.TYPE_TITLE
    ) : HistoryViewItem()
}
