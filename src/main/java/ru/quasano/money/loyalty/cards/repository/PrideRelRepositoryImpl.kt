/*
 * Keeps a local store of loyalty cards in step with a remote card service, and answers card
 * queries from that store. Removing or creating a card calls the remote API first and changes the
 * local DAO only after a successful response. hasPrideRel fetches every remote page using a stored
 * ETag, diffs the result against local rows, applies the inserts, updates and deletions, and then
 * saves the new ETag. Every method except countCards wraps its body in execute and reports
 * outcomes as Outcome values.
 */
package ru.quasano.money.loyalty.cards.repository

import loyalty4.PrideRelApi
import app.loyalty.db.LoyaltyCardDao
import app.loyalty.db.PartnerDao
import cards.unknown.LoyaltyCard
import cards.unknown.LoyaltyCardListResponse
import cards.unknown.MerchantCard
import cards.unknown.UnknownCard
import cards.unknown.toExtendedEntity
import java.net.HttpURLConnection
import api.error.TechnicalFailure
import accountsettings.AccountSettings
import loyalty.cards.repository.ListsDiff
import loyalty.cards.repository.PrideRelRepository
import api.result.Outcome
import retrofit2.Response
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.api.models.BarcodeType
import ru.quasano.money.loyalty.cards.db.entity.LoyaltyCardEntity
import ru.quasano.money.loyalty.cards.db.entity.PartnerEntity
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity
import teldazo.LoyaltyCardState
import teldazo.LoyaltyCardStateEntity

