/*
 * Appends monitoring JSON text to a file on Android external storage. The constructor fixes the
 * output folder once. If storage is not mounted, the folder is null and each later write is
 * silently dropped. storeUnencrypted is the write path and passes its text straight to
 * storeOnDisk.
 */
package com.sylatix.mcbp.utils.monitoring;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AndroidDataRecorder implements DataRecorder {

    /**
     * Null when external storage was unavailable at construction; storeOnDisk checks this before
     * every write.
     */
    final File mOutputFolder;

    final String mFileName;

    public AndroidDataRecorder(String aFileName) {
        if (isExternalStorageWritable()) {
            File sdCardDirectory = Environment.getExternalStorageDirectory();

            mOutputFolder = new File(sdCardDirectory.getAbsolutePath() + "/mpsdk-monitoring");

            // mkdirs only runs when the folder is missing, and a failure is only printed. Later
            // writes then fail with an IOException, which storeOnDisk catches.
            if (!mOutputFolder.exists() && !mOutputFolder.mkdirs()) {
                System.out.println("Unable to create the monitoring folder");
            }

        } else {
            mOutputFolder = null;
            System.out.println("SD Card not available for read and write");
        }

        mFileName = aFileName;
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private void storeOnDisk(String aJsonSamples) {
        if (null == mOutputFolder) {
            return;
        }

        // The output path is the folder plus the name and ".dat", so the name "trace" gives
        // mpsdk-monitoring/trace.dat.
        File outputFile = new File(mOutputFolder, mFileName + ".dat");
        // Opened in append mode, so each call adds one JSON document and a line break after
        // earlier ones instead of overwriting them.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile, true))) {
            writer.append(aJsonSamples);
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            System.out.println("Unable to write on disk: " + e.getMessage());
        }
    }

    @Override
    public void setEncryptionKey(byte[] encryptionKey) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public void storeEncrypted(String jsonSamples) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public void storeUnencrypted(String jsonSamples) {
        storeOnDisk(jsonSamples);
    }
}
