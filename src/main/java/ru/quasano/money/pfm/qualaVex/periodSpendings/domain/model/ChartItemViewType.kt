/*
 * Two chart card view kinds, and ProgressViewModel defaults to PROGRESS.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model

enum class ChartItemViewType {
    FILLED,
    PROGRESS
}
