/*
 * Serves a shop by id either from the local database or from the remote shop API, using a per-shop
 * header record built from the Expires and ETag response headers. getShop passes the stored
 * next-check time to isCheckDue to choose the path. The API path sends the stored ETag; a full
 * reply saves the headers and the shop, while a not-modified reply saves only the headers and
 * answers from the cached row. The shop row and its header row are separate DAO writes.
 */
package ru.quasano.money.shopping.repository

import shopping.dao.ShopDao
import api.error.TechnicalFailure
import app.shopping.mapper.toShop
import app.shopping.mapper.toShopFromDb
import app.shopping.mapper.toShopResult
import network.ApiCallInfo
import app.promo2.isCheckDue
import shops.repository.ShopRepository
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.shopping.db.ShopEntityDB
import ru.quasano.money.shopping.db.ShopEtagDB
import ru.quasano.money.shopping.domain.Shop
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

internal class ShopsRepositoryImpl(
    private val shopApi: YooshoppingShopApi,
    private val shoppingDB: ShopDao
) : ShopRepository {

    override suspend fun getShop(shopId: String): Outcome<Shop> {
        // Check if the shop is due to be refreshed
        return if (isCheckDue(shopId) { readEtag(shopId) }) {
            // Fetch the shop from the API and cache it
            tryToLoadFromApi(
                shopId = shopId,
                storeHeaders = { headers ->
                    storeEtag(shopId, headers)
                },
                storeShopAndHeaders = { shop, headers ->
                    storeEtag(shopId, headers)
                    storeShop(shop)
                }
            )
        } else {
            // A missing cached row gives a TechnicalFailure here; no API call is made as a
            // fallback.
            loadCachedShop(shopId)
        }
    }

    /**
     * Null when no header record exists for the shop; isCheckDue decides what that means.
     */
    private fun readEtag(shopId: String): String? = findEtagDb(shopId)?.nextCheckTime

    private fun findEtagDb(shopId: String): ShopEtagDB? = shoppingDB.findShopEtag(shopId)

    /**
     * Loads shop from the database
     *
     * @param shopId Shop id
     */
    private fun loadCachedShop(shopId: String): Outcome<Shop> {
        return shoppingDB.findShop(shopId)?.let {
            Outcome.Success(it.toShopFromDb())
        } ?: Outcome.Failure(TechnicalFailure())
    }

    /**
     * Caches shop in the database
     *
     * @param shop Entity in the form of the shop that will be cached
     */
    private fun storeShop(shop: Shop) {
        shoppingDB.insertShop(ShopEntityDB(shop))
    }

    private fun tryToLoadFromApi(
        shopId: String,
        storeHeaders: (headers: ApiCallInfo) -> Unit,
        storeShopAndHeaders: (shop: Shop, headers: ApiCallInfo) -> Unit
    ): Outcome<Shop> = execute {
        shopApi.shopsIdGet(
            shopId,
            findEtagDb(shopId)?.eTagToken ?: ""
        ).fold(
            onSuccess = { shopApi, headers ->
                storeShopAndHeaders(shopApi.toShop(), headers)
                shopApi.toShopResult()
            },
            onError = { Outcome.Failure(TechnicalFailure()) },
            onNotModified = { headers ->
                storeHeaders(headers)
                loadCachedShop(shopId)
            }
        )
    }

    private fun storeEtag(shopId: String, headers: ApiCallInfo) {
        // Each call writes a new header record built from this response's Expires and ETag values.
        shoppingDB.insertShopEtag(ShopEtagDB(shopId, headers.header("Expires"), headers.header("ETag")))
    }
}
