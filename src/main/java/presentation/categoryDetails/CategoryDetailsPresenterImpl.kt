/*
 * Binds the category details presenter to AbstractProgressPresenter, passing the Runners through
 * and adding no behavior of its own.
 */
package presentation.categoryDetails

import app.common.action.Runners
import app.common.action.ScreenView
import ru.quasano.money.core.arch.AbstractProgressPresenter

internal class CategoryDetailsPresenterImpl(
    executors: Runners
) : AbstractProgressPresenter<ScreenView>(executors), CategoryDetailsPresenter {
}
