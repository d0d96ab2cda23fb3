package app.topup.injectors

/**
 * One-off effects of the top-up widget coordinator, the third type of its view model. The
 * coordinator logic only changes which widget is shown and sends none of them.
 */
sealed interface CoordinatorDependencies
