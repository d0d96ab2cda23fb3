/*
 * Base for activities that show fines screens inside one fragment container. A FragmentNavigator
 * built at construction turns a screen name plus a data object into a fragment. It is registered
 * with EventBus from onResumeFragments until onPause, so it is reachable only while fragments are
 * resumed. onCreate sets up the SDK and injection before any presenter is requested. Alert dialogs
 * carry request codes that come back through onPositiveClicked and onNegativeClicked, and a global
 * layout listener tracks the soft keyboard, whose state is saved with the request token across
 * recreation.
 */
package payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.checkout.FragmentNavigator;
import app.checkout.LinkSpanHelper;

import app.common2.DrawableIds;
import app.common2.Insets;
import app.common2.StringIds;
import app.common2.ViewIds;

import app.fines.di2.EventBus;
import app.fines.di2.HasFragmentInjector;
import app.fines.di2.InjectionHelper;
import app.fines.di2.NavigationHolder;

import app.ui.ProgressView;
import app.ui.SnackbarHelper;
import ui.theme.BaseThemedActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import fines.detailmoney2.Params;

import javax.inject.Provider;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.di.FinesMethodsV2Holder;
import ru.quasano.sdk.fines.domain.subscription.model.Subscription;
import ru.quasano.sdk.fines.presentation.BaseFragment;
import ru.quasano.sdk.fines.presentation.common.DefaultDialogFragment;
import ru.quasano.sdk.fines.presentation.common.Message;
import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;
import ru.quasano.sdk.fines.presentation.debug.DebugFragment;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberData;
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataFragment;
import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;
import ru.quasano.sdk.fines.presentation.fineslist.money.FinesListFragment;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimeFragment;
import ru.quasano.sdk.fines.presentation.helpscreen.HelpFragment;
import ru.quasano.sdk.fines.presentation.history.check.CheckParams;
import ru.quasano.sdk.fines.presentation.history.check.money.CheckFragment;
import ru.quasano.sdk.fines.presentation.history.documents.DocumentsParams;
import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;
import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailsParams;
import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;
import ru.quasano.sdk.fines.presentation.history.invoice.InvoiceParams;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationParams;
import ru.quasano.sdk.fines.presentation.payments.BankCardData;
import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardFragment;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData;
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;
import ru.quasano.sdk.fines.presentation.payments.invoice.PaymentInstrumentData;
import ru.quasano.sdk.fines.presentation.payments.invoice.YandexMoneyData;
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment;
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;
import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultParams;
import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardParams;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money.UnAuthNewBankCardMoneyFragment;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;
import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerFragment;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;
import ru.quasano.sdk.fines.presentation.rules_webview.LocationParams;
import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsadd.DocumentAddFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditFragment;
import ru.quasano.sdk.fines.presentation.settings.naviredesign.NaviSettingsFragment;
import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;
import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;
import ru.quasano.sdk.fines.presentation.widget.ToolbarWithTint;
import ru.quasano.sdk.fines.presentation.widget.YmAlertDialogTarget;
import ru.evtatia.sdk.gui.dialog.YmAlertDialog;

import webpayment.WebPaymentArgs;

import yoo.fines.di.BasePresenter;
import yoo.fines.di.BaseView;

