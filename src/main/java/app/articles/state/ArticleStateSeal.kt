/*
 * Sealed root type for article info effects; it declares no members.
 */
package app.articles.state

sealed class ArticleInfoTypeEffect
