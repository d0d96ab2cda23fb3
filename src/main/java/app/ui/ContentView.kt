package app.ui

/**
 * Общий интерфейс представления, которое показывает список данных
 * вместе с состояниями загрузки, пагинации и ошибок.
 */
interface ContentView<HttpResult> {

    /**
     * The type parameter only names the element type of showContent's list; it is not tied to any
     * HTTP type.
     */
    fun showProgress(show: Boolean)
    fun showFailure(error: Throwable)
    fun showContent(show: Boolean, data: List<HttpResult>)

    fun showPullRefresh(show: Boolean)
    fun showPaging(show: Boolean)
    fun showRetry(show: Boolean)

    /**
     * Meant for failures of a later page, kept apart from showFailure.
     */
    fun showPagingError(show: Boolean, error: Throwable?)
}
