/*
 * Converts an SbpBank into the SbpBankViewEntity used by the bank list. It copies the id and name,
 * and looks up the bank's logo through BankFinder by its SBP id.
 */
package app.sbp.banks

import android.content.Context
import bank.lookup.BankFinder
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity

/**
 * Мапит сущность СБП банка в сущность для отображения [SbpBankViewEntity].
 */
class SbpBankViewMapper(
    private val context: Context,
    private val banksManager: BankFinder
) : Mapper<SbpBank, SbpBankViewEntity> {
    override fun map(value: SbpBank): SbpBankViewEntity {
        val bankId = value.bankId
        val bankTitle = value.bankName
        val bankLogo = banksManager.findBySbpId(value.bankId).logo
        // The logo is turned into a circular drawable resource id using the context's resources
        // and this app's package name.
        return SbpBankViewEntity(
                bankId = bankId,
                name = bankTitle,
                logo = bankLogo.getCircleResId(context.resources, context.packageName)
        )
    }
}
