/*
 * Screens the authorization presenter asks the UI to show as its state changes.
 */
package accountauth

interface AuthView {

    fun showAccessCodeEntry(wrongRepeat: Boolean)

    fun showLoading()

    fun showLinkPrompt()

    fun showCodeProgress()

    fun showDone()

    fun showIntro()

    fun showAuthFailed()
}
