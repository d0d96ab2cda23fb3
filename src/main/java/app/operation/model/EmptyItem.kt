/*
 * A stateless singleton DetailsItem with no fields, so every reference is the same instance.
 */
package app.operation.model

object EmptyItem : DetailsItem()
