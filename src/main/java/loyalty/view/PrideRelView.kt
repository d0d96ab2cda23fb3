/*
 * View contract for loyalty cards: progress, error and empty states, closing, and opening details.
 */
package loyalty.view

import app.common.action.ViewLifecycle

/**
 * Интерфейс вью для карт лояльности
 */

interface PrideRelView : ViewLifecycle<Any> {

    fun close()

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showEmpty()

    fun openDetails()
}
