/*
 * Turns a UIN, or a set of payment parameters, into a BillAction through DebtCheckerRepository.
 * For a UIN, two calls run in order: the value from a successful loadUin becomes the request id
 * for loadChargesByRequestId, and a failure at either step becomes BillAction.Failure. For payment
 * parameters, one showcase lookup runs and its outcome becomes ShowcaseLoaded or ShowcaseFailure.
 */
package ru.quasano.money.payments.payment.bill.uin.impl

import showcase5.BillAction
import bill.uin.interactor.DebtCheckerRepository
import bill.uin.interactor.ReferrerTracker
import api.result.Outcome
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest

class UinBillShowcaseInteractorImpl(
    private val debtCheckerRepository: DebtCheckerRepository,
) : ReferrerTracker {

    /**
     * Matches by equals against a ReferrerInfo built from "QRScanner"; every other referrer counts
     * as not a scanner.
     */
    private fun ReferrerInfo.isQrScanner() = this == ReferrerInfo("QRScanner")

    override suspend fun loadReferrerInfo(uin: String): BillAction = when (val result = debtCheckerRepository.loadUin(uin)) {
           is Outcome.Failure -> {
               BillAction.Failure(result.error)
           }
           is Outcome.Success -> {
               // Reached only when loadUin succeeds, so a failed UIN lookup never triggers the
               // charges call.
               when (val billResponse = debtCheckerRepository.loadChargesByRequestId(result.value)) {
                   is Outcome.Failure -> BillAction.Failure(billResponse.error)
                   is Outcome.Success -> {
                       BillAction.ChargesLoaded(billResponse.value)
                   }
               }
           }
       }


    override suspend fun sendReferrerEvent(
        referrerInfo: ReferrerInfo,
        params: Map<String, String>
    ): BillAction {
        // A missing key becomes an empty string rather than an error, so the lookup always runs;
        // keys must match exactly as written, e.g. "paymentKbk" but "BankCorAccount".
        val paymentKbk = params["paymentKbk"] ?: ""
        val bankCorAccount = params["BankCorAccount"] ?: ""
        val custAccount = params["CustAccount"] ?: ""
        val bankBik = params["BankBIK"] ?: ""

        // QR applies only to the scanner referrer, and MULTI_STEP_SHOWCASE to all others.
        val processType = if (referrerInfo.isQrScanner()) {
            GetShowcaseByPaymentParamsRequest.ProcessType.QR
        } else {
            GetShowcaseByPaymentParamsRequest.ProcessType.MULTI_STEP_SHOWCASE
        }

        return when (val showcase = debtCheckerRepository.loadShowcaseByPaymentParams(
            kbk = paymentKbk,
            checkingAccount = bankCorAccount,
            treasuryAccount = custAccount,
            bik = bankBik,
            processType = processType
        )) {
            is Outcome.Failure -> BillAction.ShowcaseFailure(showcase.error)
            is Outcome.Success -> BillAction.ShowcaseLoaded(showcase.value)
        }

    }
}
