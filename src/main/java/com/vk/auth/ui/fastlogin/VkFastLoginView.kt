/*
 * Turns the presenter's calls into visibility and content changes of the views inflated in init,
 * and turns the user's actions into presenter calls. A tap in the users list becomes
 * onUserSelected, the continue button passes the current login text, and a country picked in the
 * dialog goes out through countriesSubject. The presenter's auth result is handed on to the
 * callback. setUsers and setCallback belong before the view is attached, because
 * onAttachedToWindow hands presetUsers to the presenter at that moment.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.api.models.AuthResult
import com.vk.auth.client.R
import com.vk.auth.common.AuthColorIds
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.tertiarybutton.TertiaryButtonConfig
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKImageController
import com.vk.rx.TextChangeEvent
import com.vk.rx.TextViewChangeObservable
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The fast-login block: the accounts offered for a silent login, or a field for a phone or login,
 * with a continue button. [VkFastLoginPresenter] drives it through [FastLoginView2]; the host hears
 * of the outcome through [Callback].
 */
class VkFastLoginView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), FastLoginView2 {

    /** Hears of the outcome of the fast login. */
    interface Callback {
        /**
         * Reached through the lambda given to the presenter in init; dropped when no callback has
         * been set.
         */
        fun onAuth(authResult: AuthResult)

        /**
         * Called when the presenter calls closeScreen.
         */
        fun onClose()
    }

    val infoHeader: TextView
    val termsMore: LinearLayout

    private val avatarContainer: FrameLayout
    private val nameView: TextView
    private val usersRecycler: RecyclerView
    private val phoneContainer: View
    private val countryView: TextView
    private val loginInput: EditText
    private val progress: ProgressBar
    private val continueButton: Button
    private val alternativeAuthButton: Button
    private val tertiaryButton: Button

    /**
     * Built through the superapp image bridge and put into avatarContainer in init; setAvatar
     * loads into it as a circle.
     */
    private val avatarController: VKImageController<out View>
    private val usersAdapter: FastLoginUsersAdapter
    /**
     * A PublishSubject, so a country picked before the presenter subscribes to observeCountries is
     * lost.
     */
    private val countriesSubject = PublishSubject.create<Country>()

    private val presenter: VkFastLoginPresenter
    private var callback: Callback? = null
    /**
     * Read only in onAttachedToWindow; a list set while the view is already attached takes effect
     * on the next attach.
     */
    private var presetUsers: List<SilentAuthInfo>? = null
    /**
     * Only showUsers and removeUser write this list; removeUser rebuilds the adapter's list from
     * it.
     */
    private var shownUsers: List<VkSilentAuthUiInfo> = emptyList()

    override val viewDelegate: CommonApiErrorDelegate = DefaultCommonApiErrorViewDelegate(context)

