package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Слушатель прокрутки, который запрашивает следующую страницу данных,
 * когда до конца списка остаётся меньше [visibleThreshold] элементов.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * Never changed after construction, so every reset sends paging back to page 0 and the first
     * onLoadMore call receives page 1.
     */
    private var startPage = 0 // The page index to reset to when the data is reloaded

    private var currentPage = startPage // The current offset index of data you have loaded

    private var previousTotal = 0 // The total number of items in the dataset after the last load

    private var loading = true // True if we are still waiting for the last set of data to load.

    /**
     * With 5 and 20 items loaded, the next page is requested once the last visible position goes
     * past 15.
     */
    private var visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.

    private val layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Возвращает наибольшую из позиций последних видимых элементов
     * @param lastVisibleItemPositions позиции последних видимых элементов по всем колонкам
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray) =
            lastVisibleItemPositions.foldIndexed(0) { index, acc, value ->
                if (index == 0) {
                    // The first column's value seeds the fold, so the 0 passed as the initial
                    // value never wins over real positions.
                    value
                } else {
                    if (value > acc) value else acc
                }
            }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount

        // findLastVisibleItemPosition can return -1 (RecyclerView.NO_POSITION) when nothing is
        // shown; with an unknown manager 0 is used.
        val lastVisibleItem = when (val layoutManager = layoutManager) {
            is StaggeredGridLayoutManager -> findMaxPosition(layoutManager.findLastVisibleItemPositions(null))
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }

        // Если элементов стало меньше, то сбрасываем пагинацию на первую страницу и обновляем данные о загруженных элементах
        if (totalItemCount < previousTotal) {
            // When the list shrinks, the page counter and baseline are rebased on the smaller
            // count. Otherwise growth would never be detected again.
            currentPage = startPage
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                // An emptied list means a reload is under way, so no page is requested until items
                // arrive again.
                loading = true
            }
        }

        // Загрузка считается завершённой, когда количество элементов выросло
        if (loading && totalItemCount > previousTotal) {
            // A load counts as finished only when the count grows. A page that adds no items
            // leaves loading true, which stops all further requests.
            loading = false
            previousTotal = totalItemCount
        }

        // Подгружаем следующую страницу, когда до конца списка осталось меньше visibleThreshold элементов
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // Set after the callback, so a synchronous load that adds items is still seen as
            // pending until the next scroll event.
            loading = true
        }
    }

    // Вызывается, когда нужно загрузить следующую страницу
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
