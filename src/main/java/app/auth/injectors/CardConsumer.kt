/*
 * Consumer that binds a CardViewModel; as a fun interface it can be given as a lambda.
 */
package app.auth.injectors

import app.bonus.input.CardViewModel

fun interface CardConsumer : ViewModelConsumer<CardViewModel>
