/*
 * Canned operation-details repository for mock mode. A history record lookup always succeeds with
 * one fixed payment record, while autopayment and operation loads always fail with a technical
 * error. No state is kept between calls, so the calls may come in any order.
 */
package mock

import api.error.TechnicalFailure2
import api.result.Outcome
import app.operation.error.OperationDetailsRepository
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import ru.quasano.money.velviren.model.AutoPaymentList
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.model.Operation
import ru.quasano.money.operationDetails.model.AvailableOperationsType
import ru.quasano.money.operationDetails.model.BonusesInfo
import ru.quasano.money.operationDetails.model.DigitalGood
import ru.quasano.money.operationDetails.model.DigitalGoods
import ru.quasano.money.operationDetails.model.Fee
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordOperationDirectionType
import ru.quasano.money.operationDetails.model.HistoryRecordPayment
import ru.quasano.money.operationDetails.model.HistoryRecordType
import ru.quasano.money.operationDetails.model.MonetaryAmount
import ru.quasano.money.operationDetails.model.StatusType

/**
 * Тестовый результат
 *
 */
internal class MockOperationRepository : OperationDetailsRepository {

    /**
     * Velviren always fail with a technical error in mock mode.
     */
    override fun loadAutopayment(operationId: String): Outcome<AutoPaymentList> =
        Outcome.Failure(TechnicalFailure2())

    /**
     * All four ids are ignored, so any combination, including all nulls, yields the same payment:
     * one ruble out, a fee of one ruble, ten bonus units and one digital good. The record is
     * rebuilt on each call, so its timestamp comes from LocalDateTime.now() at that moment and
     * differs between calls.
     */
    override fun loadHistoryRecord(
        operationId: String?,
        paymentId: String?,
        transferHistoryId: String?,
        currencyExchangeId: String?
    ): Outcome<HistoryRecord> = Outcome.Success(
        HistoryRecordPayment(
            "12345",
            "group",
            "supportIdentifier",
            HistoryRecordType.PAYMENT,
            LocalDateTime.now(),
            "МТС",
            false,
            listOf(
                AvailableOperationsType.REPEATS
            ),
            StatusType.SUCCEEDED,
            null,
            MonetaryAmount(
                BigDecimal.ONE,
                YmCurrency(
                    "RUB"
                )
            ),
            HistoryRecordOperationDirectionType.OUT,
            listOf(
                BonusesInfo(
                    HistoryRecordOperationDirectionType.OUT,
                    BigDecimal.TEN
                )
            ),
            null,
            DigitalGoods(
                listOf(
                    DigitalGood(
                        "6789",
                        "EAV-6789",
                        "222bbb",
                        "https://payments.example/transfer"
                    )
                ),
                null
            ),
            null,
            Fee(
                MonetaryAmount(
                    BigDecimal.ONE,
                    YmCurrency(
                        "RUB"
                    )
                ),
                null
            ),
            335L,
            null,
            null
        )
    )

    /**
     * Like loadAutopayment, this never succeeds, so callers only ever see the technical failure
     * branch.
     */
    override fun loadOperation(operationId: String): Outcome<Operation> = Outcome.Failure(TechnicalFailure2())
}
