// A small stand-in for com.yalantis.ucrop.UCropActivity (the uCrop library, which no registry
// serves), written for this project: it writes the largest centred part of the source image with
// the requested aspect ratio (the whole image when none is asked) as a JPEG to the output uri and
// returns at once, with no interactive crop frame.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final String EXTRA = "com.yalantis.ucrop.";
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri outputUri = intent.getParcelableExtra(EXTRA + "OutputUri");
        try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
            Bitmap cropped = crop(decode(intent.getParcelableExtra(EXTRA + "InputUri")),
                    intent.getFloatExtra(EXTRA + "AspectRatioX", 0f), intent.getFloatExtra(EXTRA + "AspectRatioY", 0f));
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", outputUri));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }

    /** Decodes the image sampled down to at most MAX_SIDE and turned upright by its EXIF tag. */
    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + uri);
        }
        int degrees = 0;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (Exception ignored) {
            // No readable EXIF data: the image stays as decoded.
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest centred part of the image with the ratio x:y; the whole image without a ratio. */
    private static Bitmap crop(Bitmap source, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = Math.round(width * ratioY / ratioX);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
    }
}
