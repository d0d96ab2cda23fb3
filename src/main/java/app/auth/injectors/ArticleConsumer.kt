package app.auth.injectors

import app.bonus.input.TextAnswer

/**
 * Binds TextAnswer models.
 */
interface ArticleConsumer : ViewModelConsumer<TextAnswer>
