/*
 * Lets code read the operation entity from any operation row subtype.
 */
package pfm.spending.viewentities

internal interface OperationListItem {
    val operationListViewEntity: OperationListViewEntity
}
