/*
 * Runs a mobile phone top-up screen that finds the operator from the typed number and builds the
 * payment from it. A valid number reaches onPhoneValidityChanged through the phone watcher, which
 * calls requestScidByPhone; the service answers by broadcast, and showcaseReceiver passes on only
 * replies whose session id matches the latest request. The reply becomes a ranked list of
 * suggested operators, and requestShowcase then loads the showcase of the selected one, which
 * applyShowcase stores. The category list is requested at inflate as a manual fallback.
 * Pending-request flags, the reply, the showcase and the selection are saved with the instance
 * state and re-sent on resume. getPaymentParameters merges the showcase parameters with the amount
 * and the split phone number.
 */
package ru.quasano.money.payments.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics4.AnalyticsListener;

import app.datetime.format.DeviceUtils;
import app.mapping.ShowcaseReferenceMappingKt;
import app.util3.EditTextUtils;

import broadcast.IntentDispatcher;


import core.actions.DefaultNoticeDialogHandler;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import galvazo.GetScidByPhoneNumberResponse;

import errors.notices.ErrorHandlerOwner;
import errors.notices.ErrorResultListener;
import errors.notices.ErrorResults;

import app.utils.extensions.ShowcaseExtensionsKt;

import io.you.money.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.quasano.money.analytics.events.parameters.ReferrerInfo;
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo;
import ru.quasano.money.core.errors.ErrorCode;
import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.core.extensions.CoreActivityExtensions;
import ru.quasano.money.core.notifications.Notice;
import ru.quasano.money.core.utils.extensions.CoreFragmentExtensions;
import ru.quasano.money.core.utils.text.phone.PhoneLengthFilter;
import ru.quasano.money.core.utils.text.phone.PhoneNumberInputFilter;
import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils;
import ru.quasano.money.core.utils.text.phone.PhoneNumberWatcher;
import ru.quasano.money.database.entity.ShowcaseReferenceEntity;
import ru.quasano.money.payments.ShowcaseReferenceParcelable;
import ru.quasano.money.payments.model.AbstractShowcase;
import ru.quasano.money.payments.model.CarrierSelectionItem;
import ru.quasano.money.payments.model.PaymentForm;
import ru.quasano.money.payments.model.SelectionInstrument;
import ru.quasano.money.payments.model.SelectionItem;
import ru.quasano.money.services.ShowcaseService;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.model.ShowcaseReference;
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable;
import ru.quasano.money.utils.ContactPicker;
import ru.quasano.money.utils.OperationExtensions;
import ru.quasano.money.utils.parc.GetScidByPhoneNumberParc;
import ru.quasano.money.view.SelectionDialog;
import ru.quasano.money.widget.ScreenHeaderView;
import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;
import ru.evtatia.sdk.gui.utils.extensions.DrawableExtensions;

public final class MobileFragment extends SimplePaymentFragment {

    /**
     * Handed to ContactPicker.setupPhonePicker in inflateContent, where a denied permission shows
     * a warning snackbar and the contact intent goes through contactPickerLauncher.
     */
    public interface ContactsCallback {
        void onPermissionDenied();

        void onContactIntent(@NonNull Intent intent);
    }
    /**
     * Showcase loaded for the selected operator; isHiddenAmountValid, getPaymentForm,
     * getPaymentParameters and getShowcaseInfo all need it to be present.
     */
    @Nullable
    private Showcase showcase;
    /**
     * Last operator lookup reply for the number; it yields the suggested list and the mapping
     * rules that name the phone parameters.
     */
    @Nullable
    private GetScidByPhoneNumberResponse phoneResponse;
    /**
     * Мобильные витрины.
     */
    @Nullable
    private List<ShowcaseReference> mobileShowcases;
    /**
     * Рекомендованные витрины.
     */
    @Nullable
    private List<ShowcaseReference> suggestedShowcases;
    /**
     * Последний корректный номер телефона.
     */
    @Nullable
    private String lastValidNumber;
    /**
     * Соответствует текущей выбранной витрине.
     */
    @Nullable
    private Integer selectedIndex;

