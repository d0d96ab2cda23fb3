/*
 * Turns one address-entry screen state plus one incoming AddressSearchEvent into an f_2 value,
 * acting as a reducer. invoke picks a handler by state: FillingAddress covers the free-text
 * address search, and FillingAddressDetails covers street, house, building and flat for a chosen
 * address. AddressSelected is the only move into the details state. GetAddressSuggestions and
 * ClearAddressSuggestions in the details state rebuild a fresh FillingAddress. The step and effect
 * classes receive this instance as their first argument, and most branches that keep the state end
 * by passing source to f.
 */
package ru.quasano.money.zaltaFen.appendAddress.impl

import address.AddressSearchEvent
import address.AddressState
import address.FillingAddressState
import app.address.AddressSuggestionSource
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * The constructor holds three suspend callbacks plus interactor, which the step and effect classes
 * can read through the instance they are given. source takes no input and yields the next
 * AddressSearchEvent.
 */
class AppendAddressBusinessLogic(
    internal val showState: suspend (FillingAddressState) -> AddressSearchEvent,
    internal val showEffect: suspend (AddressState) -> Unit,
    internal val source: suspend () -> AddressSearchEvent,
    internal val interactor: AddressSuggestionSource
) : (FillingAddressState, AddressSearchEvent) -> f_2<FillingAddressState, AddressSearchEvent> {

    /**
     * Branches that copy state keep selectedAddress and change only the street, house, building or
     * flat fields. The two address-suggestion branches build a new FillingAddress from the query
     * alone, so every typed detail is dropped.
     */
    private fun handleFillingAddressDetailsState(
        state: FillingAddressState.FillingAddressDetails,
        action: AddressSearchEvent
    ): f_2<FillingAddressState, AddressSearchEvent> = when (action) {
            is AddressSearchEvent.GetAddressSuggestions -> {
                // For example, a query of "Len" produces FillingAddress("Len"), discarding the
                // selected address and the street "Main" that were on screen.
                val newModel = FillingAddressState.FillingAddress(action.query)
                f_2.a(newModel) {
                    // Step1A is given this instance and the block's receiver, while Step1B is
                    // given the action, so it can read action.query.
                    f { HandleFillingAddressDetailsStep1A(this@AppendAddressBusinessLogic, this).invoke() }
                    f {
                        // The resulting ShowAddressSuggestions event reaches the FillingAddress
                        // handler, because the state has already switched. That is why the details
                        // handler has no branch for it.
                        HandleFillingAddressDetailsStep1B(this@AppendAddressBusinessLogic, action).invoke()
                    }
                }
            }

            is AddressSearchEvent.ClearAddressSuggestions -> {
                // This is the same state change as GetAddressSuggestions, but no search step
                // follows.
                val newModel = FillingAddressState.FillingAddress(action.query)
                f_2.a(newModel) {
                    f { showFillingAddress(this) }
                    i { showClosed() }
                }
            }

            is AddressSearchEvent.ClearStreetSuggestions -> {
                // Editing the street text clears isStreetSelected, so a hand-edited name is never
                // treated as a picked suggestion.
                val newModel = state.copy(streetInput = action.query, isStreetSelected = false)
                // This runs the same f step as GetStreetSuggestions but no search, and its i step
                // is showEmpty rather than showEmptyAfterSearch.
                f_2.a(newModel) {
                    f { showFillingAddressDetails(this) }
                    i { showEmpty() }
                }
            }

            is AddressSearchEvent.GetStreetSuggestions -> {
                // This is the same copy as ClearStreetSuggestions, so a typed name like "Mai" is
                // never left marked as selected while a new search runs.
                val newModel = state.copy(streetInput = action.query, isStreetSelected = false)
                f_2.a(newModel) {
                    i { showEmptyAfterSearch() }
                    f { showSearchedFillingAddressDetails(this) }
                    f {
                        // Street suggestions are scoped by the chosen address. state.selectedAddress
                        // equals newModel's, because the copy only touches street fields.
                        searchAddress(action, state)
                    }
                }
            }

            is AddressSearchEvent.ShowStreetSuggestions -> {
                // The state is unchanged; only the event's suggestions reach
                // showStreetSuggestions.
                f_2.a(state) {
                    i { showStreetSuggestions(action) }
                    f(source)
                }
            }

            is AddressSearchEvent.Reset -> {
                // The street field lost focus with text in it.
                f_2.a(state) {
                    i { sendStreetInputEmptyError(state) }
                    f(source)
                }
            }

            is AddressSearchEvent.Retry -> {
                // The street field lost focus while blank.
                f_2.a(state) {
                    i { showStreetSuggestionsNotFoundError(state) }
                    f(source)
                }
            }

            is AddressSearchEvent.StreetSelected -> {
                // Picking a suggestion writes its text into the input and sets isStreetSelected,
                // the only place that sets it to true.
                val newModel = state.copy(
                    streetInput = action.street.suggestion,
                    isStreetSelected = true
                )
                // Step11A is the only follow-up, and source is not passed here.
                f_2.a(newModel) {
                    f { HandleFillingAddressDetailsStep11A(this@AppendAddressBusinessLogic, this).invoke() }
                }
            }

            is AddressSearchEvent.HouseChanged -> {
                // This copy leaves isStreetSelected untouched, so changing the house number after
                // picking a street keeps the street marked as picked.
                val newModel = state.copy(houseInput = action.house)
                f_2.a(newModel) {
                    f { forwardDetailsEventFirst(this) }
                }
            }

            is AddressSearchEvent.BuildingChanged -> {
                // Building edits share forwardDetailsEventFirst with house edits.
                val newModel = state.copy(buildingInput = action.building)
                f_2.a(newModel) {
                    f { forwardDetailsEventFirst(this) }
                }
            }

            is AddressSearchEvent.FlatChanged -> {
                // Flat edits alone go to forwardDetailsEventSecond.
                val newModel = state.copy(flatInput = action.flat)
                f_2.a(newModel) {
                    f { forwardDetailsEventSecond(this) }
                }
            }

            is AddressSearchEvent.Finish -> {
                // This and the six branches after it keep the state, build one effect class from
                // this instance and then pass source to f. Each event is tied to its own effect
                // class.
                f_2.a(state) {
                    i { ShowDoneEffect(this@AppendAddressBusinessLogic).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.Empty -> {
                f_2.a(state) {
                    i { ShowStoppedEffect(this@AppendAddressBusinessLogic).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.Confirm -> {
                f_2.a(state) {
                    i { ShowHiddenEffect(this@AppendAddressBusinessLogic).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.Submit -> {
                f_2.a(state) {
                    // This is the only effect in the group that receives the state, which carries
                    // selectedAddress and all four inputs at submit time.
                    i { ShowFinishWithAddressDataEffect(this@AppendAddressBusinessLogic, state).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.HandlePhoto -> {
                f_2.a(state) {
                    // This is the only effect in the group that receives the event itself.
                    i { ShowPhotoConfirmationEffect(this@AppendAddressBusinessLogic, action).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.Dismiss -> {
                f_2.a(state) {
                    i { ShowCancelledEffect(this@AppendAddressBusinessLogic).invoke() }
                    f(source)
                }
            }

            is AddressSearchEvent.Cancel -> {
                f_2.a(state) {
                    i { ShowDismissedEffect(this@AppendAddressBusinessLogic).invoke() }
                    f(source)
                }
            }

            else -> {
                // Events with no branch here, such as ShowAddressSuggestions, AddressSelected,
                // Error and Loading, go to f_2.b with the state unchanged.
                f_2.b(state, source)
            }
        }

    /**
     * This handles events before an address is chosen; AddressSelected is its only branch that
     * changes the state type.
     */
    private fun handleFillingAddressState(
        state: FillingAddressState.FillingAddress,
        action: AddressSearchEvent
    ): f_2<FillingAddressState, AddressSearchEvent> = when (action) {
            is AddressSearchEvent.GetAddressSuggestions -> {
                // Only addressInput changes, so repeated typing stays in FillingAddress and each
                // query triggers its own search.
                f_2.a(state.copy(addressInput = action.query)) {
                    i { showClosedOnFilling() }
                    f {
                        // A failed lookup comes back as an empty ShowAddressSuggestions event
                        // instead of throwing.
                        searchRegionsForQuery(action)
                    }
                }
            }

            is AddressSearchEvent.ShowAddressSuggestions -> {
                // The state is kept as is, so the suggestions come only from the event and are not
                // stored in FillingAddress.
                f_2.a(state) {
                    i { showSuggestions(action) }
                    f(source)
                }
            }

            is AddressSearchEvent.Error -> {
                // The address field lost focus with text in it.
                f_2.a(state) {
                    i { showInitial() }
                    f(source)
                }
            }

            is AddressSearchEvent.Loading -> {
                // The address field lost focus while blank.
                f_2.a(state) {
                    i { showLoading() }
                    f(source)
                }
            }

            is AddressSearchEvent.ClearAddressSuggestions -> {
                // Unlike the details branch for this event, this copy keeps the current state
                // object's other fields and only updates addressInput.
                f_2.a(state.copy(addressInput = action.query)) {
                    i { showClosedState() }
                    f(source)
                }
            }

            is AddressSearchEvent.AddressSelected -> {
                // The details state is built from action.address alone, so the street, house,
                // building and flat fields start from that constructor's defaults rather than from
                // anything typed earlier.
                val newModel = FillingAddressState.FillingAddressDetails(action.address)
                f_2.a(newModel) {
                    f { forwardDetailsEventThird(this) }
                }
            }

            else -> f_2.b(state, source)
        }

    /**
     * The when has no else branch, so FillingAddressState must have exactly these two subtypes. A
     * new subtype would stop this from compiling until it gets its own handler.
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
