package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.AddressState
import address.FillingAddressState
import app.address.AddressSuggestionSource
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Reducer for a two-stage address form: searching for the address line (FillingAddress), then
 * filling street, house, building and flat (FillingAddressDetails). It returns the next state
 * together with the follow-up work for that event.
 */
class AppendAddressBusinessLogic(
    internal val showState: suspend (FillingAddressState) -> AddressSearchEvent,
    internal val showEffect: suspend (AddressState) -> Unit,
    internal val source: suspend () -> AddressSearchEvent,
    internal val interactor: AddressSuggestionSource
) : (FillingAddressState, AddressSearchEvent) -> f_2<FillingAddressState, AddressSearchEvent> {

    private fun handleFillingAddressDetailsState(
        state: FillingAddressState.FillingAddressDetails,
        action: AddressSearchEvent
    ): f_2<FillingAddressState, AddressSearchEvent> = when (action) {
            is AddressSearchEvent.GetAddressSuggestions -> {
                // Typing a new address query from the details stage drops back to the search
                // stage. The street, house, building and flat inputs are discarded, and only the
                // query is kept.
                val newModel = FillingAddressState.FillingAddress(action.query)
                f_2.a(newModel) {
                    f { showState(newModel) }
                    f {
                        // The resulting Error or ShowAddressSuggestions event reaches the
                        // FillingAddress handler, because the state has already switched. That is
                        // why the details handler has no branch for them.
                        interactor.getSuggestions(action.query).fold(
                            { AddressSearchEvent.Error },
                            { AddressSearchEvent.ShowAddressSuggestions(it) }
                        )
                    }
                }
            }

            is AddressSearchEvent.ClearAddressSuggestions -> {
                val newModel = FillingAddressState.FillingAddress(action.query)
                f_2.a(newModel) {
                    f { showState(newModel) }
                    i { showEffect(AddressState.HideAddressSuggestions) }
                }
            }

            is AddressSearchEvent.ClearStreetSuggestions -> {
                // Editing the street text clears streetSelected, so a hand-edited name is never
                // treated as a picked suggestion.
                val newModel = state.copy(streetInput = action.query, streetSelected = false)
                f_2.a(newModel) {
                    f { showState(newModel) }
                    i { showEffect(AddressState.HideStreetSuggestions) }
                }
            }

            is AddressSearchEvent.GetStreetSuggestions -> {
                // The same rule applies here: new street input means no street is selected until
                // StreetSelected arrives again.
                val newModel = state.copy(streetInput = action.query, streetSelected = false)
                f_2.a(newModel) {
                    i { showEffect(AddressState.StreetSuggestionsLoading) }
                    f { showState(newModel) }
                    f {
                        // Street suggestions are scoped by the chosen address line.
                        // state.addressInput equals newModel's, because the copy only touches
                        // street fields.
                        AddressSearchEvent.ShowStreetSuggestions(
                            interactor.getStreetSuggestions(action.query, state.addressInput)
                        )
                    }
                }
            }

            is AddressSearchEvent.ShowStreetSuggestions -> {
                f_2.a(state) {
                    i { showEffect(AddressState.StreetSuggestions(action.streetSuggestions)) }
                    f(source)
                }
            }

            is AddressSearchEvent.Reset -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Reset(state)) }
                    f(source)
                }
            }

            is AddressSearchEvent.Retry -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Retry(state)) }
                    f(source)
                }
            }

            is AddressSearchEvent.StreetSelected -> {
                // Picking a suggestion writes its name into the input and sets streetSelected, the
                // only place that sets it to true.
                val newModel = state.copy(
                    streetInput = action.street.name,
                    streetSelected = true
                )
                f_2.a(newModel) {
                    f { showState(newModel) }
                }
            }

            is AddressSearchEvent.HouseChanged -> {
                val newModel = state.copy(houseInput = action.house)
                f_2.a(newModel) {
                    f { showState(newModel) }
                }
            }

            is AddressSearchEvent.BuildingChanged -> {
                val newModel = state.copy(buildingInput = action.building)
                f_2.a(newModel) {
                    f(source)
                }
            }

            is AddressSearchEvent.FlatChanged -> {
                val newModel = state.copy(flatInput = action.flat)
                f_2.a(newModel) {
                    f { showState(newModel) }
                }
            }

            is AddressSearchEvent.Finish -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Finish) }
                    f(source)
                }
            }

            is AddressSearchEvent.Empty -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Empty) }
                    f(source)
                }
            }

            is AddressSearchEvent.Confirm -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Confirm) }
                    f(source)
                }
            }

            is AddressSearchEvent.Submit -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Submit) }
                    f(source)
                }
            }

            is AddressSearchEvent.HandlePhoto -> {
                f_2.a(state) {
                    i { showEffect(AddressState.HandlePhoto(action.photo)) }
                    f(source)
                }
            }

            is AddressSearchEvent.Dismiss -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Dismiss(state)) }
                    f(source)
                }
            }

            is AddressSearchEvent.Cancel -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Cancel) }
                    f(source)
                }
            }

            else -> {
                // Events with no meaning in the details stage keep the state as is and go on
                // waiting for input via source.
                f_2.b(state, source)
            }
        }

    private fun handleFillingAddressState(
        state: FillingAddressState.FillingAddress,
        action: AddressSearchEvent
    ): f_2<FillingAddressState, AddressSearchEvent> = when (action) {
            is AddressSearchEvent.GetAddressSuggestions -> {
                // The query is stored before the request, so later events in this stage see the
                // latest typed text even while suggestions load.
                f_2.a(state.copy(addressInput = action.query)) {
                    i { showEffect(AddressState.AddressSuggestionsLoading) }
                    f {
                        // A failed lookup becomes an Error event instead of throwing. The Error
                        // branch below turns it into an error effect and leaves the state
                        // unchanged.
                        interactor.getSuggestions(action.query).fold(
                            { AddressSearchEvent.Error },
                            { AddressSearchEvent.ShowAddressSuggestions(it) }
                        )
                    }
                }
            }

            is AddressSearchEvent.ShowAddressSuggestions -> {
                f_2.a(state) {
                    i {
                        showEffect(
                            AddressState.AddressSuggestions(
                                suggestions = action.addressSuggestions
                            )
                        )
                    }
                    f(source)
                }
            }

            is AddressSearchEvent.Error -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Error) }
                    f(source)
                }
            }

            is AddressSearchEvent.Loading -> {
                f_2.a(state) {
                    i { showEffect(AddressState.Loading) }
                    f(source)
                }
            }

            is AddressSearchEvent.ClearAddressSuggestions -> {
                // Clearing still records the query, so the stored input matches the field even
                // with suggestions hidden.
                f_2.a(state.copy(addressInput = action.query)) {
                    i { showEffect(AddressState.HideAddressSuggestions) }
                    f(source)
                }
            }

            is AddressSearchEvent.AddressSelected -> {
                // Choosing an address is the only transition into the details stage. The new state
                // is built from the selected address alone.
                val newModel = FillingAddressState.FillingAddressDetails(action.address)
                f_2.a(newModel) {
                    f { showState(newModel) }
                }
            }

            else -> f_2.b(state, source)
        }

    /**
     * This `when` has no else branch, so it compiles only while these two are the only
     * FillingAddressState subtypes. Adding a subtype forces a new handler here.
     */
    override fun invoke(
        state: FillingAddressState,
        action: AddressSearchEvent
    ): f_2<FillingAddressState, AddressSearchEvent> = when (state) {
        is FillingAddressState.FillingAddress -> handleFillingAddressState(state, action)
        is FillingAddressState.FillingAddressDetails -> handleFillingAddressDetailsState(
            state,
            action
        )
    }
}
