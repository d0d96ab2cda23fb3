/*
 * Collects monitoring samples for the current transaction in static state and, on stop, hands them
 * to a data recorder as one JSON document. Every record method goes through instoreSample, which
 * appends to sSamples. When EMV transfer is enabled, it also groups the sample into
 * TransferEmvData batches keyed by card id and ATC. startNewTransaction, setCurrentCardId,
 * setLastAtc and setLastResult set the context used by samples and batches created afterwards, so
 * they should be called before recording. popLastSamples drains the batches; stopTransaction
 * drains sSamples.
 */
package com.sylatix.mcbp.utils.monitoring;

import com.sylatix.mcbp.card.TransactionInformation;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.TransferEmvData;
import com.sylatix.mcbp.utils.task.McbpTaskFactory;
import com.sylatix.mcbp.utils.task.McbpTaskListener;
import com.sylatix.mobile_api.bytes.ByteArray;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * MPP Lite Performance Analysis.
 * <p>
 * This class allows the measurement of the time spent on some different internal tasks.
 */
public enum PerformanceAnalysis {
  INSTANCE;

  @SuppressWarnings("FieldCanBeLocal")
  public static int RESERVED_BUFFER_CAPACITY = 1000;

  /**
   * Millisecond timestamp from startNewTransaction, 0 until the first call, and copied into each
   * new sample.
   */
  private static long lastTransactionId = 0;

  private static List<Sample> sSamples = new ArrayList<>(RESERVED_BUFFER_CAPACITY);

  private static DataRecorder sDataRecorder = null;

  private static final String DEFAULT_CARD_ID = "0";
  private static String currentCardId = DEFAULT_CARD_ID;

  private static Integer lastAtc = null;
  private static final String DEFAULT_RESULT = "?";
  private static String lastResult = DEFAULT_RESULT;

  /**
   * When false, samples go only to sSamples and no TransferEmvData batches are built.
   */
  private static boolean needTransferEmv = false;

  /**
   * Batches waiting for popLastSamples; only the newest one can receive further samples.
   */
  private static List<TransferEmvData> prevSamples = new ArrayList<>(RESERVED_BUFFER_CAPACITY);

  public static void badState(String status) {
    recordSample("Bad MppLite state", status);
  }

  static synchronized private void captureSample(Sample sample) {
    // Reuses the newest batch only if it matches the current card id and ATC; a null card id or
    // ATC skips that comparison. For example, after setLastAtc changes the ATC from 5 to 6, the
    // next sample opens a new batch.
    TransferEmvData lastSamples = !prevSamples.isEmpty() ? prevSamples.get(prevSamples.size() - 1) : null;
    if (lastSamples != null) {
      if (currentCardId != null && !currentCardId.equals(lastSamples.digitizedCardId)) lastSamples = null;
      else if (lastAtc != null && !lastAtc.equals(lastSamples.ATC)) lastSamples = null;
    }
    if (lastSamples != null) {
      lastSamples.emvRawLogs.add(new SampleWrapper(sample));
    } else {
      // A new batch takes the transaction id, the current time with milliseconds and zone offset,
      // the ATC, the last result and the sample that opened it.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
      lastSamples = new TransferEmvData(currentCardId).withTrnId(lastTransactionId).withTrnDate(df.format(Calendar.getInstance().getTime())).withATC(lastAtc).withStatus(lastResult).withEmvLogs(sample);
      prevSamples.add(lastSamples);
    }
  }

  public static void contactlessFailed(TransactionInformation trnInfo, String error) {
    recordSample("Contactless failed", "error=" + error);
  }

  public static void contactlessStopped(String errDescription) {
    // Stopping flushes everything collected so far, including this sample, to the recorder.
    recordSample("Contactless stopped", errDescription);
    stopTransaction();
  }

  synchronized public static Integer getLastAtc() {
    return lastAtc;
  }

  /**
   * Single entry point for every record method. It is synchronised on the class, so the list
   * append and the batch update happen together.
   */
  synchronized public static void instoreSample(Sample sample) {
    sSamples.add(sample);
    if (needTransferEmv) {
      captureSample(sample);
    }
  }

  /**
   * Retrieve and clear the data that was collected for monitoring
   */
  synchronized static public List<TransferEmvData> popLastSamples() {
    // Returns a copy and clears the internal list, so each batch is handed out once. Returns an
    // empty list when nothing was captured.
    List<TransferEmvData> res = new ArrayList<>();
    if (prevSamples != null && !prevSamples.isEmpty()) {
      res.addAll(prevSamples);
      prevSamples.clear();
    }
    return res;
  }

  public static void recordSample(String name, String value) {
    instoreSample(new Sample(lastTransactionId, name, value));
  }

  public static void recordSample(String name, ByteArray value) {
    instoreSample(new Sample(lastTransactionId, name, value.v()));
  }

  public static void recordTimeSample(String sampleName) {
    // Records a name with no value, so only the creation timestamp carries information.
    instoreSample(new Sample(lastTransactionId, sampleName));
  }

  synchronized public static void setCurrentCardId(String digitizedCardId) {
    currentCardId = digitizedCardId;
  }

  public static void setDataRecorder(DataRecorder dataRecorder) {
    sDataRecorder = dataRecorder;
  }

  synchronized static public void setLastAtc(ByteArray atc) {
    // Parses the value's v() text as hexadecimal, so "001A" becomes 26. Non-hex text throws
    // NumberFormatException.
    lastAtc = Integer.parseInt(atc.v(), 16);
  }

  synchronized public static void setLastResult(String lastResult) {
    PerformanceAnalysis.lastResult = lastResult;
  }

  synchronized public static void startNewTransaction() {
    // Transaction ids are wall-clock milliseconds at the moment of the call.
    lastTransactionId = System.currentTimeMillis();
  }

  synchronized public static void stopTransaction() {
    // Without a recorder, the samples are simply discarded by the final clear.
    if (sDataRecorder != null) {
      final StringBuilder jsonSamples = new StringBuilder();

      jsonSamples.append("{");
      jsonSamples.append("\"samples\":");
      // Builds {"samples":[s1,s2,...]} by joining each sample's toJsonString with commas, or
      // {"samples":[]} when the list is empty.
      if (sSamples.size() > 0) {
        jsonSamples.append("[");
        jsonSamples.append(sSamples.get(0).toJsonString());

        for (int i = 1; i < sSamples.size(); i++) {
          jsonSamples.append(",");
          jsonSamples.append(sSamples.get(i).toJsonString());
        }

        jsonSamples.append("]");
      } else {
        jsonSamples.append("[]");
      }

      jsonSamples.append("}");

      // The text is captured before clearing, so the task writes a fixed snapshot.
      final String dataToBeRecorded = jsonSamples.toString();
      sSamples.clear();

      // Write the collected samples from an asynchronous task
      McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
        @Override
        public void onPreExecute() {}

        @Override
        public void onRun() {
          sDataRecorder.storeUnencrypted(dataToBeRecorded);
        }

        @Override
        public void onPostExecute() {}
      });

    }
    sSamples.clear();
  }

  synchronized static public void setNeedTransferEmv(boolean needTrnsfer) {
    // Affects only samples recorded afterwards; earlier samples are not added to batches later.
    needTransferEmv = needTrnsfer;
  }
}