    init {
        orientation = VERTICAL
        // With attachToRoot true the layout's views become children of this LinearLayout, which
        // the findViewById calls below need.
        LayoutInflater.from(context).inflate(R.layout.vk_fast_login_view, this, true)

        infoHeader = findViewById(R.id.fast_login_info_header)
        termsMore = findViewById(R.id.fast_login_terms_more)
        avatarContainer = findViewById(R.id.fast_login_avatar)
        nameView = findViewById(R.id.fast_login_name)
        usersRecycler = findViewById(R.id.fast_login_users)
        phoneContainer = findViewById(R.id.fast_login_phone_container)
        countryView = findViewById(R.id.fast_login_country)
        loginInput = findViewById(R.id.fast_login_login_input)
        progress = findViewById(R.id.fast_login_progress)
        continueButton = findViewById(R.id.fast_login_continue)
        alternativeAuthButton = findViewById(R.id.fast_login_alternative_auth)
        tertiaryButton = findViewById(R.id.fast_login_tertiary_button)

        avatarController = SuperappBridges.image.getViewImageLoader().create(context)
        avatarContainer.addView(avatarController.view)

        // The lambda reads callback when it runs, not when it is created, so a callback set after
        // construction still gets the result.
        presenter = VkFastLoginPresenter(context, this) { callback?.onAuth(it) }

        // The adapter only reports the tapped position; the highlight and name change once the
        // presenter calls selectUser.
        usersAdapter = FastLoginUsersAdapter(ContextCompat.getColor(context, AuthColorIds.accent)) { position ->
            presenter.onUserSelected(position)
        }
        usersRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        usersRecycler.adapter = usersAdapter

        // The text is read at click time, so the presenter gets whatever the field holds then.
        continueButton.setOnClickListener { presenter.onContinueClick(loginInput.text.toString()) }
        countryView.setOnClickListener { presenter.onChooseCountryClick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttach(presetUsers)
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before the view leaves the window.
        presenter.onDetach()
        super.onDetachedFromWindow()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Accounts to offer instead of those of the silent auth providers; set before attaching. */
    fun setUsers(users: List<SilentAuthInfo>) {
        presetUsers = users
    }

    fun setNoNeedData(userInfo: VkFastLoginNoNeedDataUserInfo) {
        showNoNeedDataUser(userInfo)
    }

    /** The theme's background, so the block stays readable when it lies over an underlay. */
    fun setNiceBackgroundEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            // getColor(0, 0) falls back to 0, which is transparent, when the theme has no
            // colorBackground. The TypedArray has to be recycled after use.
            val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            setBackgroundColor(attrs.getColor(0, 0))
            attrs.recycle()
        } else {
            // Removes any background, including one set in the layout.
            background = null
        }
    }

    override fun closeScreen() {
        callback?.onClose()
    }

    override fun observeCountries(): Observable<Country> = countriesSubject

    /** Lets the user pick one of [countries]; the pick arrives through [observeCountries]. */
    override fun showCountries(countries: List<Country>) {
        // Each item reads "<name> +<code>", for example "<name> +7" for phone code 7. The index of
        // the tapped item, which, points back into the same countries list.
        AlertDialog.Builder(context)
            .setItems(countries.map { "${it.name} +${it.phoneCode}" }.toTypedArray()) { _, which ->
                countriesSubject.onNext(countries[which])
            }
            .show()
    }

    override fun showEnterPhoneScreen() {
        // Hides the accounts, the avatar and the name, and leaves only the phone field.
        usersRecycler.setVisibleOrGone(false)
        avatarContainer.setVisibleOrGone(false)
        phoneContainer.setVisibleOrGone(true)
        nameView.setVisibleOrGone(false)
    }

    /**
     * nameView is left as it is; selectUser is what shows the name.
     */
    override fun showFastLoginScreen() {
        usersRecycler.setVisibleOrGone(true)
        avatarContainer.setVisibleOrGone(true)
        phoneContainer.setVisibleOrGone(false)
    }

    override fun selectUser(position: Int) {
        // The adapter is updated first so that getSelectedUser returns the new pick. An unmatched
        // position gives a null name and empty text.
        usersAdapter.setSelectedPosition(position)
        nameView.text = usersAdapter.getSelectedUser()?.fullName
        nameView.setVisibleOrGone(true)
    }

    override fun showNoUsers() {
        usersAdapter.setUsers(emptyList())
        showEnterPhoneScreen()
    }

    override fun showNoNeedDataUser(userInfo: VkFastLoginNoNeedDataUserInfo) {
        // Two lines: the name, then the phone.
        nameView.text = "${userInfo.fullName}\n${userInfo.phone}"
        nameView.setVisibleOrGone(true)
        phoneContainer.setVisibleOrGone(false)
    }

    override fun showPhoneConfirm(phone: String, name: String, phoneMask: String) {
        // The masked phone is shown under the name, while the full phone goes into the input.
        nameView.text = "$name\n$phoneMask"
        nameView.setVisibleOrGone(true)
        loginInput.setText(phone)
    }

    override fun showContent() {
        progress.setVisibleOrGone(false)
        continueButton.setVisibleOrGone(true)
    }

