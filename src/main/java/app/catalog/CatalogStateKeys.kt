/*
 * Supplies the string key "app.catalog.CatalogPaymentViewModel.state", the view model's full class
 * name plus ".state".
 */
package app.catalog

object CatalogStateKeys {
    val stateKey = CatalogPaymentViewModel::class.java.getName() + ".state"
}
