package mitero.ui

import org.threeten.bp.Period
import ru.quasano.money.credit.model.miteRo.DocumentType
import ru.quasano.money.credit.model.miteRo.InsuranceType
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * Provides text formatting on UI side.
 */
internal interface MiteRoTextFormatter {

    /**
     * Amount formatted for the ui.
     */
    fun formatAmount(monetaryAmount: MonetaryAmount): CharSequence

    /**
     * Text for the insurance link.
     */
    fun getInsuranceLinkText(): CharSequence

    /**
     * Document type name.
     */
    fun getDocumentTypeName(documentType: DocumentType): CharSequence

    /**
     * Localized name for an insurance type.
     */
    fun getInsuranceTypeName(insuranceType: InsuranceType): CharSequence

    /**
     * Monthly interest rate rendered into a localized template.
     */
    fun formatInterestRate(interestRate: Double): CharSequence

    /**
     * Human-readable length of a credit term.
     */
    fun formatPeriod(period: Period): CharSequence
}
