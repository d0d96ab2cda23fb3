/*
 * Two chart kinds, each holding an eventName string, and ProgressViewModel defaults to BAR.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model

enum class ChartType(val eventName: String) {
    BAR("byPeriod"),
    PIE("pie")
}
