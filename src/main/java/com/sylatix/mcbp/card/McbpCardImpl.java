/*
 * Wraps one digitized card profile as a payment card, driving an MPP Lite instance for contactless
 * APDU exchange and for remote payments. The constructor reads the profile flags and builds MPP
 * Lite. setup then installs a PIN validator for mobile PIN profiles, initializes MPP Lite with the
 * profile and sets a default first-tap listener. For contactless, activateContactless stores the
 * card listener, and startContactless or processApdu start MPP Lite. authenticateUser takes the
 * next session key from the LDE and has the validator unlock it, then marks the key used and
 * starts the payment with it. The mContactlessStarted flag is set by the start paths and cleared
 * by listener callbacks, processOnDeactivated and stopContactLess, while mCdvEntered decides how
 * the next tap is handled.
 */
package com.sylatix.mcbp.card;

import com.sylatix.mcbp.businesslogic.ExecutionEnvironment;
import com.sylatix.mcbp.card.cvm.ChValidator;
import com.sylatix.mcbp.card.cvm.ChValidatorListener;
import com.sylatix.mcbp.card.cvm.PinRequestListener;
import com.sylatix.mcbp.card.cvm.PinValidator;
import com.sylatix.mcbp.card.mobilekernel.DsrpInputData;
import com.sylatix.mcbp.card.mobilekernel.DsrpResult;
import com.sylatix.mcbp.card.mpplite.ContactlessLog;
import com.sylatix.mcbp.card.mpplite.ContactlessTransactionListener;
import com.sylatix.mcbp.card.mpplite.MppLite;
import com.sylatix.mcbp.card.mpplite.RemotePaymentListener;
import com.sylatix.mcbp.card.mpplite.TransactionCredentials;
import com.sylatix.mcbp.card.mpplite.mcbpv1.MppLiteMcbpV1Factory;
import com.sylatix.mcbp.lde.TransactionLog;
import com.sylatix.mcbp.lde.containers.DigitalizedCardTemplate;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.lde.services.LdeMcbpCardService;
import com.sylatix.mcbp.remotemanagement.mdes.models.TransactionCredentialStatus;
import com.sylatix.mcbp.remotemanagement.mdes.models.TransactionCredentialStatus.Status;
import com.sylatix.mcbp.userinterface.DisplayStatus;
import com.sylatix.mcbp.userinterface.DisplayTransactionInfo;
import com.sylatix.mcbp.userinterface.UserInterfaceMcbpHelper;
import com.sylatix.mcbp.utils.crypto.CryptoServiceFactory;
import com.sylatix.mcbp.utils.exceptions.cardholdervalidator.CardholderValidationNotSuccessful;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidDigitizedCardProfile;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mcbp.utils.exceptions.generic.InternalError;
import com.sylatix.mcbp.utils.exceptions.lde.LdeNotInitialized;
import com.sylatix.mcbp.utils.exceptions.lde.SessionKeysNotAvailable;
import com.sylatix.mcbp.utils.exceptions.lde.TransactionLoggingError;
import com.sylatix.mcbp.utils.exceptions.mcbpcard.ContactlessIncompatibleProfile;
import com.sylatix.mcbp.utils.exceptions.mcbpcard.DsrpIncompatibleProfile;
import com.sylatix.mcbp.utils.exceptions.mpplite.InvalidState;
import com.sylatix.mcbp.utils.exceptions.mpplite.MppLiteException;
import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mcbp.utils.task.McbpAsyncTask;
import com.sylatix.mcbp.utils.task.McbpTaskFactory;
import com.sylatix.mcbp.utils.task.McbpTaskListener;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Utils;

import cardlayout.CardLayoutDescription;

/**
 * Default implementation of {@link McbpCard}.
 */
public final class McbpCardImpl implements McbpCard {

