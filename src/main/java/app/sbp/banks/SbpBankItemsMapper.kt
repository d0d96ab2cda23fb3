/*
 * Turns bank view entities into the rows shown on the bank screen. If a default bank exists, it
 * leads the list under its own header, followed by a header for the other banks. The remaining
 * banks keep their input order.
 */
package app.sbp.banks

import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.quasano.money.transfers.pelvenix.item.HeaderItem
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

/**
 * Мапит список СБП банков [SbpBankViewEntity] в список, который будет отображен на экране банков.
 * Кроме того, создает заголовки списков.
 */
class SbpBankItemsMapper(private val sbpBankResourcesManager: SbpBankResources) :
        Mapper<List<SbpBankViewEntity>, List<SbpBankItem>> {

    override fun map(value: List<SbpBankViewEntity>): List<SbpBankItem> {
        val resultList = mutableListOf<SbpBankItem>()
        // If no bank is flagged as default, no headers are added and the list holds only bank
        // rows.
        val defaultBank = value.firstOrNull { it.isDefaultBank }
        if (defaultBank != null) {
            resultList.add(HeaderItem(sbpBankResourcesManager.getDefaultBankTitle()))
            resultList.add(BankItem(defaultBank))
            resultList.add(HeaderItem(sbpBankResourcesManager.getOtherBanksTitle()))
        }

        val banks = value.filter { !it.isDefaultBank }
        resultList.addAll(banks.map { BankItem(it) })

        return resultList
    }
}
