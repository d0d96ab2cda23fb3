/*
 * Creates payment objects behind their interfaces: a bank-card intent factory as the
 * PaymentIntentProvider and a confirmation item mapper as the PaymentResultMapper. Each call
 * builds a new instance; nothing is kept.
 */
package payment.factory

import android.content.Context
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.payment.instrument.PaymentIntentProvider
import bank.lookup.BankFinder
import checkout.items.ConfirmationItemMapper
import payments.ui.PaymentResultMapper
import ru.quasano.money.payments.model.paymentInstrument.InstrumentCashbackResourceManagerImpl
import ru.quasano.money.payments.payment.BankCardIntentFactory

public class PaymentModule {

    public fun createPaymentFlow(): PaymentIntentProvider {
        return BankCardIntentFactory()
    }

    public fun createShowcaseProvider(
        context: Context,
        showcaseReferenceRepository: ShowcaseDao,
        showcaseRepresentationRepository: LocalCategoriesStorage,
        banksManager: BankFinder,
        currencyFormatter: MoneyFormatter
    ): PaymentResultMapper {
        // The context is passed to the mapper directly and also supplies the resources for the
        // cashback resource manager.
        val resources = context.resources
        return ConfirmationItemMapper(context, showcaseReferenceRepository, showcaseRepresentationRepository,
            InstrumentCashbackResourceManagerImpl(resources), banksManager, currencyFormatter)
    }
}
