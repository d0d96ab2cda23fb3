/*
 * Singleton design-page state that carries no data, for an empty page.
 */
package bi

object DesignPageEmptyViewEntity : DesignPageViewEntity()
