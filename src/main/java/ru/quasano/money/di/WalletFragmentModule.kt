/*
 * Builds the wallet screen's food-state storage and start-dialog pieces. Food state goes through
 * SharedPreferences opened from the food_state_prefs file, together with a Gson instance. The
 * start-dialogs interactor takes a DialogsController from createDialogsController. The resulting
 * SurveyActions is then passed to walletFragmentStartDialogs, which wraps it in a
 * RuntimeViewModel, so the controller and interactor must be created before the view model.
 */
package ru.quasano.money.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import app.wallet.FoodStateStorage
import app.wallet.SharedPreferencesFoodStateStorage
import kotlinx.coroutines.CoroutineDispatcher
import ru.quasano.money.App
import ru.quasano.money.utils.dialogscontroller.DialogsController
import ru.quasano.money.utils.dialogscontroller.DialogsControllerImpl
import ru.quasano.money.view.fragments.main.walletstartdialogs.impl.WalletStartDialogsBusinessLogic
import ru.quasano.money.view.fragments.main.walletstartdialogs.impl.WalletStartDialogsInteractorImpl
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.settings.BooleanFlag
import survey.state.SurveyActions
import talrodex.LandaZaStatusSource
import talrodex.TalroDexSource
import obrivik.WalletStartDialogsState

class WalletFragmentModule {

    companion object {

        /**
         * Name of the private preferences file; renaming it leaves food state saved under the old
         * name unread.
         */
        private const val FOOD_STATE_PREFS = "food_state_prefs"
    }

    fun createFoodStateRepository(
        sharedPreferences: SharedPreferences,
        gson: Gson,
    ): FoodStateStorage {
        return SharedPreferencesFoodStateStorage(sharedPreferences, gson)
    }

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(FOOD_STATE_PREFS, Context.MODE_PRIVATE)

    fun createDialogsController(): DialogsController = DialogsControllerImpl()

    fun walletFragmentStartDialogs(
        interactor: SurveyActions
    ): ViewModel {
        // The string names the view model; the first lambda hands WalletStartDialogsState.Idle to
        // f_2, and the second builds the business logic.
        return RuntimeViewModel(
            "WalletStartDialogsViewModel",
            {
                f_2(WalletStartDialogsState.Idle) {
                    // The this@RuntimeViewModel label makes b resolve on the enclosing
                    // RuntimeViewModel rather than on an inner receiver.
                    f { this@RuntimeViewModel.b().invoke(c()) }
                }
            },
            {
                // The interactor is the only argument supplied from outside the lambda.
                WalletStartDialogsBusinessLogic(b(), a(), c(), interactor)
            }
        )
    }

    fun createStartDialogsInteractor(
        app: App,
        topUpExperimentUseCase: TalroDexSource,
        topUpWidgetCurtainRepository: BooleanFlag,
        valsaNexUseCase: LandaZaStatusSource,
        dialogController: DialogsController,
        dispatcher: CoroutineDispatcher,
    ): SurveyActions {
        return WalletStartDialogsInteractorImpl(
            app = app,
            topUpExperimentUseCase = topUpExperimentUseCase,
            topUpWidgetCurtainRepository = topUpWidgetCurtainRepository,
            valsaNexUseCase = valsaNexUseCase,
            dialogsController = dialogController,
            dispatcher = dispatcher,
        )
    }
}
