/*
 * The three states are loading, loaded chart items, or a failure. Progress overrides toString to
 * print its name.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings

import analytics.chart.ChartItemModel
import api.error.Failure

sealed class ViewState {
    object Progress : ViewState() {
        override fun toString(): String = "Progress"
    }

    data class Content(val chart: List<ChartItemModel>) : ViewState()

    data class Error(val failure: Failure) : ViewState()
}
