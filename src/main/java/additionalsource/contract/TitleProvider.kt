/*
 * Abstraction for a screen title string, implemented from resources by ResourceTitleProvider.
 */
package additionalsource.contract

interface TitleProvider {

    fun getTitle(): String
}
