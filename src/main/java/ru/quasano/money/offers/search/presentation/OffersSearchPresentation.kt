/*
 * Turns each SearchState emitted by the action handler into a ViewState for the search screen.
 * Loading, full-screen error and empty results map to their own ViewState kinds. Lists, navigation
 * targets and inline errors are all wrapped in ViewState.Content around an OffersSearchViewState.
 * Every offer passes through offerListMapper, with resolveOfferColor adjusting each color the
 * mapper supplies.
 */
package ru.quasano.money.offers.search.presentation

import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ViewState
import offers.search.list.SearchOffer
import offers.search.list.SearchOffersItem
import offers.search.list.SearchOffersProgress
import offers2.Offer
import app.resources5.UiRepositories
import ru.quasano.money.offers.repository.mappers.OfferListMapper
import ru.quasano.money.offers.search.domain.SearchState
import ru.evtatia.sdk.gui.utils.extensions.blend
import offers.search.ui.OffersSearchActionHandler

class OffersSearchPresentation(
    viewModel: OffersSearchActionHandler,
    offerListMapper: OfferListMapper,
    private val resourcesRepository: UiRepositories,
) {

    /**
     * LiveData.map runs mapState on the main thread for each emission, and only while this
     * LiveData has an active observer.
     */
    val state: LiveData<ViewState<OffersSearchViewState>> =
        viewModel.state.map { state -> mapState(offerListMapper, state) }

    private fun mapState(offerListMapper: OfferListMapper, state: SearchState): ViewState<OffersSearchViewState> {
        // The when is an expression, so the compiler requires every SearchState case to be
        // covered. Initial gives an empty content screen rather than Loading, and only Idle maps
        // to Loading.
        return when (state) {
            is SearchState.Initial -> ViewState.Content(OffersSearchViewState.Empty)
            is SearchState.Error -> {
                // A full-screen error with a retry label is used when no list exists yet.
                // ContentWithError below keeps the list instead.
                val errorResources = resourcesRepository.errorMessageRepository
                ViewState.Error(
                    description = errorResources.getFailureMessage(state.failure).toString(),
                    icon = errorResources.icon,
                    actionText = errorResources.retryLabel
                )
            }
            is SearchState.Content -> {
                // Zero offers show the empty-state placeholder, never an empty list.
                if (state.offers.isEmpty()) {
                    resourcesRepository.emptyStateMessageRepository.run {
                        ViewState.Empty(title, description, icon)
                    }
                } else {
                    // Each offer is wrapped in SearchOffer. The color callback lets the mapper's
                    // chosen color be changed per offer depending on its accept field.
                    val viewEntities = state.offers.map { offer ->
                        SearchOffer(
                            offer = offerListMapper.toOfferListViewEntity(offer) { color ->
                                resolveOfferColor(offer, color)
                            }
                        )
                    }
                    // needScrollToFirstPosition follows isFirstPage, so a freshly loaded first
                    // page tells the list to return to the top.
                    ViewState.Content(
                        OffersSearchViewState.Content(
                            offers = viewEntities,
                            hasMoreContent = state.hasMoreContent,
                            needScrollToFirstPosition = state.isFirstPage
                        )
                    )
                }
            }
            is SearchState.Idle -> ViewState.Loading
            is SearchState.ContentWithProgress -> {
                // The progress row is appended only when more pages exist. For example, 3 offers
                // with hasMoreContent true give 4 items with SearchOffersProgress last, and with
                // false just the 3 offers.
                ViewState.Content(
                    OffersSearchViewState.Content(
                        offers = state.content.offers.map { offer ->
                            SearchOffer(
                                offer = offerListMapper.toOfferListViewEntity(offer) { color ->
                                    resolveOfferColor(offer, color)
                                }
                            )
                        }
                            .toMutableList<SearchOffersItem>()
                            .also { list ->
                                if (state.content.hasMoreContent) {
                                    // The progress item goes at the end, which is why the list is
                                    // typed as SearchOffersItem instead of SearchOffer.
                                    list.add(SearchOffersProgress())
                                }
                            },
                        hasMoreContent = state.content.hasMoreContent,
                        needScrollToFirstPosition = state.content.isFirstPage
                    )
                )
            }
            is SearchState.ContentWithError -> {
                // Already loaded offers stay visible and get no progress row, while the failure
                // becomes a message string shown alongside them.
                ViewState.Content(
                    OffersSearchViewState.ContentWithError(
                        content = OffersSearchViewState.Content(
                            offers = state.content.offers.map { offer ->
                                SearchOffer(
                                    offer = offerListMapper.toOfferListViewEntity(offer) { color ->
                                        resolveOfferColor(offer, color)
                                    }
                                )
                            },
                            hasMoreContent = state.content.hasMoreContent,
                            needScrollToFirstPosition = state.content.isFirstPage
                        ),
                        message = resourcesRepository.errorMessageRepository.getFailureMessage(state.failure).toString()
                    )
                )
            }

            is SearchState.OfferDetails -> ViewState.Content(
                OffersSearchViewState.ShowOfferDetails(state.offer)
            )
            is SearchState.WebOffer -> ViewState.Content(
                OffersSearchViewState.ShowWebOffer(state.url)
            )

            is SearchState.MerchantInfo -> ViewState.Content(
                OffersSearchViewState.ShowMerchantInfo(state.merchantInfo, state.erid)
            )
        }
    }

    /**
     * If offer.accept is null, the mapper's color is blended with colorRepository.color. Any
     * non-null accept returns the color unchanged.
     */
    @ColorInt
    private fun resolveOfferColor(offer: Offer, @ColorInt color: Int): Int = when (offer.accept) {
        null -> color.blend(resourcesRepository.colorRepository.color)
        else -> color
    }
}
