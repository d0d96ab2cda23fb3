package com.sylatix.mcbp.card.mpplite;

import com.sylatix.mcbp.card.TransactionInformation;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.lde.services.LdeMcbpCardService;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.ContactlessPaymentData;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.DcCpMpp;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.Record;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidDigitizedCardProfile;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mcbp.utils.exceptions.lde.LdeNotInitialized;
import com.sylatix.mcbp.utils.exceptions.lde.SessionKeysNotAvailable;
import com.sylatix.mcbp.utils.exceptions.mpplite.InvalidState;
import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Tlv;
import com.sylatix.mobile_api.utils.Utils;
import com.sylatix.mobile_api.utils.tlv.ParsingException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import y4.BerTlvParser;
import y4.TlvTagHandler;

/**
 * MPP Lite: a small plain contactless kernel, not a full payment application. It answers
 * SELECT PPSE, SELECT of the card's AID, GET PROCESSING OPTIONS and READ RECORD with the card
 * profile's data, and GENERATE AC with a cryptogram computed from the transaction's session keys
 * (an AES CBC-MAC with each of the UMD and MD keys over the terminal's data and the ATC, the two
 * MACs XORed). It does no card risk management, no CDA and no remote payment cryptograms. A
 * transaction ends through the listener: completed once the cryptogram is given, aborted when
 * cancelled or when no session key can be had.
 */
public final class MppLite {

