/*
 * Loads multi-currency card package options and packages through an API repository, wrapping each
 * result in an Outcome. Options and packages are fetched separately. A successful options call
 * remembers its first entry for getSelectedPackage, and a successful packages call writes its
 * first entry into account settings. Error responses become an Outcome.Failure carrying a
 * TechnicalFailure.
 */
package ru.quasano.money.yoopackages.model.repository

import accountsettings.AccountSettings
import app.api.ApiRepository
import app.packages2.PackageEntity
import app.packages2.PackageOptionEntity
import api.error.TechnicalFailure
import network.converter.GsonProvider
import app.packages.PackageOptionsErrorResponse
import app.packages.PackageOptionsRequest
import app.packages.PackageOptionsSuccessResponse
import app.packages.PackagesErrorResponse
import app.packages.PackagesRequest
import app.packages.PackagesSuccessResponse
import repositories.CurrencyPackagesRepository
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.yoopackages.model.PackageType

class CurrencyPackagesRepositoryImpl(
    getYmPackagesApi: () -> ApiRepository,
    accountPrefsRepository: AccountSettings
) : CurrencyPackagesRepository {
    /**
     * The provider is called again on every request, so each request uses whatever repository it
     * returns at that moment.
     */
    private val ymPackagesApiProvider: () -> ApiRepository = getYmPackagesApi
    private val accountPrefs = accountPrefsRepository
    /**
     * Written only by a successful options fetch and stays null until one happens.
     */
    private var selectedPackage: PackageOptionEntity? = null

    override fun getRemoteCurrencyAccountPackageOptions(): Outcome<List<PackageOptionEntity>> {
        return execute {
            when (val result =
                ymPackagesApiProvider().fetchCheck(PackageOptionsRequest(PackageType.MULTI_CURRENCY_CARD))) {
                is PackageOptionsSuccessResponse -> {
                    // A success with an empty list sets this back to null and drops any earlier
                    // selection.
                    selectedPackage = result.packageOptions.firstOrNull()
                    Outcome.Success(result.packageOptions)
                }
                is PackageOptionsErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun getCurrencyAccountPackages(): Outcome<List<PackageEntity>> {
        return execute {
            when (val result =
                ymPackagesApiProvider().fetchResponse(PackagesRequest(PackageType.MULTI_CURRENCY_CARD))) {
                is PackagesSuccessResponse -> {
                    // Only the first package is stored, as its Gson JSON tree, through
                    // the nickname setting. An empty list leaves the stored value unchanged.
                    result.packages.firstOrNull()?.let {
                        accountPrefs.nickname = GsonProvider.getGson().toJsonTree(it).toString()
                    }
                    Outcome.Success(result.packages)
                }
                is PackagesErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    /**
     * Returns the first option from the latest successful options fetch, or null if there has been
     * none.
     */
    override fun getSelectedPackage(): PackageOptionEntity? {
        return selectedPackage
    }
}
