/*
 * Singleton entry that makes the adapter show the informer row.
 */
package documents

object InformerItem : DocumentItem()
