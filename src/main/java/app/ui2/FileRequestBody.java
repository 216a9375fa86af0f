/*
 * Uploads a file as an OkHttp request body, copying it to the sink in 2048-byte chunks and
 * reporting progress as a percentage. For each chunk writeTo posts a ProgressUpdater to a
 * main-looper Handler, so onProgress runs on the UI thread while the copy runs on the thread
 * OkHttp writes on. The length comes from the file and the media type from the stored content-type
 * string.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;

public final class FileRequestBody extends RequestBody{
    public File file;
    public String contentType;
    public ProgressListener listener;

    public FileRequestBody(File file,String contentType,ProgressListener listener){
        this.contentType = contentType;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink){
        try{
            // Length is read once here for progress; contentLength() reads it again.
            long total = this.file.length();
            byte[] buffer = new byte[2048];
            try(final FileInputStream in = new FileInputStream(this.file)){
                int read;
                final Handler handler = new Handler(Looper.getMainLooper());
                long sum = 0;
                while((read = in.read(buffer)) != -1){
                    // Posted before sum grows, so each update carries the bytes sent before this
                    // chunk: a 4096-byte file posts 0, then 50.
                    handler.post(new ProgressUpdater(sum, total));
                    sum += read;
                    bufferedSink.write(buffer, 0, read);
                }

            }
        }catch(Throwable thrown){
            // Rethrows checked I/O exceptions unchanged even though writeTo() declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long contentLength(){
        return this.file.length();
    }

    @Override
    public final MediaType contentType(){
        // MediaType.parse returns null for a string it cannot parse.
        return MediaType.parse(this.contentType);
    }

    // Rethrows checked exceptions that writeTo() does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        throw (T) thrown;
    }

    public final class ProgressUpdater implements Runnable{
        public long bytesWritten, totalBytes;

        public ProgressUpdater(long bytesWritten, long totalBytes){
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public final void run(){
            // The multiply is done in long before the cast, so 1024 of 4096 gives 25. An empty
            // file posts nothing, so a zero total is never divided by.
            listener.onProgress((int) ((bytesWritten * 100) / totalBytes));
        }
    }

    public interface ProgressListener{
        void onProgress(int percent);
    }
}
