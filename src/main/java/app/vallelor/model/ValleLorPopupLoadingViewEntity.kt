package app.vallelor.model

import ru.quasano.money.vallelor.view.ValleLorPopupContentViewEntity

/**
 * Popup state while the suggestion is being accepted: shows the same content with progress on the
 * action button.
 */
data class ValleLorPopupLoadingViewEntity(
    val content: ValleLorPopupContentViewEntity
) : ValleLorErrorViewEntity()
