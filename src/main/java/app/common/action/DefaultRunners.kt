/*
 * Supplies Async's main-thread and background executors as the two Runners.
 */
package app.common.action

import ru.quasano.money.core.utils.Async

class DefaultRunners: Runners {
    override val mainRunner = Async.getMainThreadExecutor()
    override val backgroundRunner = Async.getBackgroundExecutor()
}
