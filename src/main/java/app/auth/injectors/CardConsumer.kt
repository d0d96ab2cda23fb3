package app.auth.injectors

import app.bonus.input.CardViewModel

/**
 * Binds CardViewModel models.
 */
interface CardConsumer : ViewModelConsumer<CardViewModel>
