/*
 * Sealed root for every entry kind the documents list can show.
 */
package documents

sealed class DocumentItem
