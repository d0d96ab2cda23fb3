/*
 * Lists the two outcomes of deleting a card vacation.
 */
package ru.quasano.money.cards.vacations.domain

enum class DeleteVacationStatusDomain { SUCCESS, REFUSED }
