/*
 * Effects for the period details screen: an error notification carrying a Failure, or its
 * dismissal.
 */
package app.periodDetails.reducer

import api.error.Failure

sealed class PeriodDetailsEffect {
    data class ErrorNotification(val failure: Failure) : PeriodDetailsEffect()
    object DismissNotification : PeriodDetailsEffect()
}
