package contract

import app.common.action.ScreenView
import java.io.File

/**
 * Screen of the payment order document of a history record.
 */
interface PaymentOrderView : ScreenView {

    /**
     * Shows the document image decoded from [byteArray].
     */
    fun showImage(byteArray: ByteArray)

    /**
     * Shows the loaded document together with its share action.
     */
    fun showContent()

    /**
     * Shows that the document could not be loaded, with [message] and a retry.
     */
    fun showEmptyState(message: CharSequence)

    /**
     * Offers [file] to the apps that can receive it.
     */
    fun shareFile(file: File)

    fun disableShareButton()

    fun enableShareButton()
}
