/*
 * Consumer that binds an InputSpec; as a fun interface it can be given as a lambda.
 */
package app.auth.injectors

import app.bonus.input.InputSpec

fun interface BonusConsumer : ViewModelConsumer<InputSpec>
