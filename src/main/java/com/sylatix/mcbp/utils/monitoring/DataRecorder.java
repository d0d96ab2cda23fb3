/*
 * Sink for serialised monitoring samples, with an encrypted and a plain storage path.
 */
package com.sylatix.mcbp.utils.monitoring;

public interface DataRecorder {
  void setEncryptionKey(byte[] aEncryptionKey);
  void storeEncrypted(String aJsonSamples);
  void storeUnencrypted(String aJsonSamples);
}