    /**
     * Built when the field is initialised, registered in onAttach and unregistered in onDetach; it
     * sends each of the three actions to its own handler.
     */
    private final IntentDispatcher showcaseReceiver = createReceiver();
    /**
     * Kept in a field so the watcher added in inflateContent always reports to
     * onPhoneValidityChanged.
     */
    private final PhoneNumberWatcher.PhoneNumberListener phoneListener = this::onPhoneValidityChanged;

    /**
     * Each request id holds the session id of the latest service call of its kind; isSameSession
     * drops a broadcast carrying any other id, so replies to older requests are ignored.
     */
    @Nullable
    private String showcaseRequestId;
    @Nullable
    private String categoryRequestId;
    @Nullable
    private String scidRequestId;

    /**
     * Основной текст платёжной формы; если не задан, используется введённый номер.
     */
    @Nullable
    private String primaryText;
    private TextView chooseOperatorView;
    private EditText recipientInput;
    private ImageView operatorIcon;
    private ScreenHeaderView screenHeader;
    private View operatorProgress;
    ShowcaseDao showcaseStorage;
    LocalCategoriesStorage showcaseRepository;
    AnalyticsListener analyticsTracker;
    private ErrorResultListener errorHandler;
    /**
     * Each flag is set when a request is sent and cleared when its reply is handled; the flags are
     * saved with the instance state, and restorePendingRequests sends again every request still
     * flagged.
     */
    private boolean awaitingScidResponse;
    private boolean awaitingShowcase;
    private boolean awaitingCategory;
    /**
     * Registered while the field is initialised, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onContactResult
    );

    private void handleShowcaseIntent(Intent intent) {
        // The flag is cleared before the reply is parsed, so a bad reply is not sent again on the
        // next resume.
        awaitingShowcase = false;
        ShowcaseParcelable response = intent.getParcelableExtra("ru.quasano.money.extra.RESPONSE");
        if (response != null) {
            applyShowcase(response.showcase);
            updateForm();
        } else {
            showError(ErrorCode.TECHNICAL_ERROR);
        }
    }

    private void handleCategoryIntent(Intent intent) {
        awaitingCategory = false;
        // A missing extra reads as 0, which never equals the expected category, so it is reported
        // as an error.
        long category = intent.getLongExtra("ru.quasano.money.extra.CATEGORY_ID", 0L);
        // Only a reply for the mobile category loads the cached references; any other category id
        // is reported as a technical error.
        if (category == 157291L) {
            loadCategoryShowcases();
        } else {
            showError(ErrorCode.TECHNICAL_ERROR);
        }
    }

    private void applyScidResponse(GetScidByPhoneNumberResponse response) {
        // An empty option list only shows a snackbar and leaves the earlier reply in place; a
        // reply that arrives after the number has become invalid (lastValidNumber cleared) is
        // ignored.
        if (response.scidOptions.isEmpty()) {
            CoreFragmentExtensions.showSnackbarRes(this, R.string.no_providers).show();
        } else {
            if (!TextUtils.isEmpty(lastValidNumber)) {
                phoneResponse = response;
                updateSuggestedShowcases();
            }
        }
    }

    /**
     * Rebuilds the suggestions from the stored reply and at once requests the showcase of the
     * selected scid, which is the first suggestion unless selectedIndex points inside the list.
     */
    private void updateSuggestedShowcases() {
        if (phoneResponse == null) {
            return;
        }
        suggestedShowcases = buildSuggestedList(phoneResponse);
        requestShowcase();
    }

    /**
     * Called from onResume, so any request still pending when the state was saved is sent again
     * after recreation.
     */
    private void restorePendingRequests() {
        if (awaitingScidResponse) {
            requestScidByPhone();
        }
        if (awaitingShowcase) {
            requestShowcase();
        }
        if (awaitingCategory) {
            requestCategoryShowcase();
        }
    }

