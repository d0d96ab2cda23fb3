/*
 * One shared, stateless instance marks where the hint row goes in the list.
 */
package recipient.list

internal object HintItem : RecipientItem()