/**
 * Generic in the presenter type, so getOrCreatePresenter returns the subclass's own presenter
 * without casts.
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseThemedActivity implements
        BaseView, DefaultDialogFragment.ResultListener, HasFragmentInjector {

    /**
     * Created lazily by getOrCreatePresenter and then reused for the life of the activity.
     */
    @Nullable
    private T presenter;
    /**
     * Package-private so the member injector in this package can assign it; getFragmentInjector
     * returns it as is.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Read only on the first getOrCreatePresenter call; if it is still unset then, that call
     * throws a NullPointerException.
     */
    Provider<T> presenterProvider;

    protected ProgressBar progressBar;
    ToolbarWithTint toolbar;
    /**
     * Weak references let listeners be collected without unregistering; a cleared reference reads
     * as no listener.
     */
    protected WeakReference<BackPressListener> backPressListener = new WeakReference<>(null);
    protected WeakReference<KeyboardListener> keyboardListener = new WeakReference<>(null);

    private ViewTreeObserver viewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    boolean keyboardOpen; //текущее состояние клавиатуры
    /**
     * Consumed in onPostCreate: when set, the keyboard is forced hidden and both flags are reset
     * to false.
     */
    boolean keyboardPending; //запрос на изменение состояния клавиатуры

    /**
     * Bound to the looper of the thread that constructs the activity; carries dialog retries and
     * is emptied in onStop.
     */
    protected Handler handler = new Handler();

    /**
     * Assigned in onCreate, so findCurrentFragment and the message helpers only work after
     * onCreate.
     */
    private FragmentManager fragmentManager;
    /**
     * Set through setCurrentFragment; unlike findCurrentFragment, it does not ask the fragment
     * manager.
     */
    private WeakReference<BaseFragment> currentFragment = new WeakReference<>(null);

    /**
     * Cleared by the first createFragment call, so only the first screen of this activity instance
     * appears without animation.
     */
    boolean firstNavigation = true;

    /**
     * Called from the navigator's field initializer, which runs before a subclass constructor
     * body, so implementations must not read subclass fields.
     */
    protected abstract int getFragmentContainerId();


    /**
     * Each case casts the untyped data to the type its fragment expects, so a name paired with
     * data of another type throws ClassCastException.
     */
    final FragmentNavigator navigator = new FragmentNavigator(getSupportFragmentManager(), getFragmentContainerId()) {

        @Override
        protected Fragment createFragment(String name, Object data) {

            // Hides the keyboard before every screen change, including the first.
            hideKeyboardFromFocus();
            // первый переход без анимации
            if (firstNavigation == true) {
                navigator.setAllAnimations(0, 0, 0, 0);
            } else {
                navigator.setAllAnimations(
                        Insets.enterAnim,
                        Insets.exitAnim,
                        Insets.popEnterAnim,
                        Insets.popExitAnim);
            }

            // Example: the first navigation gets all four animations at 0, and every later one
            // gets the Insets set.
            firstNavigation = false;
            // A name that matches no case falls through and yields null.
            switch (name) {
                case "FINES_LIST":
                    return FinesListFragment.newInstance((SubscribeListData) data);
                // VEHICLES, SUBSCRIBES_LIST and, in most SETTINGS cases, SETTINGS all open
                // SettingsFragment.
                case "VEHICLES":
                    return SettingsFragment.create();
                case "FIRST_TIME":
                    return FirstTimeFragment.newInstance((Boolean) data);
                case "LUCKY_YOU":
                    return WalletCreatedFragment.newInstance();
                case "FINE_NUMBER":
                    // Boolean data of any value selects the QR scanner; any other data must be a
                    // FineNumberData.
                    if (data instanceof Boolean) {
                        return QRScannerFragment.newInstance();
                    } else {
                        return FineNumberFragment.newInstance((FineNumberData) data);
                    }
                case "NOTIFICATIONS":
                    return NotificationsFragment.newInstance();
                case "GALLERY":
                    return PhotoGalleryFragment.create((List<String>) data);

                case "MIGRATION_FROM_MONEY":
                    return MigrationFragment.newInstance((MigrationParams) data);
                case "SETTINGS":
                    // Example: with the SDK enabled, an application type other than YooFines and
                    // fromEvtaTia false, NaviSettingsFragment opens; every other combination gives
                    // SettingsFragment.
                    if (YooFinesSDK.isEnabled()) {
                        if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.YooFines || YooFinesSDK.fromEvtaTia) {
                            return SettingsFragment.create();
                        } else {
                            return NaviSettingsFragment.newInstance();
                        }
                    } else {
                        return SettingsFragment.create();
                    }
                case "DOCUMENTS_AUTO_PAY":
                    return DocsAutoPayFragment.newInstance((Boolean) data);
                case "SUBSCRIBES_LIST":
                    return SettingsFragment.create();
                case "FINE_HISTORY":
                    return FineHistoryFragment.newInstance();
                case "FINE_HISTORY_DOCUMENTS":
                    return DocumentsFragment.newInstance((DocumentsParams) data);
                case "FINE_HISTORY_DETAIL":
                    return HistoryDetailFragment.create((HistoryDetailsParams) data);
                case "FINE_CHECK":
                    return CheckFragment.newInstance((CheckParams) data);
                case "PAYMENTS_SCREEN":
                    return PaymentMethodListFragment.create((StateChargesGetResponse.Item) data);
                case "PAYMENT_WITHOUT_TOKEN_SCREEN":
                    return PaymentsWithoutTokenFragment.createInstance((StateChargesGetResponse.Item) data);
                case "UN_AUTH_NEW_BANK_CARD":
                    return UnAuthNewBankCardMoneyFragment.newInstance((UnAuthNewBankCardParams) data);
                case "NEW_BANK_CARD":
                    return PaymentNewBankCardFragment.newInstance((BankCardData) data);
                case "WEB_PAYMENT":
                    return WebPaymentFragment.newInstance((WebPaymentArgs) data);
                case "PAY_RESULT":
                    return PayResultFragment.create((PayResultParams) data);
                case "CONFIRM_BY_SMS":
                    return SMSValidationFragment.newInstance((ConfirmData) data);
                case "CONFIRM_CREATE_WALLET":
                    return ConfirmCreateWalletFragment.newInstance();
                case "PHONE_CONFIRM":
                    return PhoneValidationFragment.createInstance((StateChargesGetResponse.Item) data);
                // RULES and MAP build the same web view fragment, one from an Integer document
                // type and one from LocationParams.
                case "RULES":
                    return RulesWebViewFragment.ofDoctype((Integer) data);
                case "MAP":
                    return RulesWebViewFragment.ofLocation((LocationParams) data);
                // Three keys share InvoiceFragment; only the data type, which picks the overload,
                // differs.
                case "INVOICE":
                    return InvoiceFragment.newInstance((InvoiceData) data);
                case "SAVED_BANK_CARD":
                    return InvoiceFragment.newInstance((PaymentInstrumentData) data);
                case "YANDEX_MONEY":
                    return InvoiceFragment.newInstance((YandexMoneyData) data);
                // Fully qualified because this InvoiceFragment shares its simple name with the
                // imported payments one.
                case "FINE_INVOICE":
                    return ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment.create((InvoiceParams) data);
                case "ADD_DOCUMENTS":
                    return AddDocumentsFragment.create();
                // ADD_VEHICLE_DOCS passes false and ADD_DRIVER_DOCS passes true to the same
                // fragment.
                case "ADD_VEHICLE_DOCS":
                    return DocumentAddFragment.create(false);
                case "ADD_DRIVER_DOCS":
                    return DocumentAddFragment.create(true);
                case "SHOW_FINE_DETAIL":
                    return FineDetailMoneyFragment.newInstance((Fine) data);
                case "EDIT_SUBSCRIBE":
                    return DocumentEditFragment.newInstance((Subscription) data);
                case "ADDITIONAL_DATA":
                    return AdditionalDataFragment.newInstance((Params) data);
                case "SHORT_RULES":
                    return RulesFragment.newInstance((StateChargesGetResponse.Item) data);
                // The three help keys pass distinct flag pairs: (false, false), (true, false) and
                // (false, true).
                case "SHOW_CERT_HELP":
                    return HelpFragment.newInstance(false, false);
                case "SHOW_LICENSE_HELP":
                    return HelpFragment.newInstance(true, false);
                case "SHOW_FINE_HELP":
                    return HelpFragment.newInstance(false, true);
                case "DEBUG_SCREEN":
                    return DebugFragment.newInstance();
            }
            // Callers receive null for an unknown name.
            return null;
        }

        @Override
        protected void closeScreen() {
            // Closing the screen ends the whole activity rather than popping one fragment.
            finish();
        }

        @Override
        protected void showMessageResource(@StringRes int resId, Message.Type type) {
            switch (type) {
                case SUCCESS:
                    showSuccessMessage(getString(resId));
                    break;
                case INFO:
                    showInfoMessage(getString(resId));
                    break;
                case FAIL:
                    showFailMessage(getString(resId));
                    break;
            }
        }

        @Override
        protected void showMessage(@NonNull String message, Message.Type type) {
            switch (type) {
                case SUCCESS:
                    showSuccessMessage(message);
                    break;
                case INFO:
                    showInfoMessage(message);
                    break;
                case FAIL:
                    showFailMessage(message);
                    break;
            }
        }

        @Override
        protected void showAlert(String message) {
            showSuccessMessage(message);
        }
    };

    /**
     * Scales by the display density; for example, 200 dp at density 3.0 gives 600 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public void showSnackbarMessage(@NonNull String message) {
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
    }

    /**
     * @param backFragment фраментом может быть установлен null
     */
    public void setCurrentFragment(@Nullable BaseFragment backFragment) {
        this.currentFragment = new WeakReference<>(backFragment);
        showAlertDialog(12, 0, StringIds.errorDialogMessage, StringIds.errorDialogPositive, StringIds.dialogClose, handler, null);
        YooFinesSDK.trackEvent("fines.screen.notification");
    }

    /**
     * Second and last attempt for a dialog whose first show failed; a further
     * IllegalStateException is dropped.
     */
    private void showDialogSafely(YmAlertDialogTarget dialog) {
        try {
            dialog.show(getSupportFragmentManager());
        } catch (IllegalStateException ex) {
            //не показываем
        }
    }

    /**
     * Opens the result dialog with request code 10, whose positive button exits navigation through
     * NavigationHolder; a cancelId of 0 leaves the negative text null.
     */
    @Override
    public void showResult() {
        YooFinesSDK.trackEvent("fines.screen.notification");
        hideKeyboardFromFocus();

        showAlertDialog(10, StringIds.resultDialogTitle, StringIds.resultDialogMessage, StringIds.dialogClose, 0, handler, null);
    }


    /**
     * Same dialog as showResult, but with request code 11, which onPositiveClicked ignores, and
     * without hiding the keyboard.
     */
    @Override
    public void showSuccess() {
        YooFinesSDK.trackEvent("fines.screen.notification");
        showAlertDialog(11, StringIds.resultDialogTitle, StringIds.resultDialogMessage, StringIds.dialogClose, 0, handler, null);
    }

    /**
     * Subclasses may return a view so that messages still show when the container holds no
     * fragment; with the default null, none show then.
     */
    @Nullable
    protected View getFallbackView() {
        return null;
    }

    /**
     * Находит текущий фрагмент
     */
    public BaseFragment findCurrentFragment() {
        // Casts whatever fragment occupies the container, so every fragment placed there must
        // extend BaseFragment; returns null when the container is empty.
        return (BaseFragment) fragmentManager.findFragmentById(getFragmentContainerId());
    }

    public void showInfoMessage(@NonNull String message) {
        // The fragment or fallback view only decides whether to show; the snackbar itself goes to
        // the view with the coordinator id, which the layout must contain.
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
        if (YooFinesSDK.isEnabled() && view != null) {
            SnackbarHelper.showMessage((CoordinatorLayout) findViewById(ViewIds.coordinator), message);
        }
    }

    public void showSuccessMessage(@NonNull String message) {
        // Same gate as showInfoMessage, with the success style.
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
        if (YooFinesSDK.isEnabled() && view != null) {
            SnackbarHelper.showSuccess((CoordinatorLayout) findViewById(ViewIds.coordinator), message);
        }
    }

    public void showSuccessMessageWithCode(String message, int code) {
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
        if (YooFinesSDK.isEnabled() && view != null) {
            SnackbarHelper.showSuccess((CoordinatorLayout) findViewById(ViewIds.coordinator), message);
        }
    }

    public void showFailMessage(@NonNull String message) {
        // Same gate as showInfoMessage, with the error style.
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
        if (YooFinesSDK.isEnabled() && view != null) {
            SnackbarHelper.showError((CoordinatorLayout) findViewById(ViewIds.coordinator), message);
        }
    }

    public void showDefaultMessage(@Nullable String message) {
        View view = findCurrentFragment() != null ? findCurrentFragment().getView() : getFallbackView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showActionBar() {
        // The support action bar exists only when setContentView found a toolbar or the theme
        // supplies one, hence the null check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setHomeIndicatorRes(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(resId);
        }
    }

    public void setHomeIndicator(@Nullable Drawable homeAsUpIndicator) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(homeAsUpIndicator);
        }
    }

    @Override
    public void onBackPressed() {
        showProgress();
        hideKeyboardFromFocus();
        // A registered listener takes over back handling entirely; with none, or once it has been
        // collected, navigation exits through NavigationHolder.
        BackPressListener backFragment = backPressListener.get();
        if (backFragment != null) {
            backFragment.onBackPressed();
        } else {
            NavigationHolder.getInstance().exit();

        }
    }

    public void resetHomeIndicator() {
        // Resource 0 makes the action bar use the theme's default up indicator.
        setHomeIndicatorRes(0);
    }

    @Override
    public void onPositiveClicked(int requestCode) {
        // Code 12 comes from the error dialog that setCurrentFragment opens: retry goes to the
        // current fragment when one is set, so that fragment must implement ProgressView, and
        // otherwise to the activity if it implements ProgressView. Code 10 comes from showResult;
        // 11 and every other code do nothing.
        switch (requestCode) {
            case 12:
                if (this.getCurrentFragment() == null) {
                    if (this instanceof ProgressView) {
                        ((ProgressView) this).onErrorRetry();
                    }
                } else {
                    ((ProgressView) this.getCurrentFragment()).onErrorRetry();
                }
                return;
            case 10:
                NavigationHolder.getInstance().exit();
                return;
            default:
                return;
        }

    }

    @Override
    public void onNegativeClicked(int requestCode) {
        // Mirrors onPositiveClicked for code 12, calling onErrorCancel instead; every other code
        // is ignored.
        switch (requestCode) {
            case 12:
                if (this.getCurrentFragment() == null) {
                    if (this instanceof ProgressView) {
                        ((ProgressView) this).onErrorCancel();
                    }
                } else {
                    ((ProgressView) this.getCurrentFragment()).onErrorCancel();
                }
                return;
        }
    }

    @NonNull
    protected T getOrCreatePresenter() {
        // The provider is asked at most once; later calls return the cached instance.
        if (presenter == null) {
            presenter = presenterProvider.get();
        }

        return presenter;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets vector drawables load from resources through AppCompat before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The SDK gets the application context rather than the activity and is initialized before
        // injection runs.
        YooFinesSDK.appContext = getApplicationContext();

        YooFinesSDK.initialize();

        // Runs before any presenter or fragment injector is requested.
        InjectionHelper.inject(this);

        // A THEME extra that is absent or 0 selects the default style; setTheme comes before
        // super.onCreate so that views created afterwards use it.
        int theme = getIntent().getIntExtra("THEME", 0);

        if (theme == 0) {
            setTheme(LinkSpanHelper.getDefaultStyleRes());
        } else {
            setTheme(theme);
        }

        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();


        toolbar = findViewById(ViewIds.toolbar);


        // Example: a fresh start with an empty back stack turns animations off, and a recreation
        // with entries restores the Insets set; createFragment sets them again on each navigation.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            navigator.setAllAnimations(
                    0, 0, 0, 0); // отключаем анимацию
        } else {
            navigator.setAllAnimations(
                    Insets.enterAnim,
                    Insets.exitAnim,
                    Insets.popEnterAnim,
                    Insets.popExitAnim);
        }


        // The saved request token is restored only when it is non-empty and the holder has none,
        // so a token already set in this process is kept.
        if (savedInstanceState != null) {
            String lastToken = savedInstanceState.getString("LAST_REQUEST_ID", "");
            if (!TextUtils.isEmpty(lastToken)) {
                FinesMethodsV2Holder holder = FinesMethodsV2Holder.INSTANCE;
                if (holder.getToken() == null) {
                    holder.setToken(lastToken);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // removeOnGlobalLayoutListener throws on an observer that is no longer alive, hence both
        // checks.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            if (layoutListener != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            }
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves exactly like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Paired with onResumeFragments, so the navigator is not reachable while the activity is
        // paused.
        EventBus.getInstance().removeNavigator();
        super.onPause();
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // A pending request wins and forces the keyboard hidden; otherwise the saved
        // isKeyBoardOpen flag decides, defaulting to hidden. Every branch keeps ADJUST_RESIZE.
        if (keyboardPending) {
            keyboardPending = false;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            keyboardOpen = false;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isKeyBoardOpen", false)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        final View contentView = findViewById(ViewIds.contentRoot);

        // Runs on every layout pass and reports to the keyboard listener each time, not only when
        // the state changes.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // Example: a root height of 2000 px and a visible frame from 0 to 1200 give 800
                // px; at density 3.0 that exceeds the 600 px threshold, so the keyboard counts as
                // open.
                int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
                keyboardOpen = (heightDiff > dpToPx(BaseActivity.this, 200)); // keyboard is open

                KeyboardListener keyboard = keyboardListener.get();
                if (keyboard != null) {
                    if (keyboardOpen) {
                        keyboard.onKeyboardShown();
                    } else {
                        keyboard.onKeyboardHidden();
                    }
                }
            }
        };
        // Without a content root view the listener is never attached, and keyboardOpen keeps its
        // last value.
        if (contentView != null) {
            viewTreeObserver = contentView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        EventBus.getInstance().setNavigator(navigator);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These two keys are read back by onPostCreate and onCreate on recreation.
        outState.putBoolean("isKeyBoardOpen", keyboardOpen);
        outState.putString("LAST_REQUEST_ID", FinesMethodsV2Holder.INSTANCE.getToken());
    }

    @Override
    protected void onStop() {
        // Drops any dialog retry posted by showAlertDialog, so a dialog whose first show failed is
        // not shown after the stop.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Every layout set through this method gets its toolbar, when present, as the support
        // action bar.
        super.setContentView(layoutResID);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }


    public void showKeyboard(View view) {
        // The view is only checked for null; toggleSoftInput toggles the keyboard for the window
        // as a whole.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void hideKeyboard(View view) {
        // A null view, such as having no current focus, does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public AndroidInjector<Fragment> getFragmentInjector() {
        return fragmentInjector;
    }

    public void hideKeyboardFromFocus() {
        hideKeyboard(getCurrentFocus());
    }

    public void setDefaultHomeIndicator() {
        // Sets the app's home drawable explicitly, unlike resetHomeIndicator, which falls back to
        // the theme.
        setHomeIndicator(ContextCompat.getDrawable(this, DrawableIds.homeIndicator));
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryButton() {
        // Clearing the current fragment this way also opens the error dialog with request code 12,
        // so retry and cancel reach the activity through the click callbacks.
        setCurrentFragment(null);
    }

    /**
     * As in BaseFragment, a thrown error is not shown by the activity itself: its screens report
     * failures through showResult and their own error views.
     */
    @Override
    public void showError(@NonNull Throwable error) {
    }

    @Nullable
    private String getStringOrNull(@StringRes int resId) {
        // Resource id 0 leaves that dialog slot null instead of resolving it.
        if (resId == 0) {
            return null;
        }
        return getString(resId);
    }

    protected void showAlertDialog(int requestCode, @StringRes int titleId, @StringRes int descriptionId, @StringRes int okId, @StringRes int cancelId, final Handler handler, BaseFragment targetFragment) {
        // Title, message and both button texts are resolved here; a 0 id leaves its slot null.
        YmAlertDialog.DialogContent content = new YmAlertDialog.DialogContent(
                getStringOrNull(titleId),
                getStringOrNull(descriptionId),
                getStringOrNull(okId),
                getStringOrNull(cancelId)
        );

        // The request code passed here is what onPositiveClicked and onNegativeClicked later
        // switch on.
        final YmAlertDialogTarget dialog = YmAlertDialogTarget.getOrCreate(
                getSupportFragmentManager(),
                content,
                targetFragment,
                requestCode
        );
        // The dialog is shown here. If the state is already saved, the call is posted to
        // the handler for one more try.
        try {
            dialog.show(getSupportFragmentManager());
        } catch (IllegalStateException ex) {
            // If the state is already saved, the show is posted once; onStop drops it if the
            // activity stops first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showDialogSafely(dialog);
                }
            });
        }
    }

    public void setBackPressListener(@Nullable BackPressListener backFragment) {
        // Only a weak reference is kept; passing null unregisters the listener.
        this.backPressListener = new WeakReference<BackPressListener>(backFragment);
    }

    @Nullable
    public BaseFragment getCurrentFragment() {
        // Null after setCurrentFragment(null) or once the fragment has been collected.
        return currentFragment.get();
    }

    public interface BackPressListener {

        void onBackPressed();
    }

    public interface KeyboardListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
