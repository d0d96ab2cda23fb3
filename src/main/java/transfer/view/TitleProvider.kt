/*
 * Contract for anything that supplies a title string.
 */
package transfer.view

interface TitleProvider {
    val title: String
}
