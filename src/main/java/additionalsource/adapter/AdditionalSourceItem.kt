/*
 * Sealed base of the adapter's rows, whose subclasses are TitleItem and SourceItem.
 */
package additionalsource.adapter

sealed class AdditionalSourceItem
