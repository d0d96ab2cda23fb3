/*
 * Generic binder contract: implementers receive a model of some InputModel subtype through bind.
 */
package app.auth.injectors

import app.bonus.input.InputModel

interface ViewModelConsumer<T : InputModel> {
    fun bind(viewModel: T)
}