    private final McbpLogger mLogger = McbpLoggerFactory.getInstance().getLogger(this);
    /**
     * Source of the layout, metadata, timeouts and the contactless payment data used to build
     * displayable transaction information.
     */
    private final DigitalizedCardTemplate mDigitalizedCardTemplate;
    private final String mDigitizedCardId;
    private final boolean mClSupported;
    private final boolean mRpSupported;
    private final LdeMcbpCardService mLdeMcbpCardService;
    /**
     * Built once in the constructor; every payment start, APDU and cancel on this card goes
     * through this instance.
     */
    private final MppLite mMppLite;
    /**
     * Set by activateContactless and null before that, in which case notifyTransactionFailed falls
     * back to mFirstTapListener.
     */
    private CardListener mCardListener;
    /**
     * Credentials from the last successful contactless authentication; MPP Lite receives only a
     * clone of them.
     */
    private TransactionCredentials mCredentials;
    /**
     * Only element 0 is ever used; setup fills it for mobile PIN profiles, otherwise it stays null
     * until setChValidator is called.
     */
    private ChValidator[] mChValidators = null;
    /**
     * True while a contactless payment is treated as running in MPP Lite; startContactlessIfNeeded
     * returns early while it is set, so MPP Lite is not started twice.
     */
    private boolean mContactlessStarted = false;
    /**
     * Listener for taps that arrive before cardholder verification; it starts as the dummy
     * listener that only clears mContactlessStarted.
     */
    private ContactlessTransactionListener mFirstTapListener = null;
    /**
     * Set once MPP Lite accepts a payment with authenticated credentials and cleared by
     * processOnDeactivated; processApdu uses it to pick the listener and the tap-and-CDV mode.
     */
    private boolean mCdvEntered = false;

    /**
     * Constructor.
     *
     * @param digitalizedCardTemplate digitalizedCardTemplate object
     * @param digitizedCardId         DC Id
     * @param mcbpCardSvcs            LDE service
     * @throws InvalidDigitizedCardProfile if the profile cannot be set up
     */
    public McbpCardImpl(final DigitalizedCardTemplate digitalizedCardTemplate,
            final String digitizedCardId,
            final LdeMcbpCardService mcbpCardSvcs) throws InvalidDigitizedCardProfile {
        // The stored id comes from the template, so the digitizedCardId argument has no effect on
        // this card.
        mDigitalizedCardTemplate = digitalizedCardTemplate;
        mDigitizedCardId = digitalizedCardTemplate.getDigitizedCardId();
        mClSupported = digitalizedCardTemplate.isClSupported();
        mRpSupported = digitalizedCardTemplate.isRpSupported();
        mLdeMcbpCardService = mcbpCardSvcs;
        mMppLite = MppLiteMcbpV1Factory.buildJavaVersion();
        // Must run last, because setup uses mMppLite and mDigitalizedCardTemplate, which are
        // assigned above.
        setup(digitalizedCardTemplate);
    }

