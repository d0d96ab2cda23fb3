/*
 * Drives the loyalty cards launcher screen in Compose. It gets a typed g_2 view model through the
 * given factory and turns each effect into an activity launch built by OfferNavigator. It also
 * renders the mapped state and forwards taps to i as PrideRelResult values. Retry goes to i once
 * on first composition and again whenever any launched activity returns.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation4.OfferNavigator
import priderel.PrideRelState
import priderel.PrideRelResult
import priderel.PrideRelEffect
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.marchcompose.extensions.a
import ru.evtatia.sdk.marchcompose.extensions.b

@Composable
fun PrideRelLauncherController(
    startSource: Int,
    viewModelFactory: ViewModelProvider.Factory,
    integration: OfferNavigator,
) {
    val context = LocalContext.current
    // Fails with an IllegalStateException carrying this message if no ViewModelStoreOwner is
    // provided, instead of passing null on.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The cast is unchecked because a class literal carries no type arguments, so a mismatch would
    // only surface later, when the values are used.
    @Suppress("UNCHECKED_CAST")
    val viewModel = YooViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("prideRelLauncher", g_2::class.java) as g_2<PrideRelState, PrideRelResult, PrideRelEffect>
    // The result code and data are ignored, so returning from any launched screen, even by
    // cancelling, sends Retry.
    val routeContract = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        viewModel.i(PrideRelResult.Retry)
    }

    // All three effects go through the same launcher, so each of them leads to a Retry once the
    // opened activity returns.
    viewModel.f().a { action ->
        when (action) {
            is PrideRelEffect.OpenCardDetails -> routeContract.launch(
                integration.getCardIntent(
                    context = context,
                    cardId = action.cardId
                )
            )
            PrideRelEffect.Dismiss -> routeContract.launch(
                integration.getStartIntent(
                    context = context,
                    startSourceOrdinal = startSource
                )
            )
            PrideRelEffect.Cancel -> routeContract.launch(
                integration.getSettingsIntent(context)
            )
        }
    }

    val screenState = viewModel.h().b(CardsScreenState.Loading) {
        it.map()
    }

    PrideRelLauncherScreen(
        uiState = screenState.value,
        onOpenAllDiscountCards = { viewModel.i(PrideRelResult.Loading) },
        onOpenCardDetails = { viewModel.i(PrideRelResult.OpenCardDetails(it)) },
        onOpenAddCard = { viewModel.i(PrideRelResult.Initial) },
    )

    // Keyed on Unit, so Retry is sent once when the controller enters composition and not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.i(PrideRelResult.Retry)
    }
}
