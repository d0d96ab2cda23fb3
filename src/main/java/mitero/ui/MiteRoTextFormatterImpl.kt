/*
 * Turns credit model values into display text through the given Android context. Amounts go
 * through an AmountFormatter built once from the injected MoneyFormatter, and enum values map to
 * string resources. Nothing changes after construction, so the methods can be called in any order.
 */
package mitero.ui

import app.showcase.header.AmountFormatter
import android.content.Context
import android.text.TextUtils
import app.datetime.format.MoneyFormatter
import io.you.money.R
import org.threeten.bp.Period
import app.utils.extensions.formatPeriod
import ru.quasano.money.core.model.Currency
import ru.quasano.money.credit.model.miteRo.DocumentType
import ru.quasano.money.credit.model.miteRo.InsuranceType
import ru.quasano.money.payments.api.model.MonetaryAmount

internal class MiteRoTextFormatterImpl(
    private val context: Context,
    currencyFormatter: MoneyFormatter
) : MiteRoTextFormatter {

    private val amountFormatter = AmountFormatter(context, currencyFormatter)

    /**
     * The model currency's enum name is parsed as an alpha code to pick the Currency used for
     * formatting.
     */
    override fun formatAmount(monetaryAmount: MonetaryAmount): CharSequence =
        amountFormatter.format(monetaryAmount.value, Currency.parseAlphaCode(monetaryAmount.currency.name))

    override fun getInsuranceLinkText(): CharSequence =
        context.getString(R.string.pos_credit_insurance_link_value)

    /**
     * The when is an expression over every DocumentType constant, so a new constant will not
     * compile until it gets a string here. The same holds for InsuranceType below.
     */
    override fun getDocumentTypeName(documentType: DocumentType): CharSequence =
        context.getString(
            when (documentType) {
                DocumentType.OFFER -> R.string.pos_credit_document_type_offer
                DocumentType.CONSOLIDATED -> R.string.pos_credit_document_type_consolidated
                DocumentType.INSURANCE -> R.string.pos_credit_document_type_insurance
            }
        )

    override fun getInsuranceTypeName(insuranceType: InsuranceType): CharSequence {
        return context.getString(
            when (insuranceType) {
                InsuranceType.LIFE -> R.string.pos_credit_insurance_type_life
                InsuranceType.WORK -> R.string.pos_credit_insurance_type_work
            }
        )
    }

    /**
     * The rate goes in through Double.toString with no rounding, so 1.5 shows as 1.5 and 2.0 as
     * 2.0. It fills the first template slot.
     */
    override fun formatInterestRate(interestRate: Double): CharSequence {
        return TextUtils.expandTemplate(
            context.getString(R.string.pos_credit_interest_rate_month), interestRate.toString()
        )
    }

    override fun formatPeriod(period: Period): CharSequence {
        return period.formatPeriod(context)
    }
}
