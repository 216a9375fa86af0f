/*
 * File and stream helpers for font loading: copying a raw resource or a stream into a file,
 * reserving a fresh file in the cache directory, and mapping a content URI into a read-only
 * buffer. Failures in these helpers come back as false or null rather than as exceptions.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.support.v4.media.b_2;
import android.util.Log;

import androidx.appcompat.widget.b0_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {
   /**
    * Ignores null and swallows an IOException from close, so it can sit in finally blocks without
    * hiding an earlier error.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
         }
      }

   }

   /**
    * The input is closed in finally whether or not the copy succeeded; if openRawResource throws,
    * inputStream is still null and closeQuietly skips it.
    */
   public static boolean copyRawResourceToFile(File destination, Resources resources, int resId) {
      InputStream inputStream = null;

      boolean copied;
      try {
         inputStream = resources.openRawResource(resId);
         copied = copyStreamToFile(destination, inputStream);
      } finally {
         closeQuietly(inputStream);
      }

      return copied;
   }

   /**
    * Returns true once read reaches end of stream, and false on any IOException, which is logged.
    * The destination is truncated, not appended to. The stream is not closed here, so the caller
    * must close it.
    */
   public static boolean copyStreamToFile(File destination, InputStream stream) {
      // Disk writes are allowed on this thread during the copy, and the finally block restores the
      // earlier policy on every exit, the true return included.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
      FileOutputStream output = null;

      try {
         output = new FileOutputStream(destination, false);
         byte[] buffer = new byte[1024];

         while(true) {
            int length = stream.read(buffer);
            if (length == -1) {
               return true;
            }

            output.write(buffer, 0, length);
         }
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         closeQuietly(output);
         StrictMode.setThreadPolicy(oldPolicy);
      }
   }

   /**
    * Returns a newly created empty file in the cache dir, or null when there is no cache dir or no
    * name could be claimed.
    */
   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      }

      // The prefix ends with pid and tid, for example 1234-5678- for pid 1234 and tid 5678, so
      // different threads and processes try different names.
      StringBuilder builder = b_2.e(".font");
      builder.append(Process.myPid());
      builder.append("-");
      builder.append(Process.myTid());
      builder.append("-");
      String prefix = builder.toString();

      // Up to 100 names are tried, each built from the prefix and index i. createNewFile returns
      // false when a name exists, so the loop moves on, and after 100 misses null is returned.
      for(int i = 0; i < 100; ++i) {
         File file = new File(cacheDir, b0_2.h(prefix, i));

         try {
            if (file.createNewFile()) {
               return file;
            }
         } catch (IOException e) {
            // try the next file name
         }
      }

      return null;
   }

   /**
    * Maps the whole file behind uri read-only. Returns null when the resolver gives no descriptor
    * or when any IOException occurs, a missing file included.
    */
   public static ByteBuffer mapFontUriToBuffer(Context context, Uri uri) {
      ContentResolver resolver = context.getContentResolver();

      try (ParcelFileDescriptor parcelFileDescriptor = ContentResolverCompat.openFileDescriptor(resolver, uri, "r", (CancellationSignal)null)) {
         if (parcelFileDescriptor == null) {
            return null;
         }

         try (FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = inputStream.getChannel();
            long size = fileChannel.size();
            // The mapping stays valid after try-with-resources closes the stream and the
            // descriptor.
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   public static final class ContentResolverCompat {
      /**
       * The descriptor is returned open, and closing it is up to the caller.
       */
      public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
         return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
      }
   }
}
