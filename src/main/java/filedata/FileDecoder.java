/*
 * Glide decoder from File to File that passes the file through unchanged. handles accepts every
 * input, and decode wraps the same File in a FileResource, ignoring width, height and options.
 */
package filedata;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public class FileDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        // Always true, so this decoder is offered every File, whatever the options.
        return true;
    }
}
