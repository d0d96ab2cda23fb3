package catalog.showcase

import ru.quasano.money.payments.model.ShowcaseItem

internal interface ShowcasePresenter {
    fun setCategoryId(categoryId: Long)

    /**
     * Reads the local repository first, then the remote one, so the view can receive a collection
     * twice.
     */
    fun load()
    /**
     * The view can be replaced at any time; only the latest one gets callbacks. Null detaches it.
     */
    fun attachView(view: ShowcaseView?)

    fun onItemClick(item: ShowcaseItem)
}
