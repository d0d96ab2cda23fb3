/*
 * Click handlers the support screen calls for navigation, contacting support and retrying.
 */
package support.screen

internal interface SupportScreenActions {

    fun onBackClick()

    fun onCallClick()

    fun onChatClick()

    fun onRetryClick()

    fun onPhoneClick(phone: String)

    fun onEmailClick()

    fun onUrlClick(url: String)

    fun onCloseClick()
}
