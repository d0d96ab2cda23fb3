/*
 * Presenter contract for category details that adds nothing beyond the ScreenView lifecycle.
 */
package presentation.categoryDetails

import app.common.action.ScreenView
import app.common.action.ViewLifecycle

interface CategoryDetailsPresenter : ViewLifecycle<ScreenView> {

}
