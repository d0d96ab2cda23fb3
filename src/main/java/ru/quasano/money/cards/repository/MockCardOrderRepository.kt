/*
 * Implements CardIssuingService without a network. Each call waits a fixed delay, then parses a
 * bundled JSON asset with Gson and wraps it in a successful result. The order and confirm
 * responses are mapped through toIssueRequest together with the caller's order data. Card info is
 * built in code from the given card id. The asset helpers chain jsonFromAssets to parseAsset to
 * readAsset, using the Context passed to the constructor.
 */
package ru.quasano.money.cards.repository

import android.content.Context
import api.result.Outcome
import app.cards.designsettings.CardIssueResult
import card.order.CardOrderState
import cards.issuance.model.CardIssuanceOptions
import cards.issuance.model.IssuanceRequestResult
import cards.issuance.model.RecommendationsResponse
import cards.issuing.CardIssuingService
import cards.issuing.toIssueRequest
import com.google.gson.Gson
import kotlinx.coroutines.delay
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.landaZa.domain.CardState
import ru.quasano.money.cards.landaZa.domain.PaymentSystem
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.domain.OrderData

class MockCardOrderRepository(private val context: Context) : CardIssuingService {
    private val gson = Gson()

    private var requestCount = 0

    override suspend fun getCardOptions(
        media: YmCardType,
        availability: Boolean?,
        presetParameters: IssueParameters?
    ): CardIssueResult {

        // delay suspends the coroutine for 200 ms without blocking its thread, so callers still
        // see a latency.
        delay(200)
        requestCount++
        return CardIssueResult.Result(
            jsonFromAssets("jsons/cards/card-issuance-options-response-success.json", CardIssuanceOptions::class.java).options,
            presetParameters
        )
    }

    /**
     * Reads the issuance-request asset and converts it with orderData; the
     * multicurrencyPackageAdded and additionalAccounts arguments are not read.
     */
    override suspend fun issueOrder(
            orderData: OrderData,
            multicurrencyPackageAdded: Boolean,
            additionalAccounts: List<String>?
    ): Outcome<CardOrderState> {

        delay(400)
        return Outcome.Success(
            jsonFromAssets("jsons/cards/card-requests-response-success.json", IssuanceRequestResult::class.java)
                .toIssueRequest(orderData)
        )
    }

    /**
     * Same pattern as issueOrder, but reads the confirm-response asset; issuanceRequestId is not
     * read.
     */
    override suspend fun issueCardByRequest(
        orderData: OrderData,
        issuanceRequestId: String
    ): Outcome<CardOrderState> {

        delay(400)
        return Outcome.Success(
            jsonFromAssets("jsons/cards/card-request-confirm-response-success.json", IssuanceRequestResult::class.java)
                .toIssueRequest(orderData)
        )
    }

    /**
     * Ignores issuanceRequestId, so every id gets the same recommendations asset.
     */
    override suspend fun getIssuanceStatus(issuanceRequestId: String): Outcome<RecommendationsResponse> {
        delay(200)
        return Outcome.Success(
            jsonFromAssets("jsons/cards/card-recommendation-response-success.json", RecommendationsResponse::class.java)
        )
    }

    /**
     * Returns success at once, with no delay and no asset, and echoes cardId; the card is always
     * MIR, active and non-virtual.
     */
    override suspend fun getCardInfo(cardId: String): Outcome<CardInfo> =
        Outcome.Success(
            CardInfo(
                cardId = cardId,
                expiryDate = "pan",
                maskedPan = "",
                paymentSystemType = PaymentSystem.MIR,
                cardState = CardState.ACTIVE,
                isVirtual = false
            )
        )


    private fun <T> parseAsset(context: Context, path: String, cls: Class<T>): T {
        return gson.fromJson(readAsset(context, path), cls)
    }


    private fun <T> jsonFromAssets(path: String, modelClass: Class<T>): T {
        return parseAsset(context, path, modelClass)
    }

    private fun readAsset(context: Context, assetPath: String): String {
        // use closes the asset stream even if reading throws. A missing path throws from open, and
        // malformed JSON throws from fromJson. Neither is caught here, so both reach the suspend
        // caller.
        return context.assets.open(assetPath).use { it.bufferedReader().readText() }
    }

}
