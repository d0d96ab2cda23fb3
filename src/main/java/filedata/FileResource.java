/*
 * Lets a File serve as a Glide Resource through SimpleResource, which holds the given object.
 */
package filedata;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {

    public FileResource(File file) {
        super(file);
    }
}
