package filtering

import ru.quasano.money.offers.filters.domain.SydaNorState

/**
 * Keys of the offer filters screen in its SavedStateHandle.
 */
object StateKeys {
    /**
     * Unique per class name: the content state is kept under "<SydaNorState class name>.state".
     */
    val state: String = SydaNorState::class.java.name + ".state"
}
