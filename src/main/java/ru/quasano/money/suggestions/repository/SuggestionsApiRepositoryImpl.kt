/*
 * Implements AddressSuggestionsApi by building a request object from the arguments, sending it
 * through ApiService and turning the typed reply into an Outcome. Each method runs its whole
 * build-send-map sequence inside execute. Error replies are mapped with toSuggestionError. Success
 * replies yield a list, the first suggestion, or the located address, depending on the method.
 */
package ru.quasano.money.suggestions.repository

import api.error.TechnicalFailure
import app.location.LocationPoint
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.suggestions.api.model.AddressFieldType
import app.suggestions.api.AddressesErrorResponse
import app.suggestions.api.AddressesGeolocationRequest
import app.suggestions.api.AddressesRequest
import app.suggestions.api.AddressesSuccessResponse
import app.suggestions.api.IpLocationErrorResponse
import app.suggestions.api.IpLocationRequest
import app.suggestions.api.IpLocationSuccessResponse
import app.address2.AddressSuggestion
import app.address2.EmptyAddressSuggestion
import app.feature.suggestions.AddressSuggestionsApi
import app.feature.suggestions.toSuggestionError
import api.client.ApiService

/**
 * Holds no state besides the ApiService, so each call is independent of earlier ones.
 */
internal class SuggestionsApiRepositoryImpl(private val suggestionsApi: ApiService) : AddressSuggestionsApi {

    /**
     * Every argument is passed unchanged into AddressesRequest, including null for options the
     * caller did not set.
     */
    override fun addresses(
        query: String,
        count: Int?,
        fields: List<AddressFieldType>?,
        inCountry: String?,
        inCountryByIsoCode: String?,
        inRegion: String?,
        inArea: String?,
        inCity: String?,
        inSettlement: String?,
        restrictSuggestion: Boolean?,
        preferredKladrIds: List<String>?,
        fromBound: String?,
        toBound: String?
    ): Outcome<List<AddressSuggestion>> {
        return execute {
            val request = AddressesRequest(
                query = query,
                count = count,
                fields = fields,
                inCountry = inCountry,
                inCountryByIsoCode = inCountryByIsoCode,
                inRegion = inRegion,
                inArea = inArea,
                inCity = inCity,
                inSettlement = inSettlement,
                restrictSuggestion = restrictSuggestion,
                preferredKladrIds = preferredKladrIds,
                fromBound = fromBound,
                toBound = toBound,
            )
            val response = suggestionsApi.sendCardRequest(request)

            when (response) {
                is AddressesSuccessResponse -> {
                    // An empty suggestions list still counts as success here, unlike in
                    // addressByGeolocation.
                    Outcome.Success(response.suggestions)
                }
                is AddressesErrorResponse -> {
                    // The server error is mapped with toSuggestionError, as in the other two
                    // methods.
                    Outcome.Failure(response.error.toSuggestionError())
                }
            }
        }
    }

    override fun addressByGeolocation(
        locationPoint: LocationPoint,
        radius: Int?
    ): Outcome<AddressSuggestion> {
        return execute {
            // Latitude and longitude are taken from the LocationPoint; radius may be null.
            val request = AddressesGeolocationRequest(
                lat = locationPoint.latitude,
                lon = locationPoint.longitude,
                radius = radius
            )
            val response = suggestionsApi.sendRequest(request)

            // Only the first suggestion is used. For example, a reply with three suggestions
            // returns the first one.
            when (response) {
                is AddressesSuccessResponse -> response.suggestions.firstOrNull()?.let { AddressSuggestion ->
                    Outcome.Success(AddressSuggestion)
                } ?: run {
                    // A reply with no suggestions becomes a failure carrying
                    // EmptyAddressSuggestion itself. This keeps "no match" distinct from server
                    // errors mapped by toSuggestionError.
                    Outcome.Failure(EmptyAddressSuggestion)
                }
                is AddressesErrorResponse -> {
                    Outcome.Failure(response.error.toSuggestionError())
                }
            }
        }
    }

    /**
     * Sends an IpLocationRequest built with no arguments and returns the reply's location as the
     * default address.
     */
    override fun getDefaultAddress(): Outcome<AddressSuggestion> {
        return execute {
            val request = IpLocationRequest()
            val response = suggestionsApi.sendIpLocationRequest(request)

            // Unlike the other two methods, this when has an else branch, so any reply that is
            // neither the success type nor the error type becomes a TechnicalFailure.
            when (response) {
                is IpLocationSuccessResponse -> Outcome.Success(response.location)
                is IpLocationErrorResponse -> Outcome.Failure(response.error.toSuggestionError())
                else -> Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
