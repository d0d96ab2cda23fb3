package ru.quasano.money.profile.presentation

/**
 * Destinations of the profile menu rows; [UserProfileFragment] opens them for
 * [UserProfilePresentation].
 */
interface UserProfileNavigation {

    /**
     * Opens the personal data of the account.
     */
    fun openSystemSettings()

    fun openGalvaRen()

    fun openFines()

    /**
     * Opens the additional settings screen.
     */
    fun launchSettings()

    /**
     * Asks the user to confirm logging out.
     */
    fun showLogoutDialog()

    fun openBusinessCard()

    /**
     * Opens the QR code scanner, asking for the camera permission first.
     */
    fun onQrScannerClicked()
}
