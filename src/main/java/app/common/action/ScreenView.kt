/*
 * Lets a screen show or hide progress and display an error text.
 */
package app.common.action

interface ScreenView {
    fun showProgress()
    fun showError(error: CharSequence)

    fun hideProgress()
}
