/*
 * Drives an address form whose screen is rendered from view-model state and effects: typing, focus
 * loss, suggestion picks and button taps become Action values sent to the view model. State values
 * rewrite the inputs, and Effect values show suggestions or errors, request permissions, open the
 * camera, gallery or picker, or end the host activity with a result. Listeners are detached in
 * onPause and attached again in onResume. Every programmatic text change detaches the matching
 * listener first, so the screen does not send its own rendering back as user input. Photos arrive
 * from the camera launcher, the gallery launcher or the picker dialog, and each route ends in
 * Action.HandlePhoto.
 */
package ru.quasano.money.zaltaFen.appendAddress.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import androidx.navigation.Navigation
import app.address2.AddressSuggestion
import app.address2.AddressSuggestionData
import app.datetime.format.createImageFile
import app.datetime.format.getFileUri
import app.permissions.requestPermissionsFromFragment
import app.resources.R
import app.resources.shared.R as SharedResourcesR
import common.extensions.showAlertDialog
import javax.inject.Inject
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.images.picker.view.ImagePickerBottomSheetDialog
import ru.quasano.money.zaltaFen.appendAddress.AppendAddressActivity
import address.AddressSearchEvent as Action
import address.AddressState as Effect
import address.FillingAddressState as State
import ru.quasano.money.zaltaFen.appendAddress.domain.PhotoParams
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponent
import ru.quasano.money.zaltaFen.di.ZaltaFenFeatureComponentHolder
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import ru.quasano.money.showcase.widget.YmSuggestionsTextInputView
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.button.FlatButtonView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.form.FormSelectView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import suggestions.SuggestionsAdapter

/**
 * Acts as the listener for the image picker sheet and the unusual-address dialog, so the callbacks
 * of both dialogs come back here and are turned into actions.
 */
