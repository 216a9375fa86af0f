/*
 * Reports the image type of a file held by the ParcelFileDescriptorRewinder a: the descriptor is
 * rewound, read through a RecyclableBufferedInputStream that borrows buffers from the ArrayPool b,
 * and the parser's answer is returned. c_2.e calls it once per parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 implements c_2.b_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            type = imageHeaderParser.getType(stream);
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            this.a.rewindAndGet();
            throw th;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        // The descriptor is rewound again after every attempt, success or failure, so the next
        // parser in c_2.e starts reading from the beginning.
        this.a.rewindAndGet();
        return type;
    }
}
