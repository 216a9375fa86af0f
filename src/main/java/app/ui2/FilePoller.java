/*
 * Retries every 250 ms by reposting itself on the Handler until the file at path exists, then
 * gives its Uri to onPicked. The one-element retryCount array keeps the count across reposts and
 * shares it with the creator; after 10 attempts, or when no Attachment can be built from the Uri,
 * onCancel is called.
 */
package app.ui2;

import android.net.Uri;
import android.os.Handler;

import app.model2.Attachment;
import app.ui2.AppUtils;

import java.io.File;

public final class FilePoller implements Runnable{
    public final int[] retryCount;
    public final String path;
    public final ImageResizer.SaveListener callback;
    public final Handler handler;

    public FilePoller(int[] retryCount, String path, ImageResizer.SaveListener callback, Handler handler){
        this.retryCount = retryCount;
        this.path = path;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void run(){
        // With a count starting at 0, ten checks run and the eleventh run cancels, after 2.5 s of
        // waits in all.
        if(retryCount[0] >= 10){
            this.callback.onCancel();
            return;
        }
        retryCount[0] = retryCount[0] + 1;

        Uri uri = AppUtils.getFileUri(this.path);
        Attachment image = UriTools.createAttachment(uri);
        if(image == null){
            this.callback.onCancel();
            return;
        }

        if(new File(image.localPath).exists()){
            this.callback.onPicked(uri);
        }else{
            this.handler.postDelayed(this, 250);
        }
    }
}
