/*
 * Decodes images from a stream, a file or a byte array at reduced size so that large pictures need
 * less memory. Each path first decodes only the bounds. It then turns the measured size and the
 * requested size into a sample factor with computeInSampleSize and decodes again with that factor.
 * decodeStream buffers its input and hands the bytes to decodeByteArray.
 */
package com.taobao.easysafe.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {
    /**
     * Takes the smaller of the two truncated size ratios, so the subsampled image stays at least
     * as large as the request in both directions. For example, 4000x3000 with a 1000x1000 request
     * gives ratios 4 and 3 and returns 3. A result of 1 or less means no subsampling.
     */
    private static int computeInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (options != null) {
            final int width = options.outWidth;
            final int height = options.outHeight;

            if (width > reqWidth || height > reqHeight) {
                final int widthRatio = (int) ((float) width / reqWidth);
                final int heightRatio = (int) ((float) height / reqHeight);
                inSampleSize = widthRatio >= heightRatio ? heightRatio : widthRatio;
            }
        }

        return inSampleSize;
    }

    /**
     * Buffers the whole stream because decodeByteArray reads the data twice, once for bounds and
     * once for pixels, and a stream cannot be rewound. The stream is not closed here; a read error
     * gives null.
     */
    public static Bitmap decodeStream(InputStream inputStream, int reqWidth, int reqHeight) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] array = null;
        try {
            byte[] buff = new byte[1024];
            int index;

            while ((index = inputStream.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, index);
            }

            array = byteArrayOutputStream.toByteArray();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }

        return BitmapDecoder.decodeByteArray(array, reqWidth, reqHeight);
    }

    public static Bitmap decodeFile(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, bitmapFactoryOptions);

        bitmapFactoryOptions.inSampleSize = computeInSampleSize(bitmapFactoryOptions, reqWidth, reqHeight);
        bitmapFactoryOptions.inJustDecodeBounds = false;

        DebugLog.info("BitmapUtils", "OPTS = " + bitmapFactoryOptions.inSampleSize);

        return BitmapFactory.decodeFile(pathName, bitmapFactoryOptions);
    }

    public static Bitmap decodeByteArray(byte[] array, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. Data that
        // cannot be decoded leaves them at -1, so the factor stays 1 and the second call returns
        // null.
        BitmapFactory.decodeByteArray(array, 0, array.length, options);

        options.inSampleSize = computeInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(array, 0, array.length, options);
    }
}
