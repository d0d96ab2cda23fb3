/*
 * Singleton entry shown as a placeholder text row in the list.
 */
package documents

object PlaceholderItem : DocumentItem()
