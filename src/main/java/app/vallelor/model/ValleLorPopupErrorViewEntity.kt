/*
 * Popup error state that carries the popup content together with the error description.
 */
package app.vallelor.model

import ru.quasano.money.vallelor.view.ValleLorPopupContentViewEntity

data class ValleLorPopupErrorViewEntity(
    val content: ValleLorPopupContentViewEntity,
    val errorDescription: CharSequence
) : ValleLorErrorViewEntity()
