/*
 * Builds the remote-management action that transfers EMV transaction logs for a card, holding them
 * in an Entity that is serialised to JSON for the service request. The JSON can be sent as is,
 * deflated into a packed string, or shrunk by getConstrainedData to fit a size limit. That
 * shrinking overwrites the entity in place, so later calls see the reduced logs. maskFdiData is a
 * separate static helper that rewrites a nested BER-TLV record with card data zeroed, and
 * setUserValues edits only the newest log entry.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils;
import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceResponse;
import com.sylatix.mcbp.utils.monitoring.SampleWrapper;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Tlv;
import com.sylatix.mobile_api.utils.Utils;
import com.sylatix.mobile_api.utils.tlv.ParsingException;

import flexjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

import y4.BerTlvParser;
import y4.TlvTagHandler;

public class TransferEmvLogAction extends MpaActionBase {
    private final Entity mEntity;

    /**
     * Parses data as one-byte top-level tags whose values are themselves TLV lists and zeroes
     * sensitive inner values. It then rebuilds a single TLV under the first top-level tag and
     * appends the input's final two bytes.
     */
    public static byte[] maskFdiData(byte[] data) throws ParsingException {
        final byte[][] trailingBytes = new byte[1][1];
        final Map<String, ByteArray> result = new LinkedHashMap<>();
        final List<String> topTags = new ArrayList<>();

        // Saved before parsing because the rebuilt record keeps nothing else from outside the
        // inner tags; for a 20-byte input these are bytes 18 and 19.
        trailingBytes[0] = data.length > 2 ? Utils.copyArrayRange(data, data.length - 2, data.length) : null;

        BerTlvParser.parseTlv(data, 0, data.length, new TlvTagHandler() {
            @Override
            public void parseTag(byte tag, int dataLen, byte[] tagBytes, int dataOffset) throws ParsingException {
                // Every top-level one-byte tag is recorded, but only the first is used when
                // rebuilding.
                topTags.add(ByteArray.l(tag).v());
                byte[] data = Utils.copyArrayRange(tagBytes, dataOffset, dataLen + dataOffset);
                // Inner tags from all top-level entries go into one shared map keyed by tag, so a
                // repeated tag overwrites the earlier value while keeping its first position in
                // insertion order.
                BerTlvParser.parseTlv(data, 0, data.length, new TlvTagHandler() {
                    @Override
                    public void parseTag(byte tag1, int dataLen1, byte[] tagBytes1, int dataOffset1) throws ParsingException {
                        byte[] data1 = Utils.copyArrayRange(tagBytes1, dataOffset1, dataLen1 + dataOffset1);
                        // For an 8-byte 0x5A value, bytes 0 to 5 become zero and bytes 6 and 7
                        // stay.
                        if (0x5a == tag1) {
                            // PAN masked, last two bytes kept
                            Arrays.fill(data1, 0, data1.length - 2, (byte) 0);
                        } else if (0x57 == tag1 || 0x56 == tag1) {
                            // Track data cleared
                            Arrays.fill(data1, 0, data1.length, (byte) 0);
                        }
                        result.put(ByteArray.l(tag1).v(), ByteArray.q(data1));
                    }

                    @Override
                    public void parseTag(short tag1, int dataLen1, byte[] tagBytes1, int dataOffset1) throws ParsingException {
                        byte[] data1 = Utils.copyArrayRange(tagBytes1, dataOffset1, dataLen1 + dataOffset1);
                        if ((short) 0x9f6b == tag1) {
                            // Track data cleared
                            Arrays.fill(data1, 0, data1.length, (byte) 0);
                        }
                        result.put(ByteArray.p(tag1).v(), ByteArray.q(data1));
                    }
                });
            }

            // Top-level two-byte tags are skipped, so their contents never reach the output.
            @Override
            public void parseTag(short tag, int dataLen, byte[] tagBytes, int dataOffset) throws ParsingException {
            }
        });

        byte[] outData = null;

        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ByteArrayOutputStream tempArray = new ByteArrayOutputStream();
            // Re-encodes each masked inner value in the map's insertion order.
            for (String key : result.keySet()) {
                byteArrayOutputStream.write(Tlv.create(ByteArray.o(key), result.get(key)).h());
            }
            // Wraps the concatenated inner TLVs under the first recorded top-level tag.
            tempArray.write(com.sylatix.mobile_api.utils.Tlv.create(ByteArray.o(topTags.get(0)).h(), byteArrayOutputStream.toByteArray()));

            // Append the trailing bytes
            tempArray.write(trailingBytes[0]);

            outData = tempArray.toByteArray();
        } catch (IOException e) {
            // On a write failure outData stays null and null is returned.
            e.printStackTrace();
        }

        return outData;
    }

    /**
     * Builds the full service response only to measure its JSON length. The returned string is the
     * entity JSON alone, or a cut-down version when the size check fails.
     */
    public String getConstrainedData(int constrainedValue) {
        final String mData = toJson(mEntity);
        final ServiceResponse response = new ServiceResponse();
        response.setServiceData(mData);
        response.setServiceResponseCode("OK");
        response.setServiceRequestId("99a8abfd933c4444a8dcb6dbc05a5d72");
        response.setServiceId(getServiceTag().name());
        response.setMpaHasActions(false);

        int currentLength = response.toJsonString().length();
        // Doubling the length and adding 300 sets the margin against the limit: a 1,000-character
        // response gives 2,300, so any limit of 2,300 or less triggers truncation.
        if (currentLength * 2 + 300 >= constrainedValue) {
            if (mEntity.emvData.length > 0) {
                // Keeps only the first log entry and replaces its text fields with placeholders;
                // because this changes mEntity, getServiceData afterwards also returns the reduced
                // data.
                mEntity.emvData = Arrays.copyOf(mEntity.emvData, 1);
                mEntity.emvData[0].acquirerName = "FAIL";
                mEntity.emvData[0].merchantName = "FAIL";
                mEntity.emvData[0].terminalNumber = "0";
                mEntity.emvData[0].trnDesc = "FAIL";
                // The raw log list is cut to its first sample, which is renamed and carries the
                // measured length as its value.
                if (mEntity.emvData[0].emvRawLogs != null && mEntity.emvData[0].emvRawLogs.size() > 0) {
                    SampleWrapper[] tmp = new SampleWrapper[mEntity.emvData[0].emvRawLogs.size()];
                    tmp[0] = mEntity.emvData[0].emvRawLogs.get(0);
                    mEntity.emvData[0].emvRawLogs.clear();
                    tmp[0].name = "LOG";
                    tmp[0].val = "Too many data:" + currentLength;
                    mEntity.emvData[0].emvRawLogs.add(tmp[0]);
                }
                return toJson(mEntity);
            } else {
                // With no entries there is nothing to keep, so an empty JSON object is returned.
                return "{}";
            }
        }

        return mData;
    }

    /**
     * Rebuilds the entity from JSON using the EMV_DATA and IDX keys.
     */
    public TransferEmvLogAction(String data) {
        mEntity = (Entity) fromJson(Entity.class, data);
    }

    /**
     * Copies the list into an array, so later changes to the list do not reach the entity.
     */
    public TransferEmvLogAction(int idx, List<TransferEmvData> data) {
        mEntity = new Entity();
        mEntity.id = idx;
        mEntity.emvData = data.toArray(new TransferEmvData[0]);
    }

    @Override
    public String getEntityId() {
        return Integer.toString(mEntity.id);
    }

    @Override
    public String getEntityType() {
        return "CARD";
    }

    /**
     * Deflates the UTF-8 entity JSON and returns the compressed bytes in ByteArray's string form;
     * an I/O error leaves whatever out already held.
     */
    public String getPackedData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream def = new DeflaterOutputStream(out);

            def.write(getServiceData().getBytes(Charset.forName("utf8")));
            // close() finishes the stream, flushing the compressed bytes into the buffer, and
            // releases the deflater, so out holds the whole stream by then.
            def.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ByteArray.q(out.toByteArray()).v();
    }

    @Override
    public String getServiceData() {
        return toJson(mEntity);
    }

    @Override
    public ServiceRequestUtils.ServiceRequestEnum getServiceTag() {
        return ServiceRequestUtils.ServiceRequestEnum.TRANSFEREMVLOG;
    }

    /**
     * Only the last log entry receives the values; a null or empty log array leaves the entity
     * unchanged.
     */
    public void setUserValues(String acquirerName, String merchantName, String terminalNumber, String trnDesc) {
        if ((mEntity.emvData != null) && (mEntity.emvData.length > 0)) {
            mEntity.emvData[mEntity.emvData.length - 1].withAcquirerName(acquirerName).withMerchantName(merchantName).withTerminalNumber(terminalNumber).withTrnDesc(trnDesc);
        }
    }

    /**
     * Serialised form of the action; the JSON annotations fix the keys EMV_DATA and IDX.
     */
    public static class Entity {
        @JSON(name = "EMV_DATA")
        public TransferEmvData[] emvData;
        @JSON(name = "IDX")
        public int id;

        public Entity() {
        }
    }
}
