/*
 * Consumer that binds a TextAnswer; as a fun interface it can be given as a lambda.
 */
package app.auth.injectors

import app.bonus.input.TextAnswer

fun interface ArticleConsumer : ViewModelConsumer<TextAnswer>
