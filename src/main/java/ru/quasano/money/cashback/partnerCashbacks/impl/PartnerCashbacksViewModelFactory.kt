/*
 * Builds the partner cashbacks view model by handing e a screen name and two blocks: one starting
 * from State.Progress with two nested steps, the other building a CashbackStoresReducer around
 * PartnerCashbacksBusinessLogic. The constructor's interactor feeds both blocks.
 */
package ru.quasano.money.cashback.partnerCashbacks.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import cashback2.State
import profit.cashback.ActionProvider
import profit.cashback.CashbackStoresReducer
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f

class PartnerCashbacksViewModelFactory(
   private val interactor: ActionProvider,
   private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

   override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return e(
         "PartnerCashbacks",

         {
            // The screen starts in State.Progress until the first fetch result arrives.
            f.a(State.Progress) {
               // show the initial state, then load the cashbacks
               f {
                  this@e.b()(c())
               }
               f {
                  // Runs the fetch on the same interactor that the business logic below also
                  // receives.
                  interactor.fetchAction()
               }
            }
         },

         {
            // The reducer takes the analytics listener directly.
            CashbackStoresReducer(
               analyticsSender,
               PartnerCashbacksBusinessLogic(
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
