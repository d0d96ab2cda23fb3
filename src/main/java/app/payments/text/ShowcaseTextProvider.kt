/*
 * Supplies resource-backed text and icons for auto-payment displays. Icon lookup goes through
 * ShowcaseHelper with the two storages. Phone numbers are reformatted in international style,
 * falling back to the raw input when they cannot be parsed. Amounts are formatted to two digits
 * and inserted into a string template.
 */
package app.payments.text

import android.content.res.Resources
import android.text.TextUtils
import app.velviren.settings.AutoPaymentFormatter
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.you.money.R
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.utils.ShowcaseHelper

internal class ShowcaseTextProvider(
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val resources: Resources,
    private val packageName: String,
    private val currencyFormatter: MoneyFormatter,
) : AutoPaymentFormatter {

    override fun findPatternIndex(patternId: String): Int {
        return ShowcaseHelper.resolveIcon(showcaseReferenceRepository,
            showcaseRepresentationRepository,
            resources,
            packageName,
            patternId,
            R.drawable.showcase)
    }

    override fun formatPhone(phone: String) = resources.getString(
        R.string.threshold_auto_payment_title_default, phone.asPhone()
    )

    override fun formatDayOfMonth(day: Int): CharSequence = resources.getString(
        R.string.auto_payments_by_date_description_pattern, day
    )

    override fun formatAmount(amount: BigDecimal, currency: Currency?): CharSequence {
        val pattern = resources.getText(R.string.auto_payments_by_threshold_description_pattern)
        // A null currency falls back to the RUB alpha code, so amounts without a currency are
        // still formatted.
        val money = currencyFormatter.formatTwoDigits(amount,
                YmCurrency(currency?.alphaCode ?: "RUB"))
        // expandTemplate substitutes money for the ^1 placeholder and keeps any styling that
        // getText preserved in the pattern.
        return TextUtils.expandTemplate(pattern, money)
    }

    // Falls back to the raw input when it can't be parsed as a phone number
    private fun String.asPhone(): String {
        // Parsing uses no default region, so the number must carry its own country code. For
        // example, input 123 becomes +123 before parsing.
        val number = if (startsWith('+')) this else "+$this"
        val phone = PhoneNumberUtil.getInstance()
        return try {
            phone.format(phone.parse(number, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (exception: NumberParseException) {
            this
        }
    }
}
