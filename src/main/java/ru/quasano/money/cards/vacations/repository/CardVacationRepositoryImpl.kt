/*
 * Implements the vacations repository over two card APIs: creating and deleting vacations go
 * through the older CardsApi, while listing reads one card's vacations field through CardsService.
 * Each call runs inside execute and turns the network Outcome into a domain Outcome. Network
 * failures pass on unchanged, and missing response data is reported as TechnicalFailure. The
 * country table turns numeric country codes into text, including display names for two codes
 * absent from the ISO list.
 */
package ru.quasano.money.cards.vacations.repository

import api.error.TechnicalFailure
import api.result.Outcome
import api.cards.CardsService
import app.cards.db.CountryDao
import app.vacations.api.VacationsRepository
import cards.api.models.DeleteCardVacationsRequest
import cards.api.models.SetCardVacationRequest
import cards.network.CardsApi
import cards.vacation.NewCardVacation
import cards.vacation.toCardVacation
import cards.vacation.toDomain
import cards.vacation.CardVacation
import java.util.Locale
import ru.quasano.money.cards.api.model.CardFields
import ru.quasano.money.cards.api.old.model.SetCardVacationRequestError
import ru.quasano.money.cards.api.old.model.SetVacationStatus
import ru.quasano.money.cards.vacations.domain.DeleteVacationStatusDomain
import ru.quasano.money.client.api.errors.exception.execute

internal class CardVacationRepositoryImpl(
    private val oldCardsApiService: CardsApi,
    private val cardsApiService: CardsService,
    private val countryDao: CountryDao,
) : VacationsRepository {

    override fun deleteVacation(cardId: String, vacationId: String): Outcome<DeleteVacationStatusDomain> = execute {
        when (val outcome = oldCardsApiService.deleteVacation(DeleteCardVacationsRequest(cardId, vacationId))) {
            is Outcome.Success -> outcome.value.status?.let {
                Outcome.Success(it.toDomain())
            } ?: Outcome.Failure(TechnicalFailure())

            is Outcome.Failure -> Outcome.Failure(outcome.error)
        }
    }

    /**
     * On success the returned string is the country table's trimmed text for the response's
     * country code, not a vacation id.
     */
    override fun createVacation(newVacation: NewCardVacation): Outcome<String> = execute {
        when (val outcome = oldCardsApiService.setCardVacation(
            SetCardVacationRequest(
                externalReference = newVacation.cardId,
                from = newVacation.from,
                to = newVacation.to,
                countryCode = newVacation.countryCode
            )
        )) {
            is Outcome.Success -> if (outcome.value.status == SetVacationStatus.SUCCESS) {
                Outcome.Success(countryDao.replaceByCode(outcome.value.countryCode).trim())
            } else {
                // Every non-SUCCESS status ends here, including one with a null error.
                mapVacationError(outcome.value.error)
            }

            is Outcome.Failure -> Outcome.Failure(outcome.error)
        }
    }

    override fun getVacations(cardId: String): Outcome<List<CardVacation>> = execute {
        // Only the vacations field is requested, for a one-element id list, so only the first card
        // is read. No card yields TechnicalFailure, and a card with null vacations yields an empty
        // list.
        when (val outcome = cardsApiService.getCards(listOf(cardId), arrayOf(CardFields.VACATIONS))) {
            is Outcome.Success -> {
                outcome.value.cards.firstOrNull()?.let {
                    Outcome.Success(it.vacations?.map {
                        it.toCardVacation(toDisplayCountry(it.country))
                    } ?: emptyList())
                } ?: Outcome.Failure(TechnicalFailure())
            }
            is Outcome.Failure -> Outcome.Failure(outcome.error)
        }
    }

    private fun toDisplayCountry(country: String) : String {
        val isoCountries = Locale.getISOCountries()
        // Matches the stored three-letter code against the uppercased alpha-3 form of each
        // two-letter ISO country. For example, "FRA" matches "FR" and displays as France under an
        // English default locale. The comparison is case-sensitive, so the input must already be
        // uppercase.
        val isoCountry = isoCountries.firstOrNull { Locale("", it).isO3Country.uppercase(Locale.getDefault()) == country }
        // Codes missing from the ISO list are resolved through the country table by their numeric code
        return isoCountry?.let { Locale("", it).displayName } ?: run {
            if (country == SpecialCountries.Abkhazia.codeChar)
                countryDao.replaceByCode(SpecialCountries.Abkhazia.codeNumber).trim()
            else if (country == SpecialCountries.SouthOssetia.codeChar)
                countryDao.replaceByCode(SpecialCountries.SouthOssetia.codeNumber).trim()
            else country
        }
    }

    private fun mapVacationError(error: SetCardVacationRequestError?): Outcome<String> {
       // Only EXTERNAL_REFERENCE becomes LimitExceeded; any other or null error is a
       // TechnicalFailure.
       return if (error == SetCardVacationRequestError.EXTERNAL_REFERENCE) {
            Outcome.Failure(VacationFailure.LimitExceeded)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * Three-letter codes not found among ISO countries, each paired with the numeric code that
     * toDisplayCountry looks up in the country table.
     */
    private enum class SpecialCountries(val codeChar: String, val codeNumber: String) {
        SouthOssetia("OST", "896"), Abkhazia("ABH", "895")
    }
}
