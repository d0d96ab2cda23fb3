/*
 * Maps SbpBank models to BankItem list entries in input order, and maps a bank view entity back to
 * an SbpBank.
 */
package app.me2me.injectors

import android.content.res.Resources
import bank.lookup.BankFinder
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.pelvenix.adapter.SbpBankViewEntity
import ru.quasano.money.transfers.pelvenix.item.BankItem

fun List<SbpBank>.toBankItems(
    resources: Resources,
    packageName: String,
    banksManager: BankFinder
): List<BankItem> =
    map { it.toBankItem(resources, packageName, banksManager) }

/**
 * The logo is looked up by SBP bank id in BankFinder and resolved to a circle resource id using
 * the given resources and package name.
 */
private fun SbpBank.toBankItem(
    resources: Resources,
    packageName: String,
    banksManager: BankFinder
): BankItem =
    BankItem(
        sbpBankViewEntity = SbpBankViewEntity(
            bankId = bankId,
            name = bankName,
            logo = banksManager.findBySbpId(bankId).logo.getCircleResId(resources, packageName)
        )
    )

fun SbpBankViewEntity.toSbpBank(): SbpBank =
    SbpBank(
        bankId = bankId,
        bankName = name
    )