    private static final ByteArray PPSE_NAME = ByteArray.q("2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII));

    private static final short SW_OK = (short) 0x9000;
    private static final short SW_WRONG_LENGTH = 0x6700;
    private static final short SW_CONDITIONS_NOT_SATISFIED = 0x6985;
    private static final short SW_FILE_NOT_FOUND = 0x6A82;
    private static final short SW_RECORD_NOT_FOUND = 0x6A83;
    private static final short SW_INS_NOT_SUPPORTED = 0x6D00;
    private static final short SW_UNKNOWN = 0x6F00;

    private static final byte INS_SELECT = (byte) 0xA4;
    private static final byte INS_GPO = (byte) 0xA8;
    private static final byte INS_READ_RECORD = (byte) 0xB2;
    private static final byte INS_GENERATE_AC = (byte) 0xAE;

    private static final byte CID_AAC = 0x00;
    private static final byte CID_ARQC = (byte) 0x80;

    /**
     * IDLE: no payment; STARTED: waiting for a SELECT; SELECTED: the card's AID is selected;
     * INITIATED: GET PROCESSING OPTIONS answered; REMOTE_PAYMENT: holding a remote payment's
     * credentials.
     */
    private enum State {
        IDLE, STARTED, SELECTED, INITIATED, REMOTE_PAYMENT
    }

    private State mState = State.IDLE;
    private ContactlessPaymentData mProfile;
    private ByteArray mCdol1;
    private TransactionCredentials mCredentials;
    private ContactlessTransactionListener mListener;
    private TransactionInformation mTrxInfo;
    private LdeMcbpCardService mLdeMcbpCardService;
    private boolean mTapAndCdv;
    private boolean mWipeOnCompleted;
    private boolean mWipeOnError;

    /**
     * Takes the card profile the kernel answers with; the CDOL1 (8C) found in its records tells
     * where the amount, currency and date are in the terminal's GENERATE AC data.
     *
     * @throws InvalidDigitizedCardProfile if a record is not valid BER-TLV
     */
    public void initialize(final DcCpMpp dcCpMpp) throws InvalidDigitizedCardProfile {
        mProfile = dcCpMpp.getContactlessPaymentData();

        try {
            mCdol1 = findCdol1();
        } catch (ParsingException | IllegalArgumentException e) {
            throw new InvalidDigitizedCardProfile("Invalid card profile record: " + e.getMessage());
        }
    }

    /**
     * Starts a contactless transaction; the kernel then answers the terminal's commands.
     *
     * @param credentials     the transaction's keys; when null, the next contactless session key of
     *                        the card is taken from the LDE at the cryptogram
     * @param listener        told when the transaction completes or aborts
     * @param trxInfo         the transaction, naming the card (its digitized card id)
     * @param ldeService      the card's LDE service, where the keys are taken from
     * @param tapAndCdv       whether the cardholder has been verified; if not, the cryptogram is a
     *                        decline (AAC)
     * @param wipeOnCompleted whether the credentials are wiped once the transaction completed
     * @param wipeOnError     whether the credentials are wiped when the transaction aborts
     * @throws InvalidInput  declared for the callers of the full kernel; not thrown here
     * @throws InvalidState  if a payment is already running
     */
    public void startContactLessPayment(final TransactionCredentials credentials,
            final ContactlessTransactionListener listener, final TransactionInformation trxInfo,
            final LdeMcbpCardService ldeService, final boolean tapAndCdv, final boolean wipeOnCompleted,
            final boolean wipeOnError) throws InvalidInput {
        if (mState != State.IDLE) {
            throw new InvalidState("A payment is already running");
        }

        mCredentials = credentials;
        mListener = listener;
        mTrxInfo = trxInfo;
        mLdeMcbpCardService = ldeService;
        mTapAndCdv = tapAndCdv;
        mWipeOnCompleted = wipeOnCompleted;
        mWipeOnError = wipeOnError;
        mState = State.STARTED;

        listener.onContactlessReady();
    }

    /**
     * Keeps the credentials of a remote payment until the payment is cancelled.
     *
     * @param credentials the remote payment's keys
     * @param wipeOnCancel whether cancelling the payment wipes the credentials
     * @throws InvalidState if a payment is already running
     */
    public void startRemotePayment(final TransactionCredentials credentials, final boolean wipeOnCancel) {
        if (mState != State.IDLE) {
            throw new InvalidState("A payment is already running");
        }

        mCredentials = credentials;
        mWipeOnError = wipeOnCancel;
        mState = State.REMOTE_PAYMENT;
    }

    /**
     * Ends the running payment; a contactless one is reported to its listener as aborted.
     *
     * @throws InvalidState if no payment is running
     */
    public void cancelPayment() {
        if (mState == State.IDLE) {
            throw new InvalidState("No payment to cancel");
        }

        if (mState == State.REMOTE_PAYMENT) {
            if (mWipeOnError) {
                mCredentials.wipe();
            }
            mCredentials = null;
            mState = State.IDLE;
            return;
        }

        abort();
    }

    /**
     * Answers a command APDU of the terminal.
     *
     * @param command the command APDU
     * @return the response APDU, data followed by the status word
     */
    public ByteArray processApdu(final ByteArray command) {
        final byte[] apdu = command.h();

        if (apdu.length < 4) {
            return status(SW_WRONG_LENGTH);
        }

        byte[] data = new byte[0];

        if (apdu.length > 5) {
            final int lc = apdu[4] & 0xFF;

            if (5 + lc > apdu.length) {
                return status(SW_WRONG_LENGTH);
            }
            data = Utils.copyArrayRange(apdu, 5, 5 + lc);
        }

        final byte ins = apdu[1];

        if (ins != INS_SELECT && ins != INS_GPO && ins != INS_READ_RECORD && ins != INS_GENERATE_AC) {
            return status(SW_INS_NOT_SUPPORTED);
        }

        if (mState == State.IDLE || mState == State.REMOTE_PAYMENT
                || (ins == INS_GPO && mState != State.SELECTED)
                || (ins != INS_SELECT && ins != INS_GPO && mState != State.INITIATED)) {
            PerformanceAnalysis.badState(mState + " for C-APDU " + command.v());

            return status(SW_CONDITIONS_NOT_SATISFIED);
        }

        switch (ins) {
            case INS_SELECT:
                return select(data);
            case INS_GPO:
                mState = State.INITIATED;

                return answer(ByteArray.o(mProfile.gpoResponse).h());
            case INS_READ_RECORD:
                return readRecord(apdu[2] & 0xFF, (apdu[3] & 0xFF) >> 3);
            default:
                return generateAc(apdu[2], data);
        }
    }

    private ByteArray select(final byte[] name) {
        if (Arrays.equals(name, PPSE_NAME.h())) {
            mState = State.STARTED;

            return answer(ByteArray.o(mProfile.ppseFci).h());
        }

        if (Arrays.equals(name, ByteArray.o(mProfile.aid).h())) {
            mState = State.SELECTED;

            return answer(ByteArray.o(mProfile.paymentFci).h());
        }

        return status(SW_FILE_NOT_FOUND);
    }

    private ByteArray readRecord(final int recordNumber, final int sfi) {
        if (mProfile.records != null) {
            for (final Record record : mProfile.records) {
                if (record.sfi == sfi && record.recordNumber == recordNumber) {
                    return answer(ByteArray.o(record.recordValue).h());
                }
            }
        }

        return status(SW_RECORD_NOT_FOUND);
    }

    /**
     * GENERATE AC: answers the cryptogram information data, the ATC, the application cryptogram
     * and the profile's issuer application data, and ends the transaction as completed.
     */
    private ByteArray generateAc(final byte p1, final byte[] terminalData) {
        if (mCredentials == null && !takeSessionKey()) {
            abort();

            return status(SW_CONDITIONS_NOT_SATISFIED);
        }

        final byte[] atc = mCredentials.getAtc().h();
        final byte[] mac;

        try {
            final byte[] macInput = concat(terminalData, atc);
            mac = xor(mac(mCredentials.getUmdSessionKey().h(), macInput),
                    mac(mCredentials.getMdSessionKey().h(), macInput));
        } catch (GeneralSecurityException e) {
            PerformanceAnalysis.recordSample("MppLite cryptogram error", e.getMessage());
            abort();

            return status(SW_UNKNOWN);
        }

        // The terminal asks for an AAC (00), a TC (40) or an ARQC (80) in P1; this card goes
        // online (ARQC) unless asked to decline or the cardholder has not been verified.
        final byte cid = (!mTapAndCdv || (p1 & 0xC0) == 0) ? CID_AAC : CID_ARQC;
        final ByteArray response = ByteArray.q(Tlv.create(new byte[]{0x77}, concat(
                Tlv.create(new byte[]{(byte) 0x9F, 0x27}, new byte[]{cid}),
                Tlv.create(new byte[]{(byte) 0x9F, 0x36}, atc),
                Tlv.create(new byte[]{(byte) 0x9F, 0x26}, mac),
                mProfile.issuerApplicationData == null ? new byte[0]
                        : Tlv.create(new byte[]{(byte) 0x9F, 0x10},
                                ByteArray.o(mProfile.issuerApplicationData).h()))));
        final ContactlessLog log = new ContactlessLog(fromCdol1(terminalData, 0x9F02),
                fromCdol1(terminalData, 0x5F2A), fromCdol1(terminalData, 0x9A), ByteArray.q(atc),
                ByteArray.q(mac));
        final ContactlessTransactionListener listener = mListener;

        end(mWipeOnCompleted);
        listener.onContactlessTransactionCompleted(log);

        return answer(response.h());
    }

    /**
     * Takes the card's next contactless session key from the LDE and wipes it there, so it is used
     * once only.
     *
     * @return whether a key could be had
     */
    private boolean takeSessionKey() {
        final String dcId = mTrxInfo.getDcId();
        final SessionKey suk;

        try {
            suk = mLdeMcbpCardService.getNextContactlessSessionKeys(dcId);
        } catch (InvalidInput | SessionKeysNotAvailable | McbpCryptoException | LdeNotInitialized e) {
            PerformanceAnalysis.recordSample("MppLite SUK extraction error", e.getMessage());

            return false;
        }

        try {
            mLdeMcbpCardService.wipeDcSuk(dcId, suk.getId());
        } catch (LdeNotInitialized | InvalidInput e) {
            PerformanceAnalysis.recordSample("MppLite SUK wiping error", e.getMessage());
        }

        PerformanceAnalysis.setLastAtc(suk.getAtc());
        mCredentials = new TransactionCredentials(suk.getSessionKeyUmd(), suk.getSessionKeyMd(), suk.getAtc(),
                suk.getIdn());

        return true;
    }

    /**
     * Ends the contactless transaction as aborted.
     */
    private void abort() {
        final ContactlessLog log = new ContactlessLog(null, null, null,
                mCredentials == null ? null : ByteArray.n(mCredentials.getAtc()), null);
        final ContactlessTransactionListener listener = mListener;

        end(mWipeOnError);
        listener.onContactlessTransactionAbort(log);
    }

    private void end(final boolean wipe) {
        if (wipe && mCredentials != null) {
            mCredentials.wipe();
        }

        mCredentials = null;
        mListener = null;
        mTrxInfo = null;
        mLdeMcbpCardService = null;
        mState = State.IDLE;
    }

    /**
     * @return the CDOL1 (8C) of the first record holding one, or null
     */
    private ByteArray findCdol1() throws ParsingException {
        final ByteArray[] cdol1 = new ByteArray[1];

        if (mProfile.records == null) {
            return null;
        }

        for (final Record record : mProfile.records) {
            final byte[] value = ByteArray.o(record.recordValue).h();

            BerTlvParser.parseTlv(value, 0, value.length, new TlvTagHandler() {
                @Override
                public void parseTag(byte tag, int dataLen, byte[] data, int dataOffset) throws ParsingException {
                    if (tag == 0x70) {
                        BerTlvParser.parseTlv(data, dataOffset, dataLen, this);
                    } else if (tag == (byte) 0x8C && cdol1[0] == null) {
                        cdol1[0] = ByteArray.q(Utils.copyArrayRange(data, dataOffset, dataOffset + dataLen));
                    }
                }

                @Override
                public void parseTag(short tag, int dataLen, byte[] data, int dataOffset) {
                }
            });
        }

        return cdol1[0];
    }

    /**
     * @return the value the terminal sent for the tag, found through the CDOL1 (tags and lengths in
     * the order of the data), or null when the CDOL1 does not name the tag
     */
    private ByteArray fromCdol1(final byte[] terminalData, final int wantedTag) {
        if (mCdol1 == null) {
            return null;
        }

        final byte[] dol = mCdol1.h();
        int position = 0;
        int offset = 0;

        while (position + 1 < dol.length) {
            int tag = dol[position++] & 0xFF;

            if ((tag & 0x1F) == 0x1F) {
                tag = (tag << 8) | (dol[position++] & 0xFF);
            }

            final int length = dol[position++] & 0xFF;

            if (tag == wantedTag) {
                return offset + length <= terminalData.length
                        ? ByteArray.q(Utils.copyArrayRange(terminalData, offset, offset + length)) : null;
            }

            offset += length;
        }

        return null;
    }

    /**
     * AES CBC-MAC (zero IV) of the data padded as ISO/IEC 9797-1 method 2; its first eight bytes.
     */
    private static byte[] mac(final byte[] key, final byte[] data) throws GeneralSecurityException {
        final byte[] padded = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        padded[data.length] = (byte) 0x80;

        final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));

        final byte[] encrypted = cipher.doFinal(padded);

        return Utils.copyArrayRange(encrypted, encrypted.length - 16, encrypted.length - 8);
    }

    private static byte[] xor(final byte[] first, final byte[] second) {
        final byte[] out = new byte[first.length];

        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (first[i] ^ second[i]);
        }

        return out;
    }

    private static byte[] concat(final byte[]... parts) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        for (final byte[] part : parts) {
            out.write(part, 0, part.length);
        }

        return out.toByteArray();
    }

    private static ByteArray answer(final byte[] data) {
        return ByteArray.q(concat(data, ByteArray.p(SW_OK).h()));
    }

    private static ByteArray status(final short sw) {
        return ByteArray.p(sw);
    }
}