    override fun showErrorMessage(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    /**
     * Each call wraps loginInput in a new observable.
     */
    override fun observeUserChoices(): Observable<TextChangeEvent> = TextViewChangeObservable(loginInput)

    override fun setPreFillCountry(country: Country) {
        countryView.text = "+${country.phoneCode}"
    }

    override fun setAlternativeAuthButtonText(text: String) {
        alternativeAuthButton.text = text
    }

    override fun setChooseCountryEnable(isEnabled: Boolean) {
        countryView.isEnabled = isEnabled
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun setLogin(login: String) {
        loginInput.setText(login)
    }

    override fun setLoading(loading: Boolean) {
        progress.setVisibleOrGone(loading)
        // The continue button is disabled for the whole time loading is shown.
        continueButton.isEnabled = !loading
    }

    override fun hideKeyboard() {
        // If the service is missing or of another type, the keyboard is left as it is.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun clearUsers() {
        usersAdapter.setUsers(emptyList())
    }

    override fun hideLoadingUi(loadingUiInfo: LoadingUiInfo) {
        // loadingUiInfo is not read here.
        usersAdapter.setPlaceholderVisible(false)
        progress.setVisibleOrGone(false)
    }

    override fun showLoadingUi(loadingUiInfo: LoadingUiInfo) {
        usersAdapter.setPlaceholderVisible(true)
        // The alternative auth button is shown only when secondaryAuthIsEnabled is true.
        alternativeAuthButton.setVisibleOrGone(loadingUiInfo.secondaryAuthIsEnabled)
        progress.setVisibleOrGone(true)
    }

    override fun hideProgress() {
        progress.setVisibleOrGone(false)
        continueButton.setVisibleOrGone(true)
    }

    override fun setAvatar(avatarUrl: String?) {
        avatarController.load(avatarUrl, VKImageController.ImageControllerOptions(isCircle = true))
    }

    override fun showSecondaryAuth(secondaryAuth: VkOAuthService) {
        alternativeAuthButton.text = secondaryAuth.name
        alternativeAuthButton.setVisibleOrGone(true)
    }

    override fun showUserSheet(uiInfo: InputUiInfo) {
        phoneContainer.setVisibleOrGone(true)
    }

    override fun hideUserSheet(uiInfo: InputUiInfo) {
        phoneContainer.setVisibleOrGone(false)
    }

    override fun setTertiaryButton(config: TertiaryButtonConfig) {
        tertiaryButton.setVisibleOrGone(config.show)
        // A null text keeps whatever label the button had before.
        config.text?.let { tertiaryButton.setText(it) }
    }

    override fun setPhoneWithoutCode(phoneWithoutCode: String) {
        loginInput.setText(phoneWithoutCode)
    }

    override fun showFullscreenLoading() {
        progress.setVisibleOrGone(true)
        continueButton.setVisibleOrGone(false)
    }

    /** Typing in the login field drops a silent login still running. */
    override fun observeSilentAuthCancel(): Observable<TextChangeEvent> = TextViewChangeObservable(loginInput).skip(1)

    override fun showErrorDialog(error: String, @StringRes errorTitleResId: Int?) {
        AlertDialog.Builder(context)
            .setTitle(errorTitleResId ?: R.string.vk_auth_error)
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showExternalServices(services: List<VkOAuthService>) {
        // Only the first service gets the button; an empty list changes nothing.
        services.firstOrNull()?.let { showSecondaryAuth(it) }
    }

    override fun showUsers(users: List<VkSilentAuthUiInfo>, removePhotos: Boolean, hideAlternativeAuth: Boolean) {
        shownUsers = users
        usersAdapter.setUsers(users)
        usersRecycler.setVisibleOrGone(true)
        // When hideAlternativeAuth is false, the button keeps its current visibility.
        if (hideAlternativeAuth) {
            alternativeAuthButton.setVisibleOrGone(false)
        }
    }

    override fun showEmptyState() {
        showNoUsers()
    }

    override fun removeUser(index: Int) {
        // Drops only the entry at index; [a, b, c] with index 1 becomes [a, c]. An index outside
        // the list leaves it unchanged.
        shownUsers = shownUsers.filterIndexed { i, _ -> i != index }
        usersAdapter.setUsers(shownUsers)
    }
}
