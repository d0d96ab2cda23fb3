/*
 * Exposes the rate-me feature's repository, controller and fragment factory to its callers.
 */
package app.rateme.factory

import galdarel.RateMeRepository
import rateme.ui.RateMeController

interface RateMeComponent {
    fun getRateFeature(): RateMeRepository
    fun getRateCallbacks(): RateMeController
    fun getRateFragmentFactory(): RateFragmentFactory
}
