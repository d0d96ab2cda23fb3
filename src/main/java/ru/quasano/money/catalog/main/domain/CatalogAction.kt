/*
 * The actions the catalog screen sends to handleAction: SelectPage carries a page, and the other
 * four take no arguments.
 */
package ru.quasano.money.catalog.main.domain

internal sealed class CatalogAction {
    data class SelectPage(val page: Catalog.Page) : CatalogAction()

    object Search : CatalogAction()

    object TapOnQrIcon : CatalogAction()

    object ScanQr : CatalogAction()

    object CameraPermissionRequired : CatalogAction()
}
