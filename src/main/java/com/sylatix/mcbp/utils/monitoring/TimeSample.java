/*
 * Sample that carries a long value and serialises as a TIME record, with the number quoted in the
 * JSON, as in "value":"120".
 */
package com.sylatix.mcbp.utils.monitoring;

class TimeSample extends Sample {
    private final long mValue;

    TimeSample(long transactionId, String name, long value) {
        super(transactionId, name);
        mValue = value;
    }

    /**
     * Lets IntervalSample reuse the stored number in its own JSON.
     */
    protected final long getValue() {
        return mValue;
    }

    @Override
    String toJsonString() {
        return "{" +
                "\"measurementType\":\"TIME\"," +
                "\"transactionId\":\"" +
                super.getTransactionId() +
                "\"," +
                "\"name\":\"" +
                super.getName() +
                "\"," +
                "\"value\":\"" +
                mValue +
                "\"" +
                "}";
    }
}
