/*
 * Renders a saved card from a SavedCardDetailsState, which is either Content or Empty. A single
 * bottom sheet shows one of two contents, chosen by a remembered flag: the More menu or the list
 * of problems. A second remembered flag controls the removal confirmation dialog. Both flags live
 * in the composition and reset when the screen leaves it. Detail rows with no value are skipped.
 * The barcode bitmap is encoded once per value and type and reused across recompositions.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.datetime.format.encode
import app.util2.toBarcodeFormat
import callbacks.SavedCardDetailsCallbacks
import coil.compose.AsyncImage
import com.google.zxing.BarcodeFormat
import io.you.money.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.quasano.money.loyalty.cards.api.models.BarcodeType
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsState
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/**
 * Saved loyalty card details: the partner logo, the card name, its barcode and the card's details.
 * The top bar's menu opens a sheet to remove the card or to report a problem with it; removing
 * asks for confirmation first. Everything the user does goes to [actionsListener].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun savedCardDetailsScreen(
    state: SavedCardDetailsState,
    actionsListener: SavedCardDetailsCallbacks,
) {
    // The scope is tied to the composition, so sheet animations launched in it are cancelled when
    // the screen goes away.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Starts on More and is set back to More each time the menu icon is tapped, so an earlier
    // report never reopens on the problems list.
    val sheetContent: MutableState<SheetContentType> = remember { mutableStateOf(SheetContentType.More) }
    // The dialog is shown while this is true; each of its buttons and a dismissal set it back to
    // false.
    val showRemoveDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetBackgroundColor = AppTheme.colors.background.default,
        sheetContent = {
            when (sheetContent.value) {
                // Remove closes the sheet and asks for confirmation; nothing is deleted until the
                // dialog's positive button is pressed.
                SheetContentType.More -> moreSheet(
                    onRemove = {
                        // The flag is set before hide() suspends, so the dialog is requested even
                        // while the sheet is still animating away.
                        scope.launch {
                            showRemoveDialog.value = true
                            sheetState.hide()
                        }
                    },
                    onReject = {
                        // Content is switched before showing, so the sheet opens on the reject list.
                        sheetContent.value = SheetContentType.Reject
                        scope.launch { sheetState.show() }
                    }
                )
                // A chosen problem is reported at once, and the sheet hides without waiting.
                SheetContentType.Reject -> rejectSheet { problem ->
                    scope.handleRejectProblem(actionsListener, sheetState, problem)
                }
            }
        }
    ) {
        // The top bar has a title only in the Content state.
        Scaffold(
            topBar = {
                TopBarDefault(
                    onBackClicked = actionsListener::onBack,
                    title = (state as? SavedCardDetailsState.Content)?.topBarTitle,
                    actions = {
                        IconButton(
                            onClick = {
                                sheetContent.value = SheetContentType.More
                                scope.launch { sheetState.show() }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Filled.MoreVert,
                                contentDescription = stringResource(R.string.saved_card_details_more),
                                tint = AppTheme.colors.icons.primary
                            )
                        }
                    }
                )
            },
            backgroundColor = AppTheme.colors.background.default,
        ) { paddingValues ->
            when (state) {
                is SavedCardDetailsState.Content -> cardContent(
                    details = state,
                    actions = actionsListener,
                    modifier = Modifier.padding(paddingValues)
                )
                // Nothing is shown until the card arrives.
                SavedCardDetailsState.Empty -> Unit
            }
        }
    }

    // Drawn after the sheet layout, so the dialog appears above both the sheet and the screen.
    if (showRemoveDialog.value) {
        YmAlertDialog(
            title = stringResource(R.string.saved_card_details_remove_title),
            message = stringResource(R.string.saved_card_details_remove_message),
            positiveText = stringResource(R.string.saved_card_details_remove_positive),
            negativeText = stringResource(R.string.saved_card_details_remove_negative),
            isAlertStyle = true,
            onPositiveClick = {
                showRemoveDialog.value = false
                actionsListener.onRemoveCard()
            },
            onNegativeClick = { showRemoveDialog.value = false },
            onDismissRequest = { showRemoveDialog.value = false },
        )
    }
}

/**
 * Hides the sheet and reports the chosen problem.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun CoroutineScope.handleRejectProblem(
    actions: SavedCardDetailsCallbacks,
    sheetState: ModalBottomSheetState,
    problem: RejectProblem
) {
    // The hide runs in a separate coroutine, so the callback below fires before the animation
    // ends.
    launch { sheetState.hide() }
    when (problem) {
        RejectProblem.ShopReject -> actions.onShopRejectProblem()
        RejectProblem.Barcode -> actions.onBarcodeProblem()
        RejectProblem.Other -> actions.onOtherProblem()
    }
}

@Composable
private fun cardContent(
    details: SavedCardDetailsState.Content,
    actions: SavedCardDetailsCallbacks,
    modifier: Modifier,
) {
    // The column scrolls, so long details stay reachable on small screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimens.containerPadding)
    ) {
        // The logo is drawn only when there is an image URL, and the top bar title serves as its
        // description.
        details.imageUrl?.let { imageUrl ->
            AsyncImage(
                model = imageUrl,
                contentDescription = details.topBarTitle,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Text(
            text = details.cardName,
            modifier = Modifier.padding(top = AppTheme.dimens.spaceM),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title2,
        )
        // The barcode is drawn only when the card has a value.
        details.barcodeValue?.let { barcodeValue ->
            barcode(barcodeValue, details.barcodeType)
        }
        // Each row disappears when its value is null, as detailRow decides.
        detailRow(stringResource(R.string.saved_card_details_card_number), details.cardNumber)
        detailRow(stringResource(R.string.saved_card_details_issued), details.cardIssued)
        detailRow(stringResource(R.string.saved_card_details_expiry), details.cardExpiry)
        detailRow(stringResource(R.string.saved_card_details_balance), details.cardBalance)
        detailRow(stringResource(R.string.saved_card_details_discount), details.cardDiscount)
        // Only the phone row is clickable, and tapping it passes the phone to onPhoneClick.
        details.cardPhone?.let { phone ->
            detailRow(
                label = stringResource(R.string.saved_card_details_phone),
                value = phone,
                onClick = { actions.onPhoneClick(details.cardPhone) }
            )
        }
        // The terms button appears only when there is a terms link.
        details.termsLink?.let {
            flatButtonView(
                text = stringResource(R.string.saved_card_details_terms),
                modifier = Modifier.fillMaxWidth(),
                onClick = { actions.onUrlClick(details.termsLink) }
            )
        }
        // The scan button is always shown.
        flatButtonView(
            text = stringResource(R.string.saved_card_details_scan_qr),
            modifier = Modifier.fillMaxWidth(),
            onClick = { actions.onQrScannerClick() }
        )
    }
}

/**
 * The card's barcode drawn from its value, black on white with a white margin around it that a scanner reads in any
 * theme; nothing is drawn when the type has no format or the value cannot be encoded in it.
 */
