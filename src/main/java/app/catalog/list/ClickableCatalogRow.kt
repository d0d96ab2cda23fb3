package app.catalog.list

/**
 * A catalog list row that can be clicked; [id] is the category id handed back to the click
 * listener.
 */
interface ClickableCatalogRow {
    val id: Long
}
