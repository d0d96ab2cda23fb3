/*
 * Keeps the fines SDK's process-wide state in static fields and offers static entry points through
 * which a host app configures it, opens its screens and loads fines. The start methods record the
 * context and token, switch applicationType to EvtaTia, then buildIntent feeds the static config
 * through IntentBuilder, which writes it into SdkPreferences before returning an intent for
 * YooFinesActivity that gets extra values added. loadFines runs a subscriptions-then-fines request
 * chain against the lazily created InjectingApplication. appContext must be set, through init or a
 * start method, before showInfoToast, buildIntent, initialize or getFinesService read it.
 */
package ru.quasano.sdk.fines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.yandex.money.api.model.Scope;

import app.common2.CurrentFinesResult;
import app.common2.EventSink;
import app.common2.StringIds;
import app.common2.ResultCallback;

import app.di.network.YooFinesSdkConfig;

import app.fines.di2.FinesApiProvider;
import app.fines.di2.InjectingApplication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.validation2.SharedMarker;

import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse;
import ru.quasano.sdk.fines.integration.NoDocumentException;
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import extensions.BundleMaps;
import app.checkout.SdkPreferences;

public final class YooFinesSDK {

  @Keep
  public enum ApplicationType {
    Navigator,
    Wallet,
    Fines,
    EvtaTia,
    YooFines
  }

  public interface ReadyCheck {
    boolean isReady();
  }

  public interface SdkMarker {}

  public interface StringProvider {
    @NonNull
    String getValue();
  }

  public interface TokenListener {
    void onResult(TokenCallback callback);
  }

  public interface TokenCallback {
    void onToken(@Nullable String token);
  }

  public interface AuthConfig {
    String getClientId();

    String getClientSecret();

    String getRedirectUri();

    String getPatternId();

    @Nullable
    String getAccessToken();

    Scope[] getScopes();
  }

  public static boolean isAuthorized() {
    return false;
  }

  /**
   * Collects launch settings; apart from the constructor, setThemeResId and build, its members are
   * package-private, so code outside this package can set only the theme.
   */
  public static class IntentBuilder {

    SdkPreferences settingsStore = SdkPreferences.getInstance();

    private final Context context;
    private String screenName;
    private String instanceId;
    private String clientId;
    private String redirectUri;
    private String clientSecret;
    @Nullable
    private String accessToken;
    private boolean standalone;
    private int themeResId;

    public IntentBuilder(@NonNull Context context) {
      this.context = context;
    }

    /**
     * Writes every collected field into SdkPreferences before creating the intent, so each build
     * overwrites the stored settings: screenName and instanceId go to the passport setters,
     * clientId, redirectUri and clientSecret to the money setters, standalone to setUseDarkTheme.
     */
    public Intent build() {
      settingsStore.setPassportClientId(screenName);
      settingsStore.setPassportRedirectUri(instanceId);
      settingsStore.setMoneyClientId(clientId);
      settingsStore.setMoneyRedirectUri(redirectUri);
      settingsStore.setMoneyPrivateKey(clientSecret);
      settingsStore.setUseDarkTheme(standalone);
      // Null or empty token: any stored passport and money tokens are cleared and the next run is
      // marked first. A different token, e.g. stored "a" and new "b", clears the money token and
      // marks first run before "b" is saved; passing "a" again only saves it again.
      if (TextUtils.isEmpty(accessToken)) {
        if (settingsStore.getPassportToken() != null) {
          settingsStore.setPassportToken(null);
          settingsStore.setMoneyToken(null);
        }
        settingsStore.setFinesSdkFirstRun(true);
      } else {
        if (!TextUtils.isEmpty(accessToken)) {
          if (!accessToken.equals(settingsStore.getPassportToken())) {
            settingsStore.setMoneyToken(null);
            settingsStore.setFinesSdkFirstRun(true);
          }
          settingsStore.setPassportToken(accessToken);
        }
      }

      // An unset themeResId sends 0 as the THEME extra.
      Intent intent = new Intent(context, YooFinesActivity.class);
      intent.putExtra("THEME", themeResId);
      return intent;
    }

    IntentBuilder setClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    IntentBuilder setClientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
      return this;
    }

    IntentBuilder setRedirectUri(String redirectUri) {
      this.redirectUri = redirectUri;
      return this;
    }

    IntentBuilder setScreenName(String screenName) {
      this.screenName = screenName;
      return this;
    }

