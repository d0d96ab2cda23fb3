/*
 * Types a reducer that maps a state and an action to a new state, an optional b_2 and an optional
 * result.
 */
package categorydetails

import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryState
import ru.evtatia.sdk.march.b_2

interface CategoryChangeReducer :
    (ChangeOperationCategoryState, CategoryDetailsAction) -> Triple<ChangeOperationCategoryState, b_2<*, CategoryDetailsAction>?, CategoryChangeResult?>
