/*
 * Builds the rows for the source picker and maps a tapped row back to its source type, passing
 * both to the view through onView.
 */
package ru.quasano.money.payments.additionalSource

import app.common.action.Runners
import ru.quasano.money.core.arch.AbstractPresenter
import additionalsource.adapter.SourceItem
import additionalsource.adapter.TitleItem
import additionalsource.contract.SourceSelectionPresenter
import additionalsource.contract.SourceSelectionView
import additionalsource.contract.TitleProvider

internal class AdditionalSourcePresenter(
    private val resourceManager: TitleProvider,
    appExecutors: Runners
) : AbstractPresenter<SourceSelectionView>(appExecutors), SourceSelectionPresenter {

    override fun onSourceSelected(source: SourceItem) {
        onView { showSelectedSource(source.type) }
    }

    override fun onSourceTypeSelected(selectedSource: AdditionalSourceType?) {
        // The list is always a title row followed by a single BONUSES row. That row is selected
        // only when selectedSource is BONUSES, so null selects nothing.
        val sources = listOf(TitleItem(title = resourceManager.getTitle()), SourceItem(
            type = AdditionalSourceType.BONUSES,
            isSelected = AdditionalSourceType.BONUSES == selectedSource
        ))
        onView { showSources(sources) }
    }
}