    private void scheduleFocusRequest() {
        final View paymentView = getView();
        if (paymentView != null && paymentView.getVisibility() == View.VISIBLE) {
            // Focuses the number field and opens the keyboard after 200 ms, and only when the
            // fragment's view exists and is visible.
            recipientInput.postDelayed(this::focusRecipient, 200);
        }
    }

    private void requestShowcase() {
        Context applicationContext = getContext();
        if (applicationContext != null) {
            // The flag is set before the network check, so with no network it stays set and the
            // request is retried on the next resume.
            awaitingShowcase = true;
            if (DeviceUtils.isNetworkAvailable(applicationContext)) {
                showProgress();
                // Asks for the showcase of getSelectedScid, which is -1 when no operator is
                // selected.
                showcaseRequestId = ShowcaseService.getShowcaseLink(applicationContext, getSelectedScid());
            } else {
                showError(ErrorCode.NETWORK_NOT_AVAILABLE);
            }
        }
    }

    private void showDefaultOperatorIcon() {
        // Fallback icon: a phone glyph on a round mask, each tinted from a theme attribute, with a
        // small padding that updateSelectedShowcaseView removes when a real logo is shown.
        Drawable phoneIcon = tintedDrawable(requireContext(), R.drawable.ic_phone_m, R.attr.colorFadeTint);
        Drawable roundMask = tintedDrawable(requireContext(), R.drawable.ic_round_mask, R.attr.colorGhostTint);
        operatorIcon.setImageDrawable(phoneIcon);
        operatorIcon.setBackground(roundMask);
        int padding = (int) getResources().getDimension(R.dimen.ym_space2XS);
        operatorIcon.setPadding(padding, padding, padding, padding);
    }

    private void setOperatorProgressVisible(boolean visible) {
        operatorProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The operator button is disabled while the spinner shows, so the picker cannot open
        // during a lookup.
        chooseOperatorView.setEnabled(!visible);
    }

    private void applyShowcase(@NonNull Showcase legacyShowcase) {
        showcase = legacyShowcase;
        updateSelectedShowcaseView();

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The amount is read from the arguments together with the showcase fee; when it is null
        // the initial amount stays as it was. Without arguments this step is skipped, but the
        // operator view has already been updated.
        BigDecimal amount = OperationExtensions.getAmount(args, ShowcaseExtensionsKt.getFee(legacyShowcase));
        if (amount != null) {
            setInitialAmount(amount);
        }
    }

