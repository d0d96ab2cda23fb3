package command

import api.result.Outcome
import app.calmevik.CategoriesResponse
import ru.evtatia.sdk.march.Command

/**
 * Requests the spending categories; transform turns the outcome into an action.
 */
data class GetCategoriesCommand<out ACTION : Any>(
    override val transform: (Outcome<CategoriesResponse>) -> ACTION
) : Command<Outcome<CategoriesResponse>, ACTION>
