/*
 * Three screen states: Idle, Content carrying loaded period details, and Error carrying a failure.
 */
package ru.quasano.money.pfm.periodDetails

import detailsmodel.PeriodDetails
import api.error.Failure2

sealed class ScreenState {

    object Idle : ScreenState()

    data class Content(val details: PeriodDetails) : ScreenState()

    data class Error(val failure: Failure2) : ScreenState()
}