    IntentBuilder setInstanceId(String instanceId) {
      this.instanceId = instanceId;
      return this;
    }

    IntentBuilder setAccessToken(@Nullable String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    IntentBuilder setStandalone(boolean standalone) {
      this.standalone = standalone;
      return this;
    }

    public IntentBuilder setThemeResId(int resId) {
      this.themeResId = resId;
      return this;
    }
  }

  public static boolean isEnabled() {
    return true;
  }

  /**
   * Standalone unless it was launched as EvtaTia or the fromEvtaTia flag is set.
   */
  public static boolean isStandalone() {
    // The start methods all set applicationType to EvtaTia, so after any of them this returns
    // false whatever fromEvtaTia holds.
    return applicationType != ApplicationType.EvtaTia && !fromEvtaTia;
  }

  @Nullable
  public static String appVersionTag = null;

  @Nullable
  public static String defaultSession = null;

  public static String scopeName;
  public static String secret;
  public static int themeResId;

  @Nullable
  public static TokenListener tokenListener;

  private static InjectingApplication finesService;
  @Nullable
  public static StringProvider tokenProvider = null;

  private static AuthConfig authConfig = new YooFinesSdkConfig();
  @Nullable
  private static String accessToken;
  /**
   * volatile so getInstanceId sees the latest write from any thread.
   */
  private static volatile String instanceId;
  private static boolean serviceStarted = false;
  public static boolean migrationEnabled;
  public static boolean fromEvtaTia;
  private static EventSink eventTracker;
  public static String screenName;
  public static String pendingToken;
  public static String packageName;
  public static Context appContext;
  /**
   * Id of the user, quoted in the letters to support; null until the host app sets it.
   */
  @Nullable
  public static String uid;
  /**
   * Selects which of the two subjects the letters to support get.
   */
  public static boolean usePrimarySupportSubject;
  /**
   * Step at which the last auto payment setup failed, for the analytics events.
   */
  @Nullable
  public static String autoPaymentFailStage;

  /**
   * Start as immutable empty maps so putMigrationExtras has maps to convert before
   * setMigrationParams runs.
   */
  public static Map<String, String> stsMigrationParams = Collections.emptyMap();
  public static Map<String, String> drvMigrationParams = Collections.emptyMap();

  public static boolean useStandaloneFlow;
  public static ApplicationType applicationType = ApplicationType.YooFines;
  public static boolean sendMetrics = true;

  /**
   * Set by the host app to follow the main screen's state; null when nobody listens.
   */
  @Nullable
  public static SdkMarker onSddStateListener;

  /**
   * Called by startMainScreen and startSettings after their other extras are put.
   */
  private static void putMigrationExtras(Intent intent) {
    intent.putExtra("STS_MIGRATION", BundleMaps.fromMap(YooFinesSDK.stsMigrationParams));
    intent.putExtra("DRV_MIGRATION", BundleMaps.fromMap(YooFinesSDK.drvMigrationParams));
  }

  public static void setMigrationParams(Map<String, String> stsParams, Map<String, String> drvParams) {
    // A null argument becomes an empty map instead of being stored.
    YooFinesSDK.stsMigrationParams = stsParams == null ? Collections.emptyMap() : stsParams;
    YooFinesSDK.drvMigrationParams = drvParams == null ? Collections.emptyMap() : drvParams;
  }

  /**
   * Shares the class lock with getFinesService and resetFinesService, so concurrent callers create
   * at most one InjectingApplication between resets, built from appContext as it is at that
   * moment.
   */
  public static synchronized void initialize() {
    if (finesService == null) {
      finesService = new InjectingApplication(appContext);
    }
  }

  @Nullable
  public static SharedMarker getPaymentInfo() {
      return null;
  }

  @Nullable
  public static SdkMarker getCacheStorage() {
    return null;
  }

  /**
   * Tells the user, outside the SDK's own screens, that auto payment has been turned on.
   */
  public static void showInfoToast() {
    // Needs appContext to have been set through init or a start method.
    Toast.makeText(appContext, StringIds.autoPaymentEnabled, Toast.LENGTH_SHORT).show();
  }

  public static void setTokenListener(@Nullable TokenListener tokenListener) {
    YooFinesSDK.tokenListener = tokenListener;
  }

