/*
 * Builds the view model for choosing month categories by passing a screen name and two lambdas to
 * e, then casting the result to the requested type. The first lambda starts from Initial and holds
 * two blocks; the second supplies the reducer.
 */
package ru.quasano.money.cashback.chooseCategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.cashback.categories.AnalyticsTrackingReducer
import app.cashback.categories.CategoriesActions
import transfers.categories.CategoriesState
import ru.quasano.money.cashback.chooseCategories.impl.ChooseMonthCategoriesBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f

/**
 * The same interactor serves two roles: it starts the initial category load and it is handed to
 * the business logic.
 */
class ChooseMonthCategoriesViewModelFactory (
    private val interactor: CategoriesActions,
    private val analyticsSender : AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e(
            "ChooseMonthCategories",
            {
                f.a<ChooseMonthCategoriesState, CategoriesState>(ChooseMonthCategoriesState.Initial) {
                    // hand the starting state to the runtime
                    f {
                        this@e.b()(c())
                    }
                    // request the categories
                    f {
                        interactor.loadCategories()
                    }
                }
            },
            {
                // The business logic receives b(), a() and c() from the enclosing scope plus the
                // interactor, and AnalyticsTrackingReducer wraps it together with the analytics
                // sender.
                AnalyticsTrackingReducer(
                    analyticsSender,
                    ChooseMonthCategoriesBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        ) as T
    }

    companion object
}
