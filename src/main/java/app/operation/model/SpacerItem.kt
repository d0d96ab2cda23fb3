/*
 * A field-less singleton DetailsItem, with one shared instance serving every use.
 */
package app.operation.model

object SpacerItem : DetailsItem()
