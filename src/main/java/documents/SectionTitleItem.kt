/*
 * Singleton entry for the section title row; it also decides the placeholder's layout.
 */
package documents

object SectionTitleItem : DocumentItem()
