/*
 * The presenter drives the invoice screen through these Moxy view commands, covering the payment
 * method views, loading, login and the payment steps. Each command's strategy sets what a
 * recreated or reattached view receives. OneExecutionStateStrategy commands run once and are never
 * replayed. AddToEndSingleStrategy commands keep only the latest call of that method, moved to the
 * end of the queue.
 */
package invoice.view

import com.yandex.money.api.methods.payments.BankCardPayment
import com.yandex.money.api.model.ExternalCard
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.quasano.sdk.fines.presentation.payments.invoice.BankCardDataParcelable
import ru.quasano.sdk.fines.presentation.payments.invoice.NewBankCardData
import ru.quasano.sdk.fines.presentation.payments.invoice.PaymentInstrumentData
import ru.quasano.sdk.fines.presentation.payments.invoice.SavedCardDataParcelable
import ru.quasano.sdk.fines.presentation.payments.invoice.YandexMoneyData
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentParams
import app.fines.di2.FinesMessageNotifier
import yoo.fines.di.BaseView

interface InvoiceView : BaseView {

  /**
   * Runs once, so a recreated view does not open the web payment again.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showWebPayment(router: FinesMessageNotifier, webPaymentParams: WebPaymentParams)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showSavedCard(cardData: SavedCardDataParcelable, bankCard: ExternalCard)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showNewBankCard(cardData: NewBankCardData)

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showCardPayment(payment: BankCardPayment)

  /**
   * De-duplication is per method, so a reattached view gets the latest call of every such method
   * in call order, and loading may be replayed next to the other show calls.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showLoading()

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showPaymentInstrument(cardData: PaymentInstrumentData)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showBankCard(cardData: BankCardDataParcelable)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showYandexMoneyWallet(walletData: YandexMoneyData)

  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showWalletLogin(login: String)
}
