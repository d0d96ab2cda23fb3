/*
 * Maps each ChangeOperationCategoryState to the ViewState the flipper renders. Idle becomes
 * loading, content becomes its categories styled for display, and an error becomes an error view
 * with the failure's message as title and the RETRY string as description.
 */
package viewstate

import android.content.Context
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import app.spending.period.toStyledCategory
import categories.CategoryListItem
import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryState

/**
 * Turns the state of the screen that moves an operation to another category into what the state
 * flipper shows.
 */
object StateMapper {

    fun map(
        state: ChangeOperationCategoryState,
        context: Context,
        failureMessageProvider: FailureMessageProvider
    ): ViewState<List<CategoryListItem>> {
        // With no else branch, the compiler requires these cases to cover every state, so adding a
        // state fails compilation until it is mapped here.
        return when (state) {
            is ChangeOperationCategoryState.Idle -> ViewState.Loading
            is ChangeOperationCategoryState.Content -> ViewState.Content(
                state.content.categories.map { category -> category.toStyledCategory(context) }
            )
            is ChangeOperationCategoryState.Error -> ViewState.Error(
                title = failureMessageProvider.getFailureMessage(state.failure).toString(),
                description = context.getString(CoreStrings.RETRY),
                icon = IconResources.ERROR
            )
        }
    }
}
