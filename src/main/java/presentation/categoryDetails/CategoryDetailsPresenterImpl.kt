package presentation.categoryDetails

import app.common.action.Runners
import ru.quasano.money.core.arch.AbstractProgressPresenter

/**
 * Adds nothing to the base presenter apart from this interface.
 */
internal class CategoryDetailsPresenterImpl(
    executors: Runners
) : AbstractProgressPresenter<Any>(executors), CategoryDetailsPresenter {
}
