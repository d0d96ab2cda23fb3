package ru.quasano.money.catalog.main.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.payments.PaymentOptionsParcelable
import ru.quasano.money.payments.ShowcaseReferenceParcelable

/**
 * Contract of the catalog screen: its pages and the states [CatalogViewModel] publishes.
 */
interface Catalog {

    /**
     * Tabs of the catalog; their order on screen is transfers, payments, lifestyle.
     */
    enum class Page {
        PAYMENTS,
        TRANSFERS,
        LIFESTYLE
    }

    /**
     * States are Parcelable so the view model factory can keep the last one in the saved state
     * and hand it back after process death.
     */
    sealed class State : Parcelable {

        /**
         * Payments tab is open; [availablePages] lists the pages whose mark is still enabled.
         */
        @Parcelize
        data class PaymentsPage(val availablePages: List<Page>) : State()

        @Parcelize
        data class TransfersPage(val availablePages: List<Page>) : State()

        @Parcelize
        data class LifestylePage(val availablePages: List<Page>) : State()

        @Parcelize
        object Search : State()

        @Parcelize
        object ScanQr : State()

        @Parcelize
        object CameraPermissionRequest : State()

        @Parcelize
        object CameraPermissionRequiredError : State()

        @Parcelize
        object NetworkError : State()

        @Parcelize
        object TechnicalError : State()

        /**
         * Payment options for [paymentParams] are being loaded on top of [parentState].
         */
        @Parcelize
        data class Progress(val parentState: State, val paymentParams: Map<String, String>) : State()

        @Parcelize
        data class ShowcasePayment(val showcaseReference: ShowcaseReferenceParcelable) : State()

        @Parcelize
        data class Transfer(val paymentParams: Map<String, String>) : State()

        @Parcelize
        data class PaymentByParams(
            val paymentParams: Map<String, String>,
            val paymentOptions: PaymentOptionsParcelable,
            val tmxSessionId: String
        ) : State()

        @Parcelize
        data class Redirect(val redirectUrl: String) : State()
    }
}
