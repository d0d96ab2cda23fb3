/*
 * Record of one monitoring measurement: transaction id, name, optional string value and a
 * formatted creation time. toJsonString builds by hand the JSON that
 * PerformanceAnalysis.stopTransaction writes. The flexjson annotations control serialisation
 * through that library instead, exposing the getters under the keys name, time and val and leaving
 * out the transaction id and formatter.
 */
package com.sylatix.mcbp.utils.monitoring;

import flexjson.JSON;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Utility class used to encapsulate collected data.
 */
public class Sample {
    private final long mTransactionId;

    private final String mName;

    @JSON(include = false)
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Holds the creation time formatted by dateFormat, with millisecond precision and zone offset,
     * not a nanosecond counter.
     */
    private final String mNanoTime;

    private final String mValue;

    private Sample() {
        mTransactionId = 0L;
        mName = null;
        mNanoTime = null;
        mValue = null;
    }

    public Sample(long transactionId, String name, String value) {
        mTransactionId = transactionId;
        mName = name;
        mNanoTime = dateFormat.format(Calendar.getInstance().getTime());
        mValue = value;
    }

    /**
     * Used by every subclass and by recordTimeSample. The value stays null, so toJsonString omits
     * it and getVal returns null.
     */
    Sample(long transactionId, String name) {
        mTransactionId = transactionId;
        mName = name;
        mNanoTime = dateFormat.format(Calendar.getInstance().getTime());
        mValue = null;
    }

    @JSON(name="name")
    public final String getName() {
        return mName;
    }

    @JSON(name="time")
    public final String getNanoTime() {
        return mNanoTime;
    }

    @JSON(include = false)
    public final long getTransactionId() {
        return mTransactionId;
    }

    @JSON(name="val")
    public final String getVal() { return mValue; }

    /**
     * The keys here differ from the flexjson names: type, transactionId, timestamp, and value only
     * when it is non-null. For example, {"type":"Contactless
     * stopped","transactionId":"0","timestamp":"...","value":"x"}.
     */
    String toJsonString() {
        final StringBuilder result = new StringBuilder();
        result.append("{");
        result.append("\"type\":\"");
        result.append(mName);
        result.append("\",");
        result.append("\"transactionId\":\"");
        result.append(mTransactionId);
        result.append("\",");
        result.append("\"timestamp\":\"");
        result.append(mNanoTime);
        result.append("\"");
        if(mValue!=null) {
          result.append(",\"value\":\"");
          result.append(mValue);
          result.append("\"");
        }
        result.append("}");
        return result.toString();
    }
}
