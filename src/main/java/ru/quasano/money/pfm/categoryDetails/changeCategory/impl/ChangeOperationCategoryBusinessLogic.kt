package ru.quasano.money.pfm.categoryDetails.changeCategory.impl

import app.pfm.mapCategoriesResponse
import app.pfm.mapCategoryChangeResponse
import categorydetails.CategoryChangeReducer
import categorydetails.CategoryChangeResult
import categorydetails.CategoryDetailsAction
import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryState
import ru.quasano.money.pfm.categoryDetails.changeCategory.commands.OperationCategoryCommand
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.c

/**
 * Reducer of the screen that moves an operation to another category: Idle waits for the
 * categories, Error offers to load them again, and Content takes the chosen category and reports
 * how the change went.
 */
internal class ChangeOperationCategoryBusinessLogic : CategoryChangeReducer {

    override fun invoke(
        state: ChangeOperationCategoryState,
        action: CategoryDetailsAction
    ): Triple<ChangeOperationCategoryState, b_2<*, CategoryDetailsAction>?, CategoryChangeResult?> {
        return when (state) {
            is ChangeOperationCategoryState.Idle -> handleIdleState(state, action)
            is ChangeOperationCategoryState.Content -> handleContentState(state, action)
            is ChangeOperationCategoryState.Error -> handleErrorState(state, action)
        }
    }

    /**
     * Only the result of the categories request moves the screen on.
     */
    private fun handleIdleState(
        state: ChangeOperationCategoryState.Idle,
        action: CategoryDetailsAction
    ): Triple<ChangeOperationCategoryState, b_2<*, CategoryDetailsAction>?, CategoryChangeResult?> {
        return when (action) {
            is CategoryDetailsAction.HandleLoadDataSuccess -> a(ChangeOperationCategoryState.Content(action.content))
            is CategoryDetailsAction.HandleLoadDataFailure -> a(ChangeOperationCategoryState.Error(action.failure))
            else -> a(state)
        }
    }

    /**
     * The placeholder's button sends Idle: the screen goes back to Idle and requests the
     * categories again.
     */
    private fun handleErrorState(
        state: ChangeOperationCategoryState.Error,
        action: CategoryDetailsAction
    ): Triple<ChangeOperationCategoryState, b_2<*, CategoryDetailsAction>?, CategoryChangeResult?> {
        return when (action) {
            CategoryDetailsAction.Idle -> c(
                ChangeOperationCategoryState.Idle,
                OperationCategoryCommand.GetCategoriesCommand(::mapCategoriesResponse)
            )
            else -> a(state)
        }
    }

    /**
     * A chosen category is sent to the server while Dismissed shows the progress; the result of
     * the change ends it with success or failure, and the categories stay on screen.
     */
    private fun handleContentState(
        state: ChangeOperationCategoryState.Content,
        action: CategoryDetailsAction
    ): Triple<ChangeOperationCategoryState, b_2<*, CategoryDetailsAction>?, CategoryChangeResult?> {
        return when (action) {
            is CategoryDetailsAction.ChangeCategory -> Triple(
                state,
                OperationCategoryCommand.ChangeOperationCategoryCommand(
                    operation = action.operation,
                    category = action.category,
                    transform = ::mapCategoryChangeResponse
                ),
                CategoryChangeResult.Dismissed
            )
            is CategoryDetailsAction.HandleChangeCategorySuccess -> b(
                state,
                CategoryChangeResult.CategoryChangedSuccess(action.category)
            )
            is CategoryDetailsAction.HandleChangeCategoryFailure -> b(
                state,
                CategoryChangeResult.ShowFailure(action.failure)
            )
            else -> a(state)
        }
    }
}
