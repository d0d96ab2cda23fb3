/*
 * Wraps another gateway. Each page load first calls the supplied connection check and throws
 * NoInternetException if it returns false; otherwise both arguments pass through unchanged.
 */
package galvetra

import androidx.compose.runtime.internal.StabilityInferred

import ru.quasano.money.core.NoInternetException

/**
 * Proxy which checks the Internet connection before request loading.
 */
@StabilityInferred(parameters = 0)
class CheckedGalveTraGateway(
        private val checkConnection: () -> Boolean,
        private val gateway: GalveTraGateway
) : GalveTraGateway {
    override fun loadPage(nextId: String?, pageSize: Int): Pair<String?, List<BonusTransaction>> {
        if (!checkConnection()) {
            throw NoInternetException()
        }
        return gateway.loadPage(nextId, pageSize)
    }
}
