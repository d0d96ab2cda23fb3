package ru.quasano.money.pfm.categoryDetails

import api.error.Failure2
import model.categoryDetails.CategoryDetailsContent

/**
 * States of the category details screen; ContentWithProgress keeps the loaded content while the
 * next page of operations loads.
 */
sealed class ViewState {
    /** Данные еще не загружены */
    object Empty : ViewState()

    /** Данные отображаются на экране */
    data class Content(
        val content: CategoryDetailsContent
    ) : ViewState()

    /** Данные отображаются на экране и идет погрузка новой страницы операций */
    data class ContentWithProgress(
        val content: CategoryDetailsContent
    ) : ViewState()
    /** Произошла ошибка */
    data class Error(val failure: Failure2) : ViewState()
}
