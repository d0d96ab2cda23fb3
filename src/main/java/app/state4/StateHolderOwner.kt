/*
 * Exposes the state holder whose id and state ActivityStateCallbacks track.
 */
package app.state4

import ru.quasano.money.core.state.StateHolder

/** Выдает хранителя данных */
internal interface StateHolderOwner<T : Any> {
    val stateHolder: StateHolder<T>
}