@Composable
private fun barcode(value: String, type: BarcodeType?) {
    // Keyed on value and type, so encoding runs again only when one of them changes. For example,
    // a QR value gives an 800 by 800 bitmap and a linear one gives 800 by 300. A null format
    // leaves bitmap null.
    val bitmap = remember(value, type) {
        type.toBarcodeFormat(value.length)?.let { format ->
            val height = if (format in MATRIX_FORMATS) BARCODE_WIDTH_PX else LINEAR_BARCODE_HEIGHT_PX
            encode(value to format, BARCODE_WIDTH_PX, height)
        }
    }
    bitmap?.let {
        // The white background sits between two paddings: the outer one spaces the image from the
        // content above, and the inner one forms the white margin around the bars.
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = value,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.spaceM)
                .background(Color.White)
                .padding(AppTheme.dimens.spaceM)
        )
    }
}

/**
 * A labelled detail; an absent value adds no row.
 */
@Composable
private fun detailRow(label: String, value: String?, onClick: (() -> Unit)? = null) {
    // A null value adds nothing, so callers can pass optional fields without checking them.
    if (value == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(top = AppTheme.dimens.spaceM)
    ) {
        Text(
            text = label,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.caption1,
        )
        Text(
            text = value,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun moreSheet(onRemove: () -> Unit, onReject: () -> Unit) {
    // Report a problem comes first and Remove second.
    Column(modifier = Modifier.padding(AppTheme.dimens.containerPadding)) {
        sheetItem(stringResource(R.string.saved_card_details_report_problem), onReject)
        sheetItem(stringResource(R.string.saved_card_details_remove), onRemove)
    }
}

@Composable
private fun rejectSheet(onProblem: (RejectProblem) -> Unit) {
    // Each item maps to a single RejectProblem, which handleRejectProblem turns into the matching
    // callback.
    Column(modifier = Modifier.padding(AppTheme.dimens.containerPadding)) {
        sheetItem(stringResource(R.string.saved_card_details_problem_shop)) { onProblem(RejectProblem.ShopReject) }
        sheetItem(stringResource(R.string.saved_card_details_problem_barcode)) { onProblem(RejectProblem.Barcode) }
        sheetItem(stringResource(R.string.saved_card_details_problem_other)) { onProblem(RejectProblem.Other) }
    }
}

@Composable
private fun sheetItem(text: String, onClick: () -> Unit) {
    // The click area spans the full width, including the vertical padding.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppTheme.dimens.spaceM),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.body,
    )
}

// Two-dimensional formats are drawn square, the others as a wide strip.
private val MATRIX_FORMATS = setOf(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX)
/**
 * The same width in pixels is used for both shapes; square formats also use it as their height.
 */
private const val BARCODE_WIDTH_PX = 800
private const val LINEAR_BARCODE_HEIGHT_PX = 300
