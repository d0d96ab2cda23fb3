/*
 * Moxy view contract for the documents screen; AddToEndSingleStrategy keeps only each command's
 * latest call and replays it to a reattached view.
 */
package documents

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface DocumentsView : BaseView {

    /**
     * Updates list of documents and user login
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDocuments(data: List<DocumentItem>, userLogin: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubmitEnabled(enable: Boolean)

}
