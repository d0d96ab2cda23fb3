/*
 * Abstracts creation of the marketing suggestion popup shown to users.
 */
package app.marketing

import ru.quasano.money.vallelor.view.ValleLorPopup

interface ValleLorPopupFactory {
    fun createPopup(): ValleLorPopup
}