    private void updateSelectedShowcaseView() {
        // Does nothing when no operator is selected, so the header and button keep the state
        // resetState gave them.
        ShowcaseReference ref = getSelectedReference();
        if (ref != null) {
            setOperatorProgressVisible(false);
            // The logo comes from the local category storage by scid; when the scid is not there
            // the default phone icon is used.
            AbstractShowcase refModel = showcaseRepository.getShowcase(ref.scid);
            if (refModel != null) {
                operatorIcon.setPadding(0, 0, 0, 0);
                operatorIcon.setImageResource(refModel.logo.getFormIcon(getResources(), requireContext().getPackageName()));
            } else {
                showDefaultOperatorIcon();
            }
            screenHeader.setTitle(ref.title);
            chooseOperatorView.setText(R.string.change_provider);
            operatorIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showOperatorPicker() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final List<ShowcaseReference> suggested = suggestedShowcases;
        final List<ShowcaseReference> mobile = mobileShowcases;
        // Suggestions win over the full mobile list; the full list is offered only while no
        // suggestions exist, and with neither list the picker does not open.
        if (suggested == null && mobile == null) {
            return;
        }

        final boolean showSuggested = suggested != null;
        final ArrayList<SelectionItem> items = new ArrayList<>();
        for (ShowcaseReference ref : showSuggested ? suggested : mobile) {
            items.add(new CarrierSelectionItem(ref));
        }

        // With suggestions and no explicit choice the dialog marks the first entry, matching the
        // fallback of getSafeSelectedIndex; for the full list a null index passes through, so no
        // entry is marked.
        final boolean useDefaultIndex = selectedIndex == null && showSuggested;
        final SelectionInstrument selectionInstrument = new SelectionInstrument(items,
                useDefaultIndex ? Integer.valueOf(0) : selectedIndex,
                activity.getString(R.string.mobile_phone_operator),
                activity.getString(R.string.mobile_handle_operator));
        CoreActivityExtensions.withFragmentManager(activity, manager -> showSelectionDialog(selectionInstrument, manager));
    }

    @Nullable
    private static Drawable tintedDrawable(@NonNull Context context, @DrawableRes int resId, @AttrRes int tint) {
        int color = ContextExtensions.resolveColor(context, tint);
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        // Returns null when the drawable cannot be loaded.
        return drawable != null ? DrawableExtensions.tint(drawable, color) : null;
    }

    private void loadCategoryShowcases() {
        // Reads the cached references of the mobile category and maps them; content is available
        // only when the list is not empty. This runs both for a category reply and as the offline
        // fallback.
        mobileShowcases = CollectionsKt.map(showcaseStorage.getShowcaseReferences(157291L), ShowcaseReferenceMappingKt::toShowcaseReference);
        setContentAvailable(!mobileShowcases.isEmpty());
        updateForm();
    }

    private void requestScidByPhone() {
        Context context = getContext();
        if (context != null) {
            // resetState clears suggestions and selection; pending flags and the showcase are
            // kept, because onPhoneValidityChanged has already set lastValidNumber.
            resetState();

            String number = PhoneNumberUtils.formatNumber(EditTextUtils.getTextOrEmpty(recipientInput));
            // A formatted number of invalid length ends the call here, leaving
            // awaitingScidResponse as it was.
            if (!PhoneNumberUtils.isLengthValid(number)) {
                return;
            }
            awaitingScidResponse = true;
            if (DeviceUtils.isNetworkAvailable(context)) {
                setOperatorProgressVisible(true);
                showProgress();
                // The number is split into mobile code and subscriber part, the same split
                // getPaymentParameters uses.
                scidRequestId = ShowcaseService.getScidByPhoneLink(context,
                        PhoneNumberUtils.getMobileCode(number), PhoneNumberUtils.getNumber(number));
            } else {
                showError(ErrorCode.NETWORK_NOT_AVAILABLE);
            }
        }
    }

    private void requestCategoryShowcase() {
        Context context = getContext();
        if (context != null) {
            // Online, the list is requested and flagged as pending; offline, the cached references
            // are used at once and no flag is set, so nothing is retried.
            if (DeviceUtils.isNetworkAvailable(requireContext())) {
                awaitingCategory = true;
                categoryRequestId = ShowcaseService.getShowcaseListLink(context, 157291L);
            } else {
                loadCategoryShowcases();
            }
        }
    }

    private static void addIfNotNull(List<ShowcaseReference> references, ShowcaseReference reference) {
        if (reference != null) {
            references.add(reference);
        }
    }

    @NonNull
    private ErrorResultListener createErrorHandler(@NonNull Activity context) {
        return new DefaultNoticeDialogHandler(context);
    }

    private IntentDispatcher createReceiver() {
        return new IntentDispatcher()
                .addHandler("ru.quasano.money.action.SHOWCASE_LIST", this::onShowcaseListAction)
                .addHandler("ru.quasano.money.action.GET_SCID_BY_PHONE_NUMBER", this::onScidAction)
                .addHandler("ru.quasano.money.action.GET_SHOWCASE", this::onShowcaseAction);
    }

    /**
     * Always restores the header, hides the icon and clears the suggestions and selection. Pending
     * flags, the lookup reply and the showcase are dropped only when there is no valid number, so
     * a new number starts from nothing.
     */
    private void resetState() {
        setOperatorProgressVisible(false);
        screenHeader.setTitle(R.string.mobile_title);
        operatorIcon.setVisibility(View.GONE);
        chooseOperatorView.setText(R.string.choose_provider);
        suggestedShowcases = null;
        selectedIndex = null;
        if (lastValidNumber == null) {
            awaitingScidResponse = false;
            awaitingShowcase = false;
            awaitingCategory = false;
            phoneResponse = null;
            showcase = null;
        }
    }

    @NonNull
    private static MobileFragment newInstance(@Nullable Bundle args) {
        MobileFragment fragment = new MobileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    static MobileFragment newInstanceFromParams(@NonNull Map<String, String> paymentParams) {
        // The parameters become the arguments that restoreNumber and applyShowcase read later.
        return newInstance(OperationExtensions.toArguments(paymentParams));
    }

    @IntRange(from = 0)
    private int getSafeSelectedIndex(@NonNull Collection<?> set) {
        int size = set.size();
        // Falls back to 0 when there is no selection or it lies past the end; for example
        // selectedIndex 3 with two suggestions gives 0.
        return (selectedIndex != null && selectedIndex < size) ? selectedIndex : 0;
    }

    private long getSelectedScid() {
        ShowcaseReference reference = getSelectedReference();
        return reference != null ? reference.scid : -1;
    }

    @Nullable
    private ErrorResultListener getErrorHandler() {
        // The handler made in onAttach is preferred; the activity's handler is used only when that
        // one is null, and if both are null showError reports nothing.
        ErrorResultListener fragmentArgumentHandler = null;
        Activity activity = getActivity();
        if (activity instanceof ErrorHandlerOwner) {
            fragmentArgumentHandler = ((ErrorHandlerOwner) activity).getErrorHandler();
        }

        ErrorResultListener constructorHandler = errorHandler;
        return constructorHandler != null ? constructorHandler : fragmentArgumentHandler;
    }

    private ShowcaseReference findShowcaseReference(long showcaseId) {
        ShowcaseReferenceEntity showcaseEntity = showcaseStorage.getShowcaseReference(showcaseId);
        if (showcaseEntity != null) {
            return ShowcaseReferenceMappingKt.toShowcaseReference(showcaseEntity);
        } else {
            return null;
        }
    }

    /**
     * Puts the reply's main scid first, then the other options in reply order without repeating
     * it; scids unknown to showcaseStorage are skipped. Example: scid 10 with options [10, 20, 30]
     * where 30 is unknown gives [10, 20].
     */
    private List<ShowcaseReference> buildSuggestedList(GetScidByPhoneNumberResponse response) {
        ArrayList<ShowcaseReference> references = new ArrayList<>();
        ShowcaseReference selected = findShowcaseReference(response.scid);
        addIfNotNull(references, selected);
        final List<Long> others = CollectionsKt.filter(response.scidOptions, i -> isOtherShowcase(selected, i));
        for (Long other : others) {
            addIfNotNull(references, findShowcaseReference(other));
        }
        return references;
    }

    @Nullable
    private ShowcaseReference getSelectedReference() {
        // Suggestions come first, with the index clamped; the full mobile list is used only when
        // an index was chosen explicitly, and that index is used as it is.
        List<ShowcaseReference> references = suggestedShowcases;
        if (references != null && !references.isEmpty()) {
            return references.get(getSafeSelectedIndex(references));
        } else if ((references = mobileShowcases) != null && !references.isEmpty() && selectedIndex != null) {
            return mobileShowcases.get(selectedIndex);
        }
        return null;
    }

    private void showError(@NonNull ErrorCode errorCode) {
        ErrorResultListener handler = getErrorHandler();
        if (handler != null) {
            ErrorResults.report(requireContext(), handler, new ErrorData(errorCode), null);
        }
    }

    private void restoreNumber(@NonNull Bundle oldArgs) {
        String number = OperationExtensions.getPhoneNumber(oldArgs);
        // An empty phone argument starts the field with "+7"; otherwise the number is formatted,
        // and the cursor then goes to the end.
        number = TextUtils.isEmpty(number) ? "+7" : PhoneNumberUtils.formatNumber(number);
        recipientInput.setText(number);
        moveCursorToEnd();
    }

    private boolean checkIntentError(@NonNull Intent result) {
        // The broadcast handlers go on only when this returns true.
        return ErrorResults.handleIntentError(requireContext(), result, getErrorHandler());
    }

    private static boolean isSameSession(@Nullable String sessionId, @NonNull Intent result) {
        // A null id never matches, so a broadcast that comes before any request of its kind is
        // dropped.
        return sessionId != null && sessionId.equals(result.getStringExtra("ru.quasano.money.extra.SESSION_ID"));
    }

    private void onShowcaseListAction(Intent result) {
        if (isSameSession(categoryRequestId, result)) {
            if (checkIntentError(result)) {
                handleCategoryIntent(result);
            }
        }
    }

    /**
     * The operator spinner and the progress are hidden for every matching reply, whether or not it
     * carries an error.
     */
    private void onScidAction(Intent result) {
        if (isSameSession(scidRequestId, result)) {
            setOperatorProgressVisible(false);
            if (checkIntentError(result)) {
                handleScidIntent(result);
            }
            hideProgress();
        }
    }

    private void onShowcaseAction(Intent result) {
        if (isSameSession(showcaseRequestId, result)) {
            if (checkIntentError(result)) {
                handleShowcaseIntent(result);
            }
            hideProgress();
        }
    }

    private static Boolean isOtherShowcase(ShowcaseReference selected, Long option) {
        // The Long option is unboxed and compared numerically with the scid; null options are
        // dropped, and with no main reference every other option is kept.
        return option != null && (selected == null || option != selected.scid);
    }

    private void onPhoneValidityChanged(boolean isValid) {
        // When the number is unchanged and a showcase is loaded, only the view and form are
        // refreshed; any other valid number is stored and looked up again.
        if (isValid) {
            String number = PhoneNumberUtils.formatNumber(EditTextUtils.getTextOrEmpty(recipientInput));

            // номер не изменился с момента последнего запроса
            if (showcase != null && number.equals(lastValidNumber)) {
                updateSelectedShowcaseView();
                updateForm();
            } else {
                lastValidNumber = number;
                updateForm();
                setOperatorProgressVisible(true);
                requestScidByPhone();
            }
        } else {
            // The number is cleared before resetState, so that call also drops the pending flags,
            // reply and showcase.
            lastValidNumber = null;
            resetState();
            updateForm();
        }
    }

    private void onContactResult(ActivityResult result) {
        // Acts only on RESULT_OK with a contact URI; the phone listener fills the number field
        // with the contact's number.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri contactUri = result.getData().getData();
            if (contactUri != null) {
                ContactPicker.pickPhoneContact(this, contactUri, new ContactPicker.PhoneFormattingListener(recipientInput));
                // Sets the contact's primary text, which getPaymentForm prefers over the raw
                // number.
                ContactPicker.pickEmailContact(this, contactUri, new ContactPicker.SingleContactListener(this::setPrimaryText));
            }
        }
    }

    private void onOperatorClick(View v) {
        showOperatorPicker();
    }

    private void focusRecipient() {
        recipientInput.requestFocus();
        CoreActivityExtensions.showKeyboard(getActivity(), recipientInput);
    }

    private Unit showSelectionDialog(SelectionInstrument instrument, FragmentManager manager) {
        SelectionDialog dialog = SelectionDialog.newInstance(instrument);
        dialog.setListener(this::onOperatorSelected);
        dialog.show(manager, "selectionDialog");
        return Unit.INSTANCE;
    }

    private void moveCursorToEnd() {
        Editable text = recipientInput.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    private void onOperatorSelected(int which) {
        // Stores the choice first so getSelectedScid and getSelectedReference see it, and loads
        // any list not yet loaded.
        selectedIndex = which;

        if (mobileShowcases == null) {
            loadCategoryShowcases();
        }

        if (suggestedShowcases == null) {
            updateSuggestedShowcases();
        }

        List<ShowcaseReference> supportedShowcases = suggestedShowcases;
        // Without suggestions the generic showcase payment screen opens for the chosen scid and
        // the choice is cleared; with suggestions the view is refreshed and that showcase is
        // requested.
        if (supportedShowcases == null || supportedShowcases.isEmpty()) {
            Context context = getContext();
            if (context != null) {
                startActivity(ShowcasePaymentsActivity
                        .createIntent(context, String.valueOf(getSelectedScid()), 0, null, null, null, null, null, new ReferrerInfo(getAnalyticsName())));
                selectedIndex = null;
            }
        } else {
            updateSelectedShowcaseView();
            requestShowcase();
        }
    }

    private void handleScidIntent(Intent intent) {
        // The flag is cleared before the reply is parsed; a missing parcel is reported as a
        // technical error.
        awaitingScidResponse = false;
        GetScidByPhoneNumberParc response = intent.getParcelableExtra("ru.quasano.money.extra.RESPONSE");
        if (response != null) {
            applyScidResponse(response.getRequest());
            updateForm();
        } else {
            showError(ErrorCode.TECHNICAL_ERROR);
        }
    }

    @Override
    protected void inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup contentParent, @Nullable Bundle savedInstanceState) {
        // Binds the views, wires the contact picker and operator button, and limits the number
        // field's characters and length with the two filters.
        View contentView = inflater.inflate(R.layout.fragment_mobile, contentParent, true);
        View contactsView = ViewCompat.requireViewById(contentView, R.id.contacts);
        chooseOperatorView = ViewCompat.requireViewById(contentView, R.id.choose_operator);
        recipientInput = ViewCompat.requireViewById(contentView, R.id.recipient);
        screenHeader = ViewCompat.requireViewById(contentView, R.id.screen_header);
        operatorProgress = ViewCompat.requireViewById(contentView, R.id.operator_progress);
        ContactPicker.setupPhonePicker(contactsView, this, new ContactsCallback() {
            @Override
            public void onPermissionDenied() {
                CoreActivityExtensions.showNoticeSnackbar(requireActivity(), Notice.createWarning(getString(R.string.error_code_contacts_permission_denied))).show();
            }

            @Override
            public void onContactIntent(@NonNull Intent intent) {
                contactPickerLauncher.launch(intent);
            }
        });
        chooseOperatorView.setOnClickListener(this::onOperatorClick);
        recipientInput.addTextChangedListener(new PhoneNumberWatcher(phoneListener, recipientInput));
        recipientInput.setFilters(new InputFilter[]{new PhoneNumberInputFilter(), new PhoneLengthFilter()});
        operatorIcon = ViewCompat.requireViewById(contentView, R.id.operator_icon);
        // The category list is requested on every inflate, both fresh and after recreation.
        requestCategoryShowcase();
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Only on a fresh start is the number taken from the arguments and the analytics
                // event sent.
                restoreNumber(arguments);
            }
            analyticsTracker.onEvent(getAnalyticsEvent());
        } else {
            int savedIndex = savedInstanceState.getInt("showcase_ref");
            // -1 is the saved marker for no selection and is turned back into null.
            selectedIndex = (savedIndex != -1) ? savedIndex : null;
            ShowcaseParcelable showcaseParc = savedInstanceState.getParcelable("showcase");
            if (showcaseParc != null) {
                showcase = showcaseParc.showcase;
            }
            GetScidByPhoneNumberParc response = savedInstanceState.getParcelable("scid_by_phone_number_response");
            if (response != null) {
                phoneResponse = response.getRequest();
                // Rebuilding the suggestions here also sends a new showcase request.
                updateSuggestedShowcases();
            }
            lastValidNumber = savedInstanceState.getString("last_valid_number");
            awaitingScidResponse = savedInstanceState.getBoolean("getScidByPhoneNumberAction");
            awaitingShowcase = savedInstanceState.getBoolean("getShowcaseAction");
            awaitingCategory = savedInstanceState.getBoolean("getShowcaseListAction");
        }
        updateForm();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Mobile";
    }

    @Override
    protected boolean isVisibleAmountValid() {
        // compareTo ignores scale, so 0.00 also counts as zero and is not valid.
        return BigDecimal.ZERO.compareTo(getAmount()) != 0;
    }

    @Override
    protected boolean isHiddenAmountValid() {
        // Needs the lookup reply, the showcase, a selected operator and a valid number all at
        // once.
        return phoneResponse != null && showcase != null && getSelectedReference() != null && !TextUtils.isEmpty(lastValidNumber);
    }

    @NonNull
    @Override
    public PaymentForm getPaymentForm() {
        // The type is always set; the other fields are filled only once a showcase is loaded.
        PaymentForm.Builder builder = new PaymentForm.Builder()
                .setType("mobile");
        ShowcaseReference selectedReference = getSelectedReference();
        if (null != showcase) {
            // Falls back to an empty number if the view was never inflated; contact text set by
            // setPrimaryText wins over it.
            String number = recipientInput == null ? "" : EditTextUtils.getTextOrEmpty(recipientInput);
            builder.setPrimaryText(primaryText != null ? primaryText : number)
                    .setPayload(selectedReference == null ? null : new ShowcaseReferenceParcelable(selectedReference))
                    .setFee(ShowcaseExtensionsKt.getFee(showcase))
                    .setAllowedMoneySources(showcase.allowedMoneySources);
        }
        return builder.create();
    }

    @NonNull
    @Override
    public Map<String, String> getPaymentParameters() {
        Showcase showcase = this.showcase;
        String number = lastValidNumber;
        GetScidByPhoneNumberResponse scidResponse = phoneResponse;
        // Returns an empty map until the showcase, the lookup reply and a valid number are all
        // present.
        if (showcase == null || scidResponse == null || number == null) {
            return Collections.emptyMap();
        }
        Map<String, String> params = showcase.getPaymentParameters();
        // toPlainString writes the amount without an exponent, for example 1E+2 becomes "100".
        params.put("netSum", getAmount().toPlainString());
        Map<String, String> mappingRules = scidResponse.mappingRules;
        // The reply's mapping rules give the parameter names under which the code and subscriber
        // part are stored.
        params.put(mappingRules.get("phone-prefix"), PhoneNumberUtils.getMobileCode(number));
        params.put(mappingRules.get("phone-number"), PhoneNumberUtils.getNumber(number));
        return params;
    }

    @Nullable
    public ShowcaseInfo getShowcaseInfo() {
        // Null until a showcase is loaded; the scid is -1 if none is selected.
        return showcase == null ? null
                : new ShowcaseInfo(getSelectedScid(), showcase.title);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is cast to Activity for the default dialog handler, and the receiver is
        // registered with the filter built from its handlers.
        errorHandler = createErrorHandler((Activity) context);
        Context receiverContext = requireContext();
        receiverContext.registerReceiver(showcaseReceiver, showcaseReceiver.createFilter());
    }

    @Override
    public void onDetach() {
        // Unregistered before super.onDetach, while the context is still available.
        requireContext().unregisterReceiver(showcaseReceiver);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending requests are sent again before the focus is scheduled.
        restorePendingRequests();
        scheduleFocusRequest();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (phoneResponse != null) {
            outState.putParcelable("scid_by_phone_number_response", new GetScidByPhoneNumberParc(phoneResponse));
        }
        if (showcase != null) {
            outState.putParcelable("showcase", new ShowcaseParcelable(showcase));
        }
        outState.putBoolean("getScidByPhoneNumberAction", awaitingScidResponse);
        outState.putBoolean("getShowcaseAction", awaitingShowcase);
        outState.putBoolean("getShowcaseListAction", awaitingCategory);
        // A null selection is written as -1, which inflateContent turns back into null.
        outState.putInt("showcase_ref", selectedIndex != null ? selectedIndex : -1);
        outState.putString("last_valid_number", lastValidNumber);
    }

    /**
     * Set from the picked contact; getPaymentForm uses it instead of the typed number as the
     * form's primary text.
     */
    public void setPrimaryText(@NonNull String text) {
        primaryText = text;
    }
}
