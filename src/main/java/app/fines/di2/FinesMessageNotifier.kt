/*
 * Turns failure, success and info notices into Message objects of the matching type and passes
 * them to the inherited showMessage. It also routes to the document-adding screen by its
 * navigation key.
 */
package app.fines.di2

import navigation.AdditionalDataRouter
import ru.quasano.sdk.fines.presentation.common.Message

class FinesMessageNotifier : AdditionalDataRouter() {

    /**
     * The Int and String overloads of showFailure differ only in the form of the message passed to
     * Message.
     */
    fun showFailure(message: Int) {
        showMessage(
            Message(
                Message.Type.FAIL,
                message
            )
        )
    }

    fun showFailure(message: String) {
        showMessage(
            Message(
                Message.Type.FAIL,
                message
            )
        )
    }

    fun showSuccess(message: Int) {
        showMessage(
            Message(
                Message.Type.SUCCESS,
                message
            )
        )
    }

    fun showInfo(message: Int) {
        showMessage(
            Message(
                Message.Type.INFO,
                message
            )
        )
    }

    /**
     * Opens the choice of the documents to add.
     */
    fun openAddDocuments() {
        navigateTo("ADD_DOCUMENTS")
    }
}
