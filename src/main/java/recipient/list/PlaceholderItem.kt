/*
 * One shared instance marks the placeholder row; it carries no data.
 */
package recipient.list

internal object PlaceholderItem : RecipientItem()
