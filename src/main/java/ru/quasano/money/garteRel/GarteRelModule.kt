/*
 * Process-wide holder for the PIN activation pipeline. init picks a test gateway or a Retrofit one
 * and builds output, error and completion mappers with localized texts. It then wires them into a
 * Controller that publishes effects to stateHolder, which activities subscribe to. init must run
 * before activatePinController is read, and isInitialized guards that. reset only clears the held
 * effect, so the controller survives and init is not repeated.
 */
package ru.quasano.money.garteRel

import analytics4.AnalyticsSender
import analytics4.trackEvent
import android.content.Context
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import app.events.ViewStateHub
import app.logging.AppLogger
import okhttp3.OkHttpClient
import garterel.BonusCodeApi
import pin.activation.ActivatePinCompletionMapper
import pin.activation.ActivatePinUseCase
import pin.activation.GarteRelEffect
import pin.activation.GarteRelErrorMapper
import pin.activation.GarteRelExceptionConverter
import pin.activation.GarteRelGateway
import pin.activation.GarteRelInput
import pin.activation.GarteRelOutput
import pin.activation.GarteRelOutputMapper
import pin.activation.RetrofitGarteRelGateway
import pin.activation.TestGarteRelGateway
import pinactivationres.R
import retrofit2.Retrofit
import ru.quasano.money.core.Controller
import ru.quasano.money.core.utils.Async
import ru.quasano.money.utils.errorPresenter

internal object GarteRelModule {

    lateinit var activatePinController: Controller<GarteRelInput, GarteRelOutput, GarteRelEffect>
        private set

    /**
     * Created with the object, delivering through the main-thread executor, and it outlives any
     * single activity.
     */
    val stateHolder = ViewStateHub(Async.getMainThreadExecutor())

    fun isInitialized() = ::activatePinController.isInitialized

    @JvmStatic
    fun init(
        argContext: Context,
        isMock: Boolean,
        analyticsSender: AnalyticsSender,
        host: String,
        client: OkHttpClient,
        gson: Gson,
        accessTokenProvider: () -> String?
    ) {
        // Only the application context is used below, so the activity passed in is not handed to
        // anything built here.
        val applicationContext = argContext.applicationContext
        val garteRelGateway: GarteRelGateway = if (isMock) {
            TestGarteRelGateway()
        } else {
            // The base URL ends with a slash, as Retrofit requires, so for a host H requests
            // resolve under H/wallet-loyalty/v2/.
            val garteRelService = Retrofit.Builder()
                .baseUrl("$host/wallet-loyalty/v2/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(BonusCodeApi::class.java)
            RetrofitGarteRelGateway(garteRelService, accessTokenProvider)
        }

        val outputMapper = GarteRelOutputMapper(
            pinBonusActivatedText = applicationContext.getString(R.string.pin_activation_bonus_activation),
            pinMoneyActivatedText = applicationContext.getString(R.string.pin_activation_money_activation),
            pinProcessingText = applicationContext.getString(R.string.pin_activation_processing),
            analyticsSender = analyticsSender
        )
        val errorMapper = GarteRelErrorMapper(
            errorPinAlreadyActivatedText = applicationContext.getString(R.string.pin_activation_already_activated_error),
            errorPinExpiredExceptionText = applicationContext.getString(R.string.pin_activation_expired_error),
            errorPinForbiddenExceptionText = applicationContext.getString(R.string.pin_activation_forbidden_error),
            errorPinNotFoundExceptionText = applicationContext.getString(R.string.pin_activation_not_found_error),
            errorTextPresenter = errorPresenter(applicationContext),
            analyticsSender = analyticsSender
        )
        val completionMapper = ActivatePinCompletionMapper()

        // The use case is wrapped by the exception converter so that its failures reach the error
        // mapper. Each mapped result is pushed into stateHolder through onEvent.
        activatePinController = Controller(
            "ActivatePinController",
            GarteRelExceptionConverter(ActivatePinUseCase(garteRelGateway)),
            outputMapper,
            errorMapper,
            completionMapper,
            stateHolder::onEvent,
            { m, t -> AppLogger.debug("GarteRel", m, t) }
        )

        // Sent from init, so it fires whenever the controller is built.
        analyticsSender.trackEvent("addFunds.giftCodeActivation")
    }

    fun reset() {
        stateHolder.clearValue()
    }
}
