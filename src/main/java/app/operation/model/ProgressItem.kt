/*
 * A stateless singleton DetailsItem carrying no data and equal only to itself.
 */
package app.operation.model

object ProgressItem : DetailsItem()
