package app.auth.injectors

import app.bonus.input.InputSpec

/**
 * Binds InputSpec models.
 */
interface BonusConsumer : ViewModelConsumer<InputSpec>
