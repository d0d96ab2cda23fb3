/*
 * Closed set of inputs: a refresh request, a new date range, a dismissal, and a reported failure.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings

import analytics.chart.DateRange
import api.error.Failure

sealed class Action {
    class Refresh : Action()
    data class ChangePeriod(val period: DateRange) : Action()
    object Dismiss : Action()
    data class ErrorNotification(val failure: Failure) : Action()
}