internal class AppendAddressFragment: Fragment(),
    ImagePickerBottomSheetDialog.DialogListener,
    AppendAddressUnusualAddressDialog.DialogListener {

    /**
     * Set by zaltaFenComponent in onCreate, so the lazy viewModel must not be touched before
     * onCreate has run.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the holder when the fragment is constructed, before any lifecycle callback.
     */
    private val zaltaFenComponent: ZaltaFenFeatureComponent = ZaltaFenFeatureComponentHolder.getFeatureComponent()
    /**
     * Set after navigating to the photo preview. The next onResume clears it and sends
     * Action.Empty.
     */
    private var awaitingPhotoPreview: Boolean = false
    /**
     * Output location handed to the camera in openCamera and read back in handleCameraResult. It
     * is reset to null only after a successful capture.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Looked up on the activity's nav_host on first use, so it needs the activity view to exist by
     * then.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.nav_host) }

    /**
     * Each keystroke in the house field sends the full current text. The watchers for building and
     * flat below work the same way.
     */
    private val houseTextWatcher: SimpleTextWatcher = object: SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            viewModel.handleAction(Action.HouseChanged(s.toString()))
        }
    }
    private val buildingTextWatcher: SimpleTextWatcher = object: SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            viewModel.handleAction(Action.BuildingChanged(s.toString()))
        }
    }
    private val flatTextWatcher: SimpleTextWatcher = object: SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            viewModel.handleAction(Action.FlatChanged(s.toString()))
        }
    }

    /**
     * Created lazily through the child fragment manager. It is used with safe calls, so it is
     * treated as possibly null.
     */
    private val photoPickerDialog by lazy {
        withChildFragmentManager { fm ->
            ImagePickerBottomSheetDialog.getInstance(fm)
        }
    }

    /**
     * The address and street fields each need their own adapter, so that replacing one suggestion
     * list leaves the other unchanged.
     */
    private val addressAdapter by lazy { SuggestionsAdapter(requireContext(), R.id.suggestion_text) }
    private val streetAdapter by lazy { SuggestionsAdapter(requireContext(), R.id.suggestion_text) }

    /**
     * The cast is unchecked because the provider returns a raw RuntimeViewModel. The key
     * "AppendAddress" and this fragment's viewModelStore decide which instance is reused.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: RuntimeViewModel<State, Action, Effect> by lazy {
        YooViewModelProvider(
            this.viewModelStore,
            viewModelFactory
        ).get("AppendAddress", RuntimeViewModel::class.java) as RuntimeViewModel<State, Action, Effect>
    }

    /**
     * Both launchers are registered in field initializers, because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCameraResult(result)
    }

    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGalleryResult(result)
    }

    /**
     * On RESULT_OK, the URI sent is the one stored by openCamera, not anything from the result
     * intent, because with EXTRA_OUTPUT the camera writes to that file. Any other result code
     * sends Action.Empty.
     */
    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            pendingPhotoUri?.let { photoUri ->
                viewModel.handleAction(Action.HandlePhoto(photoUri))
            }
            pendingPhotoUri = null
        } else {
            viewModel.handleAction(Action.Empty)
        }
    }

    /**
     * The picked image arrives as the result intent's data URI. If the result is OK but the data
     * is null, no action is sent at all.
     */
    private fun handleGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { selectedPhotoUri ->
                viewModel.handleAction(Action.HandlePhoto(selectedPhotoUri))
            }
        } else {
            viewModel.handleAction(Action.Empty)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before super.onViewCreated work reaches viewModel, because the
        // lazy viewModel reads viewModelFactory.
        zaltaFenComponent.injectAppendAddressFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_append_address, container, false)
    }

    /**
     * While the fragment is not resumed, typing and focus changes send nothing. Suggestion
     * listeners are cleared by nulling them, and the text watchers are removed.
     */
    override fun onPause() {
        super.onPause()
        addressInputView.queryChangeListener = null
        addressInputView.focusChangeListener = null
        streetInputView.queryChangeListener = null
        streetInputView.focusChangeListener = null
        houseInputView.editText.removeTextChangedListener(houseTextWatcher)
        buildingInputView.editText.removeTextChangedListener(buildingTextWatcher)
        flatInputView.editText.removeTextChangedListener(flatTextWatcher)
    }

    /**
     * Watchers are removed before being added because addTextChangedListener keeps a list. If the
     * same watcher were added twice, each edit would send its action twice.
     */
    override fun onResume() {
        super.onResume()
        addressInputView.queryChangeListener = addressQueryListener
        addressInputView.focusChangeListener = addressFocusListener
        streetInputView.queryChangeListener = streetQueryListener
        streetInputView.focusChangeListener = streetFocusListener

        houseInputView.editText.removeTextChangedListener(houseTextWatcher)
        buildingInputView.editText.removeTextChangedListener(buildingTextWatcher)
        flatInputView.editText.removeTextChangedListener(flatTextWatcher)
        houseInputView.editText.addTextChangedListener(houseTextWatcher)
        buildingInputView.editText.addTextChangedListener(buildingTextWatcher)
        flatInputView.editText.addTextChangedListener(flatTextWatcher)

        // Returning from the photo preview lands here, so the flag turns that return into a single
        // Action.Empty.
        if (awaitingPhotoPreview) {
            awaitingPhotoPreview = false
            viewModel.handleAction(Action.Empty)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initToolbar()
        // The two function references render state and effects. The trailing lambda shows a
        // generic error snackbar with the default error title.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showNoticeSnackbar(Notice.createError(getString(SharedResourcesR.string.error_code_default_title))).show()
        }
    }

    /**
     * Each field is compared with the state before it is written. Equal text is left alone, which
     * keeps the cursor in place and sends no listener events. A null value in the state counts as
     * an empty string.
     */
    private fun showState(state: State) {
        when (state) {
            is State.FillingAddressDetails -> {
                addressDetailsView.show()

                addressInputView.apply {
                    // Text that differs is written with both listeners detached, so the write does
                    // not trigger a suggestion query or a focus action. The clear icon is hidden
                    // after the programmatic write.
                    if (input.text.toString() != state.selectedAddress.suggestion) {
                        queryChangeListener = null
                        focusChangeListener = null
                        input.setText(state.selectedAddress.suggestion)
                        clear.hide()
                        queryChangeListener = addressQueryListener
                        focusChangeListener = addressFocusListener
                    }
                }

                streetInputView.apply {
                    if (input.text.toString() != (state.streetInput ?: "")) {
                        queryChangeListener = null
                        focusChangeListener = null
                        input.setText(state.streetInput ?: "")
                        clear.hide()
                        queryChangeListener = streetQueryListener
                        focusChangeListener = streetFocusListener
                    }
                }

                // The watcher is removed around setText so the write does not send HouseChanged
                // back. Building and flat below follow the same pattern.
                houseInputView.apply {
                    if (text.toString() != (state.houseInput ?: "")) {
                        editText.removeTextChangedListener(houseTextWatcher)
                        setText(state.houseInput ?: "")
                        editText.addTextChangedListener(houseTextWatcher)
                    }
                }

                buildingInputView.apply {
                    if (text.toString() != (state.buildingInput ?: "")) {
                        editText.removeTextChangedListener(buildingTextWatcher)
                        setText(state.buildingInput ?: "")
                        editText.addTextChangedListener(buildingTextWatcher)
                    }
                }

                flatInputView.apply {
                    if (text.toString() != (state.flatInput ?: "")) {
                        editText.removeTextChangedListener(flatTextWatcher)
                        setText(state.flatInput ?: "")
                        editText.addTextChangedListener(flatTextWatcher)
                    }
                }
                // Continue needs a non-blank selected address, a selected street, a house and a
                // flat. Building is optional. For example, address "X", a street selected, house
                // "12" and flat "" leaves the button disabled.
                continueButtonView.isEnabled = !state.selectedAddress.suggestion.isNullOrBlank()
                        && state.isStreetSelected
                        && !state.houseInput.isNullOrBlank()
                        && !state.flatInput.isNullOrBlank()
            }

            is State.FillingAddress -> {
                // In this state the detail fields are hidden, focus goes back to the address
                // field, and Continue stays disabled until a suggestion is chosen.
                addressDetailsView.hide()
                addressInputView.requestFocus()
                continueButtonView.isEnabled = false

                addressInputView.apply {
                    if (input.text.toString() != (state.addressInput ?: "")) {
                        queryChangeListener = null
                        focusChangeListener = null
                        input.setText(state.addressInput)
                        clear.hide()
                        queryChangeListener = addressQueryListener
                        focusChangeListener = addressFocusListener
                    }
                }
            }
        }
    }

    private fun showEffect(effect: Effect) {
        when (effect) {
            is Effect.AddressSuggestions -> {
                // A non-empty list replaces the adapter items, hides the error and opens the
                // dropdown. An empty list clears the items and shows the "no suggestions" message
                // instead.
                if (effect.suggestions.isNotEmpty()) {
                    addressAdapter.replaceItems(effect.suggestions)
                    addressInputView.errorLayout.hide()
                    addressInputView.input.showDropDown()
                } else {
                    clearAddressSuggestions()
                }
            }

            is Effect.Loading -> clearAddressSuggestions()

            is Effect.Initial -> showAddressError()

            is Effect.Closed -> addressAdapter.replaceItems(listOf())

            is Effect.StreetSuggestions -> {
                if (effect.suggestions.isNotEmpty()) {
                    streetAdapter.replaceItems(effect.suggestions)
                    streetInputView.errorLayout.hide()
                    streetInputView.input.showDropDown()
                } else {
                    clearStreetSuggestions()
                }
            }

            is Effect.StreetSuggestionsNotFoundError -> {
                // Both street errors are ignored once a street has been selected, so a chosen
                // street is not marked as wrong.
                if (!effect.isStreetSelected) {
                    clearStreetSuggestions()
                }
            }
            is Effect.StreetInputEmptyError -> {
                if (!effect.isStreetSelected) {
                    showStreetError()
                }
            }

            is Effect.Empty -> streetAdapter.replaceItems(listOf())

            is Effect.Stopped -> {
                // Stopped asks for camera and storage permission and then shows the picker sheet.
                // If permission is refused, the dialog that links to the app settings is shown
                // instead.
                requestPermissionsFromFragment(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    onGranted = { withChildFragmentManager { fm -> photoPickerDialog?.show(fm) } },
                    onDenied = { showPermissionsDeniedDialog() }
                )
            }

            is Effect.Hidden -> {
                // Hidden goes straight to the camera. A refused permission shows a camera-access
                // error snackbar instead of the settings dialog.
                requestPermissionsFromFragment(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                    onGranted = { openCamera() },
                    onDenied = {
                        Notice.createError(getString(R.string.append_address_camera_access_error))
                            .let { showNoticeSnackbar(it) }
                            .show()
                    }
                )
            }

            is Effect.Cancelled -> {
                // Cancelled needs only storage permission before opening the gallery.
                requestPermissionsFromFragment(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    onGranted = { openGallery() },
                    onDenied = {
                        Notice.createError(getString(R.string.append_address_storage_access_error))
                            .let { showNoticeSnackbar(it) }
                            .show()
                    }
                )
            }

            is Effect.PhotoConfirmation -> {
                showPhotoPreview(effect.uri)
            }

            is Effect.FinishWithAddressData -> {
                // The effect's fields are passed in order to returnAddressResult, which finishes
                // the activity.
                effect.run { returnAddressResult(addressData, street, house, building, flat) }
            }

            is Effect.Done -> withChildFragmentManager { cfm ->
                AppendAddressUnusualAddressDialog.show(cfm)
            }

            is Effect.Dismissed -> {
                returnSupportResult()
            }
        }
    }

    /**
     * Runs only when the address field loses focus. Blank text sends Action.Loading and any other
     * text sends Action.Error.
     */
    private val addressFocusListener =
        object : YmSuggestionsTextInputView.FocusChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                val textInputView = addressInputView.input
                if (!hasFocus) {
                    when (textInputView.text.isNullOrBlank()) {
                        true -> viewModel.handleAction(Action.Loading)
                        else -> viewModel.handleAction(Action.Error)
                    }
                }
            }
        }

    /**
     * Same as the address version but for the street field: blank text sends Action.Retry and any
     * other text sends Action.Reset.
     */
    private val streetFocusListener =
        object : YmSuggestionsTextInputView.FocusChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                val textInputView = streetInputView.input
                if (!hasFocus) {
                    when (textInputView.text.isNullOrBlank()) {
                        true -> viewModel.handleAction(Action.Retry)
                        else -> viewModel.handleAction(Action.Reset)
                    }
                }
            }
        }

    private val addressQueryListener =
        object : YmSuggestionsTextInputView.QueryChangeListener {
            // Queries that contain the simple class name of AddressSuggestion are ignored.
            // Otherwise updated=true requests suggestions, and updated=false hides the error and
            // sends ClearAddressSuggestions with the same text.
            override fun onQueryChanged(query: CharSequence, updated: Boolean) {
                if (!query.contains(AddressSuggestion::class.simpleName.toString())) {
                    when (updated) {
                        true -> viewModel.handleAction(Action.GetAddressSuggestions(query.toString()))
                        else -> {
                            addressInputView.errorLayout.hide()
                            viewModel.handleAction(Action.ClearAddressSuggestions(query.toString()))
                        }
                    }
                }
            }
        }

    /**
     * Mirrors addressQueryListener for the street field, with the street actions and
     * streetInputView's error layout.
     */
    private val streetQueryListener =
        object : YmSuggestionsTextInputView.QueryChangeListener {
            override fun onQueryChanged(query: CharSequence, updated: Boolean) {
                if (!query.contains(AddressSuggestion::class.simpleName.toString())) {
                    when (updated) {
                        true -> viewModel.handleAction(Action.GetStreetSuggestions(query.toString()))
                        else -> {
                            streetInputView.errorLayout.hide()
                            viewModel.handleAction(Action.ClearStreetSuggestions(query.toString()))
                        }
                    }
                }
            }
        }

    /**
     * Closing the picker without choosing a file sends Action.Dismiss.
     */
    override fun onImagePickerCancelled() {
        viewModel.handleAction(Action.Dismiss)
    }
    // from Photo Picker
    override fun onFileSelected(fileUri: Uri) {
        // The sheet is dismissed before the photo is handed on, so the file takes the same
        // HandlePhoto path as camera and gallery results.
        photoPickerDialog?.dismiss()
        viewModel.handleAction(Action.HandlePhoto(fileUri))
    }

    /**
     * The picker's closed callback sends Action.Confirm.
     */
    override fun onImagePickerClosed() {
        viewModel.handleAction(Action.Confirm)
    }

    /**
     * Picking several files is ignored, because only single photos are handled here.
     */
    override fun onFilesPicked(filesUri: List<Uri>) = Unit

    /**
     * onConfirm sends Action.Cancel.
     */
    override fun onConfirm() {
        viewModel.handleAction(Action.Cancel)
    }

    /**
     * Called from onViewCreated because it uses the view getters, which need the inflated view.
     */
    private fun setupViews() {
        countryView.isEnabled = false
        unusualAddressButtonView.apply {
            setOnClickListener(::onUnusualAddressClick)
            // Whether the unusual-address action appears is read from a boolean resource, not from
            // state.
            visibility = if (resources.getBoolean(SharedResourcesR.bool.show_unusual_address_action)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        addressInputView.apply {
            input.hint = getString(R.string.address_hint)
            inputLayout.hint = context.getString(R.string.address_input_title)
            input.setAdapter(addressAdapter)
            // Only the position of a tapped suggestion is used, and it is resolved through
            // addressAdapter.
            input.setOnItemClickListener { parent, view, position, id ->
                onAddressItemSelected(position)
            }
            // The update control of both suggestion inputs is hidden, so only typing and picking
            // drive the fields.
            addressInputView.update.hide()
        }

        streetInputView.apply {
            inputLayout.hint = context.getString(R.string.street_input_title)
            input.setAdapter(streetAdapter)
            input.setOnItemClickListener { parent, view, position, id ->
                onStreetItemSelected(position)
            }
            streetInputView.update.hide()
        }

        continueButtonView.setOnClickListener(::onContinueClick)
    }

    private fun onUnusualAddressClick(view: View) {
        viewModel.handleAction(Action.Finish)
    }

    private fun onAddressItemSelected(position: Int) {
        onAddressSelected(addressAdapter.getItem(position))
    }

    private fun onStreetItemSelected(position: Int) {
        onStreetSelected(streetAdapter.getItem(position))
    }

    private fun onContinueClick(view: View) {
        viewModel.handleAction(Action.Submit)
    }

    private fun showAddressError() {
        addressInputView.apply {
            errorText.text = context.getString(R.string.address_error)
            errorLayout.show()
        }
    }

    private fun showStreetError() {
        streetInputView.apply {
            errorText.text = context.getString(R.string.address_error)
            errorLayout.show()
        }
    }

    /**
     * Despite the name, this also shows the "no suggestions" message under the field, not just an
     * empty dropdown.
     */
    private fun clearAddressSuggestions() {
        addressAdapter.replaceItems(listOf())
        addressInputView.apply {
            errorText.text = context?.getString(R.string.no_suggestions)
            errorLayout.show()
        }
    }

    private fun clearStreetSuggestions() {
        streetAdapter.replaceItems(listOf())
        streetInputView.apply {
            errorText.text = context?.getString(R.string.no_suggestions)
            errorLayout.show()
        }
    }

    /**
     * The positive button opens this app's system details page through a package: URI built from
     * the context's package name. The lambda returns dialogContent as the result of
     * withFragmentManager.
     */
    private fun showPermissionsDeniedDialog() {
        withFragmentManager { fragmentManager ->
            val dialogContent = YmAlertDialog.DialogContent(
                getString(R.string.permission_denied_title),
                getString(R.string.permission_denied_message),
                getString(R.string.settings),
                getString(R.string.cancel)
            )

            fragmentManager.showAlertDialog(dialogContent) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context?.packageName, null)
                }
                startActivity(intent)
            }
            dialogContent
        }
    }

    /**
     * Creates the target file first and stores its URI in pendingPhotoUri before launching,
     * because handleCameraResult reads that field. If the fragment has no context, nothing is
     * launched.
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        context?.let { ctx ->
            val photoFile = createImageFile(ctx)
            pendingPhotoUri = photoFile.getFileUri(ctx)
            cameraIntent.run {
                putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri)
                // Read permission on the output URI is granted to the camera app together with the
                // intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                cameraLauncher.launch(this)
            }
        }
    }

    private fun openGallery() {
        // EXTRA_ALLOW_MULTIPLE is false, so handleGalleryResult reads a single data URI.
        galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        })
    }

    private fun showPhotoPreview(photoUri: Uri) {
        // отобразить экран подтверждения фото через навигацию
        navController.navigate(
            R.id.action_to_photo_confirmation,
            Bundle().apply { putParcelable("ru.quasano.money.extra.PHOTO_URI", PhotoParams(photoUri)) }
        )
        // The flag is set after navigate so that returning to this fragment resumes with
        // Action.Empty.
        awaitingPhotoPreview = true
    }

    /**
     * Turns the selected suggestion and the typed fields into AddressData and finishes the host
     * activity with RESULT_OK. If the fragment is detached from its activity, nothing happens.
     */
    private fun returnAddressResult(
        addressData: AddressSuggestionData,
        street: String?,
        house: String?,
        building: String?,
        flat: String?
    ) {
        activity?.let {
            // City prefers the settlement: when settlement is non-blank, settlementWithType is
            // used, otherwise cityWithType. For example, a null settlement gives cityWithType. The
            // building field is stored as block.
            val result = AppendAddressActivityResult.AddressData(
                region = addressData.regionWithType,
                area = addressData.areaWithType,
                city = if (addressData.settlement.isNullOrBlank()) addressData.cityWithType
                else addressData.settlementWithType,
                street = street,
                house = house,
                block = building,
                flat = flat
            )

            val resultIntent = Intent().apply {
                putExtra("ru.quasano.money.extra.ADDRESS_FORM_DATA", result)
            }

            it.setResult(Activity.RESULT_OK, resultIntent)
            it.finish()
        }
    }

    /**
     * Uses the same extra key as returnAddressResult, so the caller reads one key and tells
     * address data from OpenSupport by the value's type.
     */
    private fun returnSupportResult() {
        activity?.let { activity ->
            Intent().apply {
                putExtra(
                    "ru.quasano.money.extra.ADDRESS_FORM_DATA",
                    AppendAddressActivityResult.OpenSupport
                )
            }.let {
                activity.setResult(Activity.RESULT_OK, it)
                activity.finish()
            }
        }
    }

    /**
     * Listeners are detached while the text is set, the keyboard is hidden and focus is cleared.
     * This keeps the focus loss from sending Loading or Error, and keeps the new text from sending
     * a query, before AddressSelected is sent.
     */
    private fun onAddressSelected(item: AddressSuggestion) {
        addressInputView.apply {
            queryChangeListener = null
            focusChangeListener = null
            input.setText(item.suggestion)
            activity?.hideKeyboard()
            clearFocus()
            queryChangeListener = addressQueryListener
            focusChangeListener = addressFocusListener
        }
        viewModel.handleAction(Action.AddressSelected(item))
    }

    /**
     * Unlike the address field, focus stays here, and the cursor moves to the end of the chosen
     * street text.
     */
    private fun onStreetSelected(item: AddressSuggestion) {
        streetInputView.apply {
            queryChangeListener = null
            focusChangeListener = null
            input.run {
                setText(item.suggestion)
                setSelection(item.suggestion.length)
            }
            queryChangeListener = streetQueryListener
            focusChangeListener = streetFocusListener
        }
        viewModel.handleAction(Action.StreetSelected(item))
    }

    /**
     * Does nothing unless the host is an AppendAddressActivity, because it sets that activity's
     * support action bar from the top bar's toolbar.
     */
    private fun initToolbar() {
        (requireActivity() as? AppendAddressActivity)?.let { activity ->
            activity.setSupportActionBar(topBarView.toolbar)
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
            topBarView.apply {
                toolbar.navigationIcon =
                    AppCompatResources.getDrawable(activity, SharedResourcesR.drawable.ic_back)
                title = getString(R.string.append_address_title)
            }
        }
    }
    
    /**
     * Each getter calls findViewById on every access through requireView, so using one before
     * onCreateView returns or after the view is destroyed throws IllegalStateException.
     */
    private val topBarView get() = requireView().findViewById<TopBarLarge>(R.id.top_bar)
    private val unusualAddressButtonView get() = requireView().findViewById<FlatButtonView>(R.id.unusualAddressAction)
    private val countryView get() = requireView().findViewById<FormSelectView>(R.id.country)
    private val addressInputView get() = requireView().findViewById<YmSuggestionsTextInputView>(R.id.addressInput)
    private val streetInputView get() = requireView().findViewById<YmSuggestionsTextInputView>(R.id.streetInput)
    private val houseInputView get() = requireView().findViewById<TextInputView>(R.id.houseInput)
    private val buildingInputView get() = requireView().findViewById<TextInputView>(R.id.buildingInput)
    private val flatInputView get() = requireView().findViewById<TextInputView>(R.id.flatInput)
    private val continueButtonView get() = requireView().findViewById<PrimaryButtonView>(R.id.continueButton)
    private val addressDetailsView get() = requireView().findViewById<ConstraintLayout>(R.id.addressDetails)
}
