/*
 * Keeps a local partner catalog in a DAO and refreshes it from a paged remote merchant API. The
 * read methods wrap DAO queries in execute and map stored rows to PartnerStateEntity.
 * isCatalogAvailable sends the stored ETag as If-None-Match on every page. On the first successful
 * page it clears the table and the stored ETag, then inserts each page's partners. When all pages
 * succeed it saves the last page's ETag.
 */
package ru.quasano.money.loyalty.cards.repository

import android.content.SharedPreferences
import api.error.TechnicalFailure2
import api.result.Outcome
import app.loyalty.db.PartnerDao
import cards.unknown.MerchantResponse
import loyalty.cards.repository.LoyaltyCatalogRepository
import loyalty4.PrideRelApi
import teldazo.PartnerStateEntity
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.loyalty.cards.db.entity.PartnerEntity

class PartnersRepositoryImpl(
    private val api: PrideRelApi,
    private val partnersDao: PartnerDao,
    private val sharedPrefs: SharedPreferences,
) : LoyaltyCatalogRepository {

    override fun getCatalog(limit: Int, offset: Int): Outcome<List<PartnerStateEntity>> {
        return execute {
            val partnersFromDb = partnersDao.getPartners(limit, offset)
            Outcome.Success(partnersFromDb.map { it.toModel() })
        }
    }

    override fun getCatalogForAccount(limit: Int, accountId: String?): Outcome<List<PartnerStateEntity>> {
        return execute {
            // Partners are stored as one row per template, so distinctBy keeps the first row of
            // each slug before take applies the limit; three templates of one slug count once.
            val partnersFromDb = partnersDao.getPartnersWithoutCards(accountId).distinctBy { it.slug }.take(limit)
            Outcome.Success(partnersFromDb.map { it.toModel() })
        }
    }

    override fun searchCatalog(query: String, limit: Int, offset: Int): Outcome<List<PartnerStateEntity>> {
        return execute {
            val cards = partnersDao.searchPartners(query, limit, offset)
            Outcome.Success(cards.map { it.toModel() })
        }
    }

    override val catalogCount: Int
        get() = partnersDao.countPartners()

    override fun isCatalogAvailable(): Outcome<Boolean> {
        return execute {
            // The flag makes the wipe happen once per sync and only after a success, so a 304 or
            // error on the first page leaves existing rows in place.
            var syncFlag = false
            var etag: String? = null
            val lastModified = sharedPrefs.getString(SHARED_PREF_PARTNERS_LUD_KEY, null)
            // The triple holds page size, after cursor and ETag; the ETag stays the originally
            // stored value for every page.
            var triple: Triple<Int, String?, String?>? = Triple(
                PARTNER_PAGE_LIMIT,
                null, lastModified
            )
            // a full page means more partners may follow
            while (triple != null) {
                val response = api.getMerchants(
                    ifNoneMatch = triple.third,
                    limit = triple.first,
                    after = triple.second,
                ).execute()

                if (response.isSuccessful) {
                    if (!syncFlag) {
                        partnersDao.deleteAllPartners()
                        sharedPrefs.edit()
                            .remove(SHARED_PREF_PARTNERS_LUD_KEY)
                            .apply()
                        syncFlag = true
                    }
                } else {
                    // 304 means nothing changed and yields Success(false); any other failure code
                    // yields a Failure. On the first page the stored ETag is untouched, so the next
                    // sync sends the previous value again; after a later page it is already
                    // cleared.
                    return@execute statusResult(response.code())
                }

                savePartners(response.body()?.items ?: emptyList())
                // Overwritten on each page, so only the final page's header is kept.
                etag = response.headers()["ETag"]
                // With 120 partners the pages hold 50, 50 and 20, and the short third page stops
                // the loop; with exactly 100, a third request returns zero items and stops. A
                // missing body gives a null size and also stops.
                triple = if (response.body()?.items?.size == PARTNER_PAGE_LIMIT) {
                    Triple(
                        PARTNER_PAGE_LIMIT,
                        response.body()?.after,
                        lastModified
                    )
                } else {
                    null
                }
            }
            // Reached only after every page succeeded.
            sharedPrefs.edit()
                .putString(SHARED_PREF_PARTNERS_LUD_KEY, etag)
                .apply()
            return@execute Outcome.Success(true)
        }
    }

    private fun statusResult(code: Int): Outcome<Boolean> = when (code) {
        // Only 304 maps to Success(false); any other failing code, such as 404 or 500, maps to
        // Failure.
        HTTP_NOT_MODIFIED -> Outcome.Success(false)
        else -> Outcome.Failure(TechnicalFailure2())
    }

    private fun savePartners(partners: List<MerchantResponse>) {
        // A merchant with three templates yields three rows sharing slug and title; a merchant
        // with no templates yields none.
        val entities: List<PartnerEntity> = partners.flatMap { partner ->
            partner.templates.map { template ->
                PartnerEntity(
                    slug = partner.slug,
                    title = partner.title,
                    template = template
                )
            }
        }
        partnersDao.insertPartners(entities)
    }

    private companion object {
        const val SHARED_PREF_PARTNERS_LUD_KEY = "partnersLastModified"
        const val HTTP_NOT_MODIFIED = 304
        const val PARTNER_PAGE_LIMIT = 50
    }
}
