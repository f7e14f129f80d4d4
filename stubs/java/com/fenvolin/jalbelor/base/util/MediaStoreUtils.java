// Stand-in for the host app's base module: writes a new entry of the system's media store.
package com.fenvolin.jalbelor.base.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class MediaStoreUtils {

    public interface IWriteCallback {
        void write(OutputStream outputStream);
    }

    public static class Images {

        public enum ImagesMimeType {
            JPEG("image/jpeg");

            final String mime;

            ImagesMimeType(String mime) {
                this.mime = mime;
            }
        }

        /** Adds an image named displayName to the album; callback writes its bytes. */
        public static Uri insert(Context context, ImagesMimeType mimeType, String title, String displayName,
                                 String description, String relativePath, IWriteCallback callback) throws IOException {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.DESCRIPTION, description);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType.mime);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no media store entry for " + displayName);
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                callback.write(out);
            }
            return uri;
        }
    }
}
