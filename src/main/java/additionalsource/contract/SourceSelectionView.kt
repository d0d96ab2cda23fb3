/*
 * View contract the presenter uses to show the source list and mark the chosen source type.
 */
package additionalsource.contract

import additionalsource.adapter.AdditionalSourceItem
import ru.quasano.money.payments.additionalSource.AdditionalSourceType

interface SourceSelectionView {

    fun showSelectedSource(source: AdditionalSourceType)

    fun showSources(items: List<AdditionalSourceItem>)
}
