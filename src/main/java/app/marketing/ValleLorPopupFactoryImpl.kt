package app.marketing

import ru.quasano.money.vallelor.view.ValleLorPopup

/**
 * Creates the marketing suggestion popup
 */
class ValleLorPopupFactoryImpl : ValleLorPopupFactory {
    /**
     * Returns a new popup on every call; nothing is cached.
     */
    override fun createPopup(): ValleLorPopup {
        return ValleLorPopup()
    }
}