  /**
   * Order matters: appContext and the static accessToken are set before buildIntent, which reads
   * both; the token then lands in SdkPreferences and in the intent's token extra.
   */
  public static void startMainScreen(Activity activity, String accessToken, String instanceId, int requestCode) {
      appContext = activity.getApplicationContext();
      YooFinesSDK.accessToken = accessToken;
      applicationType = ApplicationType.EvtaTia;
      fromEvtaTia = false;

      final Intent intent = buildIntent();
      intent.putExtra("INSTANCE_ID", instanceId);
      intent.putExtra("YANDEX_TOKEN", accessToken);
      intent.putExtra("FROM_YA_MONEY", true);

      putMigrationExtras(intent);
      activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Same set-up as startMainScreen, with the fine's id added as FINE_UUID; startFlow passes the
   * supplier bill id found in its arguments here.
   */
  public static void startFineDetails(Activity activity, String accessToken, String instanceId, String fineUuid, int requestCode) {
      appContext = activity.getApplicationContext();
      YooFinesSDK.accessToken = accessToken;
      applicationType = ApplicationType.EvtaTia;
      fromEvtaTia = false;

      final Intent intent = buildIntent();
      intent.putExtra("FINE_UUID", fineUuid);
      intent.putExtra("INSTANCE_ID", instanceId);
      intent.putExtra("YANDEX_TOKEN", accessToken);
      intent.putExtra("FROM_YA_MONEY", true);

      activity.startActivityForResult(intent, requestCode);
  }

  @Nullable
  private static String findSupplierBillId(@NonNull Map<String, String> arguments) {
      for (Map.Entry<String, String> entry : arguments.entrySet()) {
          if (entry.getKey() != null && entry.getValue() != null) {
              if (entry.getKey().endsWith(".supplierBillId")) {
                  return entry.getValue();
              }
          }
      }
      return null;
  }

  public static void startFlow(@NonNull Activity activity, @NonNull String accessToken, @NonNull String instanceId, @NonNull Map<String, String> arguments, int requestCode) {
      String supplierBillId = findSupplierBillId(arguments);
      // An empty value counts as no match, so {"x.supplierBillId": ""} opens the main screen.
      if (TextUtils.isEmpty(supplierBillId)) {
          startMainScreen(activity, accessToken, instanceId, requestCode);
      } else {
          startFineDetails(activity, accessToken, instanceId, supplierBillId, requestCode);
      }
  }

  /**
   * Reads appContext, packageName, accessToken, themeResId and the current AuthConfig at call
   * time, so setAuthConfig changes only intents built after it.
   */
  private static Intent buildIntent() {
      return new IntentBuilder(appContext)
              .setScreenName(packageName)
              .setInstanceId("https://oauth.yandex.ru/verification_code")
              .setAccessToken(accessToken)
              .setClientId(getAuthConfig().getClientId())
              .setRedirectUri(getAuthConfig().getRedirectUri())
              .setClientSecret(getAuthConfig().getClientSecret())
              .setStandalone(serviceStarted)
              .setThemeResId(themeResId)
              .build();
  }

  /**
   * Sets fromEvtaTia to true, so isStandalone returns false for the settings flow.
   */
  public static void startSettings(Activity activity, String accessToken, String instanceId, int requestCode) {
      appContext = activity.getApplicationContext();
      YooFinesSDK.accessToken = accessToken;
      applicationType = ApplicationType.EvtaTia;
      fromEvtaTia = true;

      final Intent intent = buildIntent();
      // Adds open_screen=SETTINGS and the settings flag on top of the extras startMainScreen sets.
      intent.putExtra("open_screen", "SETTINGS");
      intent.putExtra("INSTANCE_ID", instanceId);
      intent.putExtra("YANDEX_TOKEN", accessToken);
      intent.putExtra("FROM_YA_MONEY", true);
      intent.putExtra("FROM_YA_MONEY_SETTINGS", true);

      putMigrationExtras(intent);
      activity.startActivityForResult(intent, requestCode);
  }

  public static void setSecret(@NonNull String secret) {
    YooFinesSDK.secret = secret;
  }

  /**
   * A document was added, removed or replaced: the loaded fines no longer match, so they are marked for
   * reloading.
   */
  public static void onSubscriptionsChanged() {
    SdkPreferences.getInstance().setDirty(true);
  }

  public static void setAuthConfig(AuthConfig config) {
    authConfig = config;
  }

  public static void setEventTracker(@Nullable EventSink tracker) {
    eventTracker = tracker;
  }

  /**
   * Does nothing without an eventTracker; when accessToken is null or empty the name is prefixed,
   * e.g. "open" becomes "un_auth_open", and the result is passed to logError.
   */
  public static void trackEvent(String name) {
    if (eventTracker != null) {
      String loggedName = TextUtils.isEmpty(accessToken) ? "un_auth_" + name : name;

      eventTracker.logError(loggedName);
    }
  }

  /**
   * Same prefix rule as trackEvent; params go to logEvent as given.
   */
  public static void trackEventWithParams(String name, Map<String, Object> params) {
    if (eventTracker != null) {
      String loggedName = TextUtils.isEmpty(accessToken) ? "un_auth_" + name : name;

      eventTracker.logEvent(loggedName, params);
    }
  }

  public static void setTokenProvider(@Nullable StringProvider provider) {
    tokenProvider = provider;
  }

  public static AuthConfig getAuthConfig() {
    return authConfig;
  }

  /**
   * Keeps the application context rather than the passed one, so an Activity passed in is not held
   * by this static field.
   */
  public static void init(@NonNull Context context) {
    appContext = context.getApplicationContext();
  }

  public static String getInstanceId() {
    return instanceId;
  }

  public static void setScopeName(@NonNull String name) {
    scopeName = name;
  }

  public static void setDefaultSession(@Nullable String session) {
    defaultSession = session;
  }

  /**
   * Zeroes only the two informer show counters; tokens and other stored settings stay.
   */
  public static void resetSession() {
      SdkPreferences preferences = SdkPreferences.getInstance();
      preferences.setAutoPayInformerCount(0);
      preferences.setInformerShowCount(0);
  }

  /**
   * The next getFinesService or initialize call builds a new InjectingApplication.
   */
  public static synchronized void resetFinesService() {
    finesService = null;
  }

  public static String getVersion() {
    return "3.5.5";
  }

  public static void setThemeResId(@StyleRes int themeResId) {
    YooFinesSDK.themeResId = themeResId;
  }

  public static void setMigrationEnabled(boolean enabled) {
    migrationEnabled = enabled;
  }

  /**
   * Loads subscriptions, then current fines, on an io thread and calls callback on the main thread
   * with either the response or the error inside a CurrentFinesResult. Because doOnEach comes
   * after observeOn, the old token is written back on the main thread before the callback runs, on
   * success and on error alike.
   */
  public static void loadFines(@NonNull String accessToken, @NonNull ResultCallback callback) {
    // old may be null; saveSession writes it back as it was.
    String old = SdkPreferences.getInstance().getPassportToken();
    SdkPreferences.getInstance().setPassportToken(accessToken);

    // the previous passport token is restored once the request finishes
    getFinesService().getComponent().subscriptionInteractor()
      .loadSubscriptions()
      .flatMap(YooFinesSDK::loadDocuments)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnEach(t -> saveSession(old, t))
      .subscribe(
        result -> deliverSuccess(callback, result),
        error -> deliverError(callback, error)
      );
  }

  /**
   * Ignores the notification's kind and value; it only restores old.
   */
  private static void saveSession(String old, Notification t) {
    SdkPreferences.getInstance().setPassportToken(old);
  }

  /**
   * An empty document list becomes a NoDocumentException error, which reaches the callback through
   * deliverError; otherwise the current fines come from FinesApiProvider's api.
   */
  private static rx.Single<FastFinesResponse> loadDocuments(List finesDocuments) {
    if (finesDocuments.isEmpty()) {
      return rx.Single.error(new NoDocumentException());
    } else {
      return FinesApiProvider.INSTANCE.getApi().getCurrentFines();
    }
  }

  /**
   * Exactly one field of CurrentFinesResult is set: the response here, the error in deliverError.
   */
  private static void deliverSuccess(@NonNull ResultCallback callback, FastFinesResponse result) {
    callback.onResult(new CurrentFinesResult(result, null));
  }

  private static void deliverError(@NonNull ResultCallback callback, Throwable e) {
    callback.onResult(new CurrentFinesResult(null, e));
  }

  /**
   * Creates the service from appContext on first use; the class lock stops two threads from both
   * creating one.
   */
  public static synchronized InjectingApplication getFinesService() {
    if (finesService == null) {
      finesService = new InjectingApplication(appContext);
    }

    return finesService;
  }
}