    /**
     * Adds the provided transaction log to the TCHLog in the LDE. In case of errors, the stack trace is printed.
     *
     * @param cardId CardId
     * @param log    transaction log
     */
    private boolean addToLog(final String cardId, final ContactlessLog log,
            final TransactionCredentialStatus.Status status) {
        // The status argument is not used when building the entry. Logging errors are printed
        // and reported by returning false.
        final TransactionLog transactionLog = TransactionLog.fromTransactionContext(cardId, log, false, false);

        try {
            mLdeMcbpCardService.addToLog(transactionLog);
        } catch (TransactionLoggingError transactionLoggingError) {
            // The error is not rethrown, so callers see only the false result: the completion path
            // logs an error, and the abort path ignores it.
            transactionLoggingError.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Synchronously takes the next contactless session key and turns any LDE or crypto failure
     * into an IllegalArgumentException, which startContactless catches to clear its flag. The
     * payment itself starts only when the validator calls onSessionKeyReady.
     */
    private void authenticateUser(final TransactionInformation trxInfo) {
        SessionKey suk;

        try {
            // Each call consumes the next contactless single-use key for this card, so a failed
            // authentication still uses up a key.
            suk = mLdeMcbpCardService.getNextContactlessSessionKeys(mDigitizedCardId);
        } catch (InvalidInput | SessionKeysNotAvailable | McbpCryptoException | LdeNotInitialized e) {
            PerformanceAnalysis.recordSample("authenticateUser", "SUK extraction error=" + e.getMessage());

            throw new IllegalArgumentException(e.getMessage());
        }

        PerformanceAnalysis.setLastAtc(suk.getAtc());
        PerformanceAnalysis.recordSample("authenticateUser", "SUK extracted: atc=" + suk.getAtc());

        // The validator gets the UMD session key and later hands a key back through
        // onSessionKeyReady, which is used in place of the stored one.
        mChValidators[0].authenticate(suk.getSessionKeyUmd(), new ChValidatorListener() {
            @Override
            public void onSessionKeyReady(final ByteArray umdSessionKey) {
                try {
                    // The key is wiped from the LDE before the payment starts, so it cannot be
                    // handed out again. A wipe failure is only logged and the flow continues.
                    mLdeMcbpCardService.wipeDcSuk(mDigitizedCardId, suk.getId());
                } catch (LdeNotInitialized | InvalidInput e) {
                    e.printStackTrace();

                    PerformanceAnalysis.recordSample("authenticateUser", "SUK wiping error=" + e.getMessage());
                }

                try {
                    // The key's ATC is recorded as UNUSED_DISCARDED as soon as the key is
                    // unlocked, before MPP Lite has run a transaction with it.
                    mLdeMcbpCardService.insertOrUpdateTransactionCredentialStatus(mDigitizedCardId,
                            ByteArray.n(suk.getAtc()), Status.UNUSED_DISCARDED);
                } catch (InvalidInput invalidInput) {
                    mLogger.d(invalidInput.getMessage());
                }

                // Credentials combine the UMD key returned by the validator with the MD key, ATC
                // and IDN of the same SUK.
                mCredentials =
                        new TransactionCredentials(umdSessionKey, suk.getSessionKeyMd(), suk.getAtc(), suk.getIdn());

                final ContactlessTransactionListener contactlessTrxListener =
                        createContactlessListener(mCardListener);

                try {
                    // The three true values are the tap-and-CDV, wipe-on-completed and
                    // wipe-on-error options in the order used by startContactlessIfNeeded.
                    mMppLite.startContactLessPayment(mCredentials.getClone(), contactlessTrxListener, trxInfo,
                            mLdeMcbpCardService, true, true, true);

                    // Reached only when MPP Lite accepted the start; on InvalidInput the flag
                    // keeps its previous value.
                    mCdvEntered = true;
                } catch (InvalidInput invalidInput) {
                    PerformanceAnalysis.contactlessFailed(trxInfo, invalidInput.getMessage());

                    // Propagates to whoever invoked onSessionKeyReady. startContactless catches it
                    // only if the validator calls back before authenticate returns.
                    throw new IllegalArgumentException(invalidInput.getMessage());
                }
            }
        });
    }

    /**
     * Creates a ContactlessTransactionListener to handle a contactless transaction.
     *
     * @param cardListener an CardListener
     * @return a ContactlessTransactionListener
     */
    private ContactlessTransactionListener createContactlessListener(final CardListener cardListener) {
        // Captured in a local so the callbacks report the card id that applied when the listener
        // was created.
        final String digitizedCardId = mDigitizedCardId;
        final McbpAsyncTask mcbpAsyncTask = McbpTaskFactory.getMcbpAsyncTask();

        PerformanceAnalysis.setCurrentCardId(mDigitizedCardId);

        return new ContactlessTransactionListener() {
            // Ensures the card listener hears about only the first terminal event of this
            // listener. For example, an abort seen at 0 notifies and moves the counter to 1, so a
            // later completion skips notification but still wipes its log.
            private int callCounter = 0;

            @Override
            public void onContactlessReady() {
                cardListener.onContactlessReady();
            }

            @Override
            public void onContactlessTransactionAbort(final ContactlessLog contactlessLog) {
                // Cleared first so a following tap can start MPP Lite again through processApdu.
                mContactlessStarted = false;

                if (callCounter < 1) {
                    // Abort logging happens synchronously and its result is ignored.
                    addToLog(digitizedCardId, contactlessLog, Status.UNUSED_DISCARDED);

                    cardListener.onTransactionAbort(new DisplayTransactionInfo() {

                        @Override
                        public String getDisplayableAmount() {
                            return "";
                        }

                        @Override
                        public DisplayStatus getStatus() {
                            return DisplayStatus.CANCELED;
                        }

                        @Override
                        public String getTransactionIdentifier() {
                            return "";
                        }
                    });
                }

                ++callCounter;
            }

            @Override
            public void onContactlessTransactionCompleted(final ContactlessLog contactlessLog) {
                mContactlessStarted = false;

                // Logging is done in onRun, and notification and wiping in onPostExecute; the wipe
                // comes after notifyTransactionCompleted because that method reads the log.
                mcbpAsyncTask.execute(new McbpTaskListener() {
                    @Override
                    public void onPostExecute() {
                        if (callCounter < 1) {
                            notifyTransactionCompleted(contactlessLog, cardListener);
                        }

                        ++callCounter;

                        contactlessLog.wipe();
                    }

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onRun() {
                        if (!addToLog(digitizedCardId, contactlessLog, Status.USED_FOR_CONTACTLESS)) {
                            mLogger.e("Unable to log the transaction");
                        }
                    }
                });
            }
        };
    }

    /**
     * Listener that only resets the contactless started flag.
     */
    private ContactlessTransactionListener getDummyContactlessTransactionListener() {

        // Installed by setup as the initial first-tap listener; it notifies no one and only keeps
        // mContactlessStarted accurate.
        return new ContactlessTransactionListener() {
            @Override
            public void onContactlessReady() {
                // BLANK
            }

            @Override
            public void onContactlessTransactionAbort(final ContactlessLog contactlessLog) {
                mContactlessStarted = false;
            }

            @Override
            public void onContactlessTransactionCompleted(final ContactlessLog contactlessLog) {
                mContactlessStarted = false;
            }
        };
    }

    /**
     * Informs the listener that a new transaction has been completed, and provides the information to be displayed.
     *
     * @param contactlessLog Transaction complete information.
     * @param cardListener   CardListener
     */
    private void notifyTransactionCompleted(final ContactlessLog contactlessLog, final CardListener cardListener) {
        // The displayable amount and identifier are derived from the log using this profile's
        // contactless payment data and the default crypto service.
        cardListener.onTransactionCompleted(
                UserInterfaceMcbpHelper.getDisplayableTransactionInformation(contactlessLog,
                        CryptoServiceFactory.getDefaultCryptoService(),
                        mDigitalizedCardTemplate.getDcCpMpp().getContactlessPaymentData(),
                        mDigitalizedCardTemplate.getDigitizedCardId()));
    }

    /**
     * Transaction failed notification. Without a card listener, the first tap listener is told of the abort.
     */
    private void notifyTransactionFailed(final CardListener cardListener) {
        // With a card listener the status is FAILED, whereas the abort callback in
        // createContactlessListener reports CANCELED.
        if (cardListener != null) {
            cardListener.onTransactionAbort(new DisplayTransactionInfo() {

                @Override
                public String getDisplayableAmount() {
                    return "";
                }

                @Override
                public DisplayStatus getStatus() {
                    return DisplayStatus.FAILED;
                }

                @Override
                public String getTransactionIdentifier() {
                    return "";
                }
            });
        } else {
            // A null log is passed here; the wrapper from setFirstTapListener checks for null
            // before wiping, and the dummy listener ignores the log.
            mFirstTapListener.onContactlessTransactionAbort(null);
        }
    }

    private void setup(final DigitalizedCardTemplate digitalizedCardTemplate) throws InvalidDigitizedCardProfile {
        // Case-insensitive match. Any other CVM leaves mChValidators null, so activateContactless
        // and startContactless throw InternalError until setChValidator provides a validator.
        if (digitalizedCardTemplate.getCvm().equalsIgnoreCase("DEVICE_MOBILE_PIN")) {
            setChValidator(new ChValidator[]{new PinValidator()});
        }

        // Uses the field, which holds the same template as the parameter.
        mMppLite.initialize(mDigitalizedCardTemplate.getDcCpMpp());
        mFirstTapListener = getDummyContactlessTransactionListener();
    }

    /**
     * Starts the contactless transaction (if not already ongoing).
     */
    private void startContactlessIfNeeded(final ContactlessTransactionListener listener,
            final TransactionInformation trxInfo, final boolean tapAndCdv, final boolean wipeOncCompleted,
            final boolean wipeOnError) {
        // Nothing to do if the contactless has already been started
        if (mContactlessStarted) {
            return;
        }

        // Stamps this card's id into the caller's trxInfo object, changing it.
        trxInfo.setDcId(getDigitizedCardId());

        try {
            mMppLite.startContactLessPayment(null, listener, // Credentials not provided yet
                    trxInfo, mLdeMcbpCardService, tapAndCdv, wipeOncCompleted, wipeOnError);
        } catch (InvalidInput invalidInput) {
            throw new IllegalArgumentException(invalidInput.getMessage());
        } catch (InvalidState invalidState) {
            // The InvalidState detail is replaced by a fixed message.
            throw new IllegalStateException("The MPP Lite had been already started");
        }

        // Set only after MPP Lite accepted the start; on either exception above the flag keeps its
        // value.
        mContactlessStarted = true;
    }

    @Override
    public final void activateContactless(final CardListener cardListener) throws InvalidInput {
        // Profile support is checked before the prerequisites, so an unsupported profile reports
        // ContactlessIncompatibleProfile even when other parts are missing.
        if (!isClSupported()) {
            throw new ContactlessIncompatibleProfile("Contactless is not supported");
        }

        if (mLdeMcbpCardService == null || cardListener == null || mChValidators == null
                || mChValidators[0] == null) {
            throw new InternalError("Unable to activate contactless");
        }

        // The card listener also serves as the PIN listener, so element 0 must be a PinValidator
        // or the cast below throws ClassCastException.
        this.mCardListener = cardListener;

        ((PinValidator) mChValidators[0]).setPinListener(cardListener);
    }

    @Override
    public final void activateRemotePayment(final RemotePaymentListener rpListener,
            final ExecutionEnvironment executionEnv)
            throws McbpCryptoException, InvalidInput, LdeNotInitialized, SessionKeysNotAvailable,
            DsrpIncompatibleProfile {
        if (!mRpSupported) {
            throw new DsrpIncompatibleProfile("DSRP not supported");
        }

        if (mLdeMcbpCardService == null) {
            throw new LdeNotInitialized("Lde not initialized");
        }

        // Element 0 is read below; this check covers only a null array.
        if (mChValidators == null) {
            throw new CardholderValidationNotSuccessful("Empty list of Card Holder validators");
        }

        ((PinValidator) mChValidators[0]).setPinListener(rpListener);

        // The key is taken before authentication, and LDE failures propagate as the declared
        // exceptions.
        final SessionKey suk = mLdeMcbpCardService.getNextRemotePaymentSessionKeys(getDigitizedCardId());
        final ChValidatorListener validatorListener = new ChValidatorListener() {
            @Override
            public void onSessionKeyReady(final ByteArray umdSessionKey) {
                try {
                    mLdeMcbpCardService.wipeDcSuk(getDigitizedCardId(), suk.getId());
                } catch (LdeNotInitialized | InvalidInput e) {
                    e.printStackTrace();
                }

                try {
                    mLdeMcbpCardService.insertOrUpdateTransactionCredentialStatus(mDigitizedCardId,
                            ByteArray.n(suk.getAtc()), Status.UNUSED_DISCARDED);
                } catch (InvalidInput invalidInput) {
                    invalidInput.printStackTrace();
                }

                final TransactionCredentials credentials =
                        new TransactionCredentials(umdSessionKey, suk.getSessionKeyMd(), suk.getAtc(), suk.getIdn());

                // The credentials go to MPP Lite directly rather than as a clone, unlike on the
                // contactless path.
                mMppLite.startRemotePayment(credentials, true);

                // Signalled only after MPP Lite has received the credentials.
                rpListener.onRPReady();
            }
        };

        mChValidators[0].authenticate(suk.getSessionKeyUmd(), validatorListener);
    }

    @Override
    public final CardLayoutDescription getCardLayout() {
        return mDigitalizedCardTemplate.getCld();
    }

    @Override
    public final String getCardMetadata() {
        return mDigitalizedCardTemplate.getCardMetadata();
    }

    @Override
    public final int getCvmResetTimeOut() {
        return mDigitalizedCardTemplate.getCvmResetTimeout();
    }

    @Override
    public final String getDigitizedCardId() {
        return mDigitizedCardId;
    }

    @Override
    public final int getDualTapTimeOut() {
        return mDigitalizedCardTemplate.getDualTapResetTimeout();
    }

    @Override
    public final int getMaximumPinTry() {
        return mDigitalizedCardTemplate.getMaximumPinTry();
    }

    @Override
    public final DsrpResult getTransactionRecord(final DsrpInputData dsrpInputData) {

        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public boolean isCdvEntered() {
        return mCdvEntered;
    }

    @Override
    public final boolean isClSupported() {
        return mClSupported;
    }

    public boolean isContactlessStarted() {
        return mContactlessStarted;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true unconditionally, because a constructed card has already run setup.
        return true;
    }

    @Override
    public final boolean isRpSupported() {
        return mRpSupported;
    }

    @Override
    public final int numberPaymentsLeft() {
        // Stays 0 when the LDE throws, so an error reads the same as no payments left.
        int count = 0;

        try {
            count = mLdeMcbpCardService.getSingleUseKeyCount(getDigitizedCardId());
        } catch (LdeNotInitialized | InvalidInput ldeNotInitialized) {
            ldeNotInitialized.printStackTrace();
        }

        return count;
    }

    @Override
    public final byte[] processApdu(final byte[] command) {
        // The first APDU of a tap starts MPP Lite when nothing is running. Before verification,
        // the first-tap listener and tap-and-CDV false are used. After a completed payment clears
        // mContactlessStarted while mCdvEntered stays true, a fresh full listener and tap-and-CDV
        // true are used instead.
        if (!mContactlessStarted) {
            final ContactlessTransactionListener contactlessTransactionListener =
                    (isCdvEntered()) ? createContactlessListener(mCardListener) : mFirstTapListener;
            final boolean tapAndCdv = isCdvEntered();
            final TransactionInformation trxInfo = new TransactionInformation();

            startContactlessIfNeeded(contactlessTransactionListener, trxInfo, tapAndCdv, true, true);
        }

        // The wrapped command is cleared with Utils.clearByteArray once MPP Lite has produced the
        // response.
        final ByteArray commandClone = ByteArray.q(command);
        final byte[] resp = mMppLite.processApdu(commandClone).h();

        Utils.clearByteArray(commandClone);

        return resp;
    }

    @Override
    public final void processOnDeactivated() {
        mLogger.d("processOnDeactivate received");

        // Reset first so the next field entry goes through the first-tap path until verification
        // happens again.
        mCdvEntered = false;

        try {
            // Cancel is attempted even with no running payment; an MppLiteException is treated as
            // the payment being cancelled already.
            mMppLite.cancelPayment();
        } catch (MppLiteException ex) {
            mLogger.i(ex.getMessage());
            mLogger.i("Transaction already canceled");
        }

        // Notifies only if no listener callback has already cleared the flag, which avoids a
        // failure report after a completion or abort.
        if (mContactlessStarted) {
            // There is an ongoing transaction, notify that it failed
            notifyTransactionFailed(mCardListener);

            mContactlessStarted = false;
        }
    }

    @Override
    public final void setCardMetadata(final String metadata) {
        mDigitalizedCardTemplate.setCardMetadata(metadata);
    }

    @Override
    public void setCdvEntered(boolean cdvEntered) {
        mCdvEntered = cdvEntered;
    }

    @Override
    public final void setChValidator(final ChValidator[] chValidators) {
        mChValidators = chValidators;
    }

    @Override
    public final void setFirstTapListener(final ContactlessTransactionListener cardListener) {
        // A null listener is ignored and the previous first-tap listener stays in place.
        if (cardListener == null) {
            return;
        }

        // The wrapper clears the started flag before forwarding and wipes the log afterwards, so
        // the supplied listener must not keep the log past its callback.
        mFirstTapListener = new ContactlessTransactionListener() {
            @Override
            public void onContactlessReady() {
                cardListener.onContactlessReady();
            }

            @Override
            public void onContactlessTransactionAbort(final ContactlessLog log) {
                mContactlessStarted = false;

                cardListener.onContactlessTransactionAbort(log);

                // The log can be null when notifyTransactionFailed reports an abort without a card
                // listener.
                if (log != null) {
                    log.wipe();
                }
            }

            @Override
            public void onContactlessTransactionCompleted(final ContactlessLog contactlessLog) {
                mContactlessStarted = false;

                cardListener.onContactlessTransactionCompleted(contactlessLog);

                // Unlike the abort path, there is no null check here.
                contactlessLog.wipe();
            }
        };
    }

    @Override
    public final void setPinRequestListener(final PinRequestListener pinRequestListener) {
        // The PIN request listener is handed to the LDE service, not to the cardholder validators.
        mLdeMcbpCardService.setPinRequestListener(pinRequestListener);
    }

    @Override
    public final void startContactless(final TransactionInformation trxInfo)
            throws McbpCryptoException, InvalidInput, LdeNotInitialized, SessionKeysNotAvailable {
        // The flag is set after validation and cleared again if authentication throws, so
        // processApdu can still start MPP Lite after a failed start.
        if (mLdeMcbpCardService == null || mChValidators == null || mChValidators[0] == null) {
            throw new InternalError("Unable to start contactless");
        }

        // Setting the flag before authentication makes startContactlessIfNeeded skip processApdu's
        // own start while the validator is still pending.
        mContactlessStarted = true;

        try {
            authenticateUser(trxInfo);
        } catch (RuntimeException e) {
            mContactlessStarted = false;
            throw e;
        }
    }

    @Override
    public final void stopContactLess() {
        try {
            // Cleared before the cancel so the flag stays cleared even when cancel throws
            // InvalidState; unlike processOnDeactivated, no listener is notified here.
            mContactlessStarted = false;
            mMppLite.cancelPayment();
        } catch (InvalidState invalidState) {
            invalidState.printStackTrace();
            mLogger.i("Invalid state for cancel payment");
        }
    }
}
