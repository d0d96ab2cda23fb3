/*
 * Screen view that accepts an edited card title, which may be null.
 */
package cardedit

import app.common.action.ScreenView

interface CardEditTitleView : ScreenView {

    fun submitTitle(editedTitle: String?)
}
