package repositories

import api.result.Outcome
import app.packages2.PackageEntity
import app.packages2.PackageOptionEntity

/**
 * Currency packages of the multi-currency card: the packages of the account and the package
 * options that can be activated.
 */
interface CurrencyPackagesRepository {

    /**
     * Loads the package options of the multi-currency card; the first option becomes the
     * selected one.
     */
    fun getRemoteCurrencyAccountPackageOptions(): Outcome<List<PackageOptionEntity>>

    /**
     * Loads the currency packages of the account.
     */
    fun getCurrencyAccountPackages(): Outcome<List<PackageEntity>>

    /**
     * The option selected by the last successful [getRemoteCurrencyAccountPackageOptions], or null.
     */
    fun getSelectedPackage(): PackageOptionEntity?
}
