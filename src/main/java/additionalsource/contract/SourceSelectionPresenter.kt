/*
 * Presenter contract bound to SourceSelectionView; it takes either a clicked list item or a source
 * type, which may be null.
 */
package additionalsource.contract

import additionalsource.adapter.SourceItem
import app.common.action.ViewLifecycle
import ru.quasano.money.payments.additionalSource.AdditionalSourceType

interface SourceSelectionPresenter :
    ViewLifecycle<SourceSelectionView> {

    fun onSourceSelected(source: SourceItem)

    fun onSourceTypeSelected(selectedSource: AdditionalSourceType?)
}
