/*
 * Builds the categories launcher view model. It starts from an empty state and asks the interactor
 * for the next action. Analytics and business logic are wrapped in an AnalyticsCategoryReducer.
 */
package ru.quasano.money.cashback.launcher.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.categories.source.AnalyticsCategoryReducer
import app.categories.source.CategoryActionSource
import ru.quasano.money.cashback.launcher.categories.impl.LoyaltyCategoriesLauncherBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class LoyaltyCategoriesLauncherViewModelFactory(
    private val interactor: CategoryActionSource,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked. The built object is cast to whatever T the caller asks for,
        // so callers must request the matching type.
        return e(
            "LoyaltyCategoriesLauncher",
            {
                f_2.c.a(CategoriesState.Empty()) {
                    // show the initial state, then ask the interactor for the next action
                    f { b()(c()) }
                    f { interactor.loadAction() }
                }
            },
            {
                AnalyticsCategoryReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = LoyaltyCategoriesLauncherBusinessLogic(b(), a(), c(), interactor)
                )
            }
        ) as T
    }

    companion object
}