class PrideRelRepositoryImpl(
    private val prideRelApi: PrideRelApi,
    private val prideRelDao: LoyaltyCardDao,
    private val partnersDao: PartnerDao,
    private val accountPrefsRepository: AccountSettings
) : PrideRelRepository {

    override fun removeCard(accountId: String, cardId: String): Outcome<Unit> = execute {
        val result: Response<Unit> = prideRelApi.deleteCard(cardId).execute()

        // The local row is deleted only when the server accepted the deletion. Any unsuccessful
        // status leaves the row in place and yields a TechnicalFailure.
        if (result.isSuccessful) {
            prideRelDao.deleteCard(accountId, cardId)

            Outcome.Success(Unit)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * Reads straight from the DAO without execute, so it returns a plain Int rather than an
     * Outcome.
     */
    override fun countCards(accountId: String): Int = prideRelDao.countCards(accountId)

    override fun searchCards(accountId: String, query: String): Outcome<List<LoyaltyCardExtendedEntity>> = execute {
        Outcome.Success(prideRelDao.searchCards(accountId, query).map { it.toExtendedEntity() })
    }

    override fun addCard(accountId: String, card: LoyaltyCardExtendedEntity): Outcome<Unit> = execute {
        prideRelDao.insertCard(LoyaltyCardEntity(accountId, card))

        Outcome.Success(Unit)
    }

    /**
     * Builds an unsaved card state from the locally stored partner only; nothing is sent to the
     * server or written here.
     */
    override fun addCardFromBarcode(
        slug: String,
        templateId: String,
        barcode: Barcode?
    ): Outcome<LoyaltyCardStateEntity> = execute {
        val partner: PartnerEntity? = partnersDao.getPartner(slug, templateId)
        // An unknown slug and templateId pair yields a TechnicalFailure. Otherwise the title
        // prefers the partner subtitle, and the barcode type prefers the scanned barcode's type
        // over the partner default.
        if (partner != null) {
            Outcome.Success(
                LoyaltyCardStateEntity(
                    title = partner.subtitle ?: partner.title,
                    slug = slug,
                    templateId = templateId,
                    barcodeContent = barcode?.value,
                    cover = partner.cover,
                    partnerName = partner.title,
                    partnerDescription = partner.subtitle,
                    barcodeType = barcode?.type ?: partner.barcodeType,
                    isNew = true
                )
            )
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun getCard(accountId: String, cardId: String): Outcome<LoyaltyCardExtendedEntity> = execute {
        val card: LoyaltyCardEntity? = prideRelDao.getCard(accountId, cardId)

        val cardEntity: LoyaltyCardExtendedEntity? = card?.toExtendedEntity()

        // A missing row becomes a TechnicalFailure rather than a successful null.
        cardEntity?.let { Outcome.Success(it) } ?: Outcome.Failure(TechnicalFailure())
    }

    override fun createCardLink(accountId: String, card: LoyaltyCardState): Outcome<String> = execute {
        // ifNotEmpty turns both null and "" into null, so empty fields are sent as absent. For
        // example, a number of "" is sent as number = null.
        val cardNumber: String? = card.number.ifNotEmpty(card.number)
        val cardNumberBarcodeContent: String? = card.barcodeContent.ifNotEmpty(card.barcodeContent)
        // the barcode type is only sent together with barcode content
        val cardNumberBarcodeType: BarcodeType? = card.barcodeContent.ifNotEmpty(card.barcodeType)
        // Merchant cards go to addCard with their partner slug and template, while unknown cards
        // go to addCustomCard without them.
        val result: Response<LoyaltyCard> = when (card) {
            is LoyaltyCardState.MerchantCard -> prideRelApi.addCard(
                MerchantCard(
                    slug = card.slug,
                    templateId = card.templateId,
                    number = cardNumber,
                    cardTitle = card.cardTitle,
                    barcodeBinary = card.barcodeBinary,
                    barcodeContent = cardNumberBarcodeContent,
                    barcodeType = cardNumberBarcodeType,
                )
            ).execute()
            is LoyaltyCardState.UnknownCard -> prideRelApi.addCustomCard(
                UnknownCard(
                    cardTitle = card.cardTitle,
                    number = cardNumber,
                    barcodeType = cardNumberBarcodeType,
                    barcodeBinary = card.barcodeBinary,
                    barcodeContent = cardNumberBarcodeContent
                )
            ).execute()
        }

        val cardResponse = result.body()
        // Success needs both a successful status and a body. The returned card is then stored
        // locally through addCard, and its server id is returned.
        if (result.isSuccessful && cardResponse != null) {
            addCard(accountId, cardResponse.toExtendedEntity())
            Outcome.Success(cardResponse.id)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun hasPrideRel(accountId: String): Outcome<Boolean> = execute {
        // Sent with every page request, so the server can answer 304 when nothing changed since
        // the last completed sync.
        val currentEiTag = accountPrefsRepository.prideRelEtag
        val remoteCards: MutableList<LoyaltyCard> = mutableListOf()
        var etag: String? = null
        // The Triple holds page size, the after cursor (null for the first page) and the ETag.
        // Setting it to null ends the loop.
        var param: Triple<Int, String?, String?>? = Triple(50, null, currentEiTag)
        // loads pages until a page comes back smaller than the page size
        while (param != null) {
            val response: Response<LoyaltyCardListResponse> =
                prideRelApi.getCards(param.third, param.first, param.second).execute()
            if (response.isSuccessful) {
                remoteCards += response.body()?.items ?: emptyList()
                // Overwritten on each page, so the ETag of the last page fetched is the one saved.
                etag = response.headers().get("ETag")

                // Only a page of exactly 50 items requests another. For example, 120 cards arrive
                // as 50, 50 and 20, and the loop stops after the third; with exactly 100 cards, a
                // third, empty page is fetched.
                val isFullSize = response.body()?.items?.size == 50
                param = if (isFullSize) {
                    Triple(50, response.body()?.after, currentEiTag)
                } else {
                    null
                }
            } else {
                // 304: nothing changed since the stored ETag
                return@execute if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    Outcome.Success(false)
                } else {
                    Outcome.Failure(TechnicalFailure())
                }
            }
        }

        // The ETag is written after the store changes, so an exception before that point leaves
        // the previous ETag in place.
        val currentCards = prideRelDao.getCards(accountId)
        val remoteCardsEntity = remoteCards.map { LoyaltyCardEntity(accountId, it) }

        val diff = diffCards(currentCards, remoteCardsEntity)
        prideRelDao.insertCards(diff.added)
        prideRelDao.insertCards(diff.updated)
        diff.removed.forEach { prideRelDao.deleteCard(accountId, it.id) }
        accountPrefsRepository.prideRelEtag = etag

        Outcome.Success(true)
    }

    override fun getCards(accountId: String): Outcome<List<LoyaltyCardExtendedEntity>> = execute {
        val cards: List<LoyaltyCardExtendedEntity> = prideRelDao.getCards(accountId).map { it.toExtendedEntity() }

        Outcome.Success(cards)
    }

    /**
     * Matches cards by id. Example: old {A, B} and new {B, C} give updated [B, with the old
     * rejectedCount], removed [A] and added [C]. Every card present on both sides lands in
     * updated, even if unchanged.
     */
    private fun diffCards(
        oldCards: List<LoyaltyCardEntity>,
        newCards: List<LoyaltyCardEntity>
    ): ListsDiff<LoyaltyCardEntity> {
        val removed = oldCards.associateBy { it.id }.toMutableMap()
        val changed = newCards.associateBy { it.id }.toMutableMap()
        val updatedSame: MutableList<LoyaltyCardEntity> = mutableListOf()
        for (i in newCards) {
            val old = removed.remove(i.id)
            if (old != null) {
                // cards present on both sides keep the locally stored rejected count
                updatedSame.add(i.copy(rejectedCount = old.rejectedCount))
                changed.remove(i.id)
            }
        }

        return ListsDiff(
            added = changed.values.toList(),
            removed = removed.values.toList(),
            updated = updatedSame
        )
    }

    /**
     * Returns resultValue only when the receiver is non-null and non-empty. For example,
     * "123".ifNotEmpty(x) is x, while "".ifNotEmpty(x) and null.ifNotEmpty(x) are null.
     */
    private fun <T> String?.ifNotEmpty(resultValue: T): T? = this?.takeIf(String::isNotEmpty)?.let { resultValue }
}
