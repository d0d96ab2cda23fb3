/*
 * Groups the colour, error and empty-state repositories so they can be passed as one.
 */
package app.resources5

class UiRepositories(
    val colorRepository: ColorRepository,
    val errorMessageRepository: ErrorMessageRepository,
    val emptyStateMessageRepository: EmptyStateMessageRepository,
)
