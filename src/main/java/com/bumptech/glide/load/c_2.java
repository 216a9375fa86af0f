/*
 * Asks a list of ImageHeaderParser objects, in order, for an image's type or orientation and
 * returns the first definite answer, with -1 or UNKNOWN meaning none was found. Inputs are an
 * InputStream, a ByteBuffer, or a descriptor reader from a_2 or b_2. Each variant restores its
 * source between parsers, by mark and reset, by buffer position or by descriptor rewind, so every
 * parser sees the data from the start. A null stream or buffer, or an empty list, gives -1 or
 * UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class c_2 {
    /**
     * Empty interfaces: c_2.a_2 is implemented by the top-level b_2 and c_2.b_2 by a_2, and
     * methods b and e cast their argument to those classes, so only those may be passed.
     */
    public interface a_2 {
    }

    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // Parsers need reset to work, so a stream without mark support is wrapped in a pooled
            // buffered stream.
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark limit is 5242880 bytes (5 MiB); a parser reading past it may leave reset unable
        // to return to this point.
        inputStream.mark(5242880);
        int size = list.size();
        int i = -1;
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser imageHeaderParser = list.get(i2);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Reset in finally so the stream is rewound even when a parser throws; the
                // exception still propagates and ends the search.
                inputStream.reset();
            }
            if (orientation != -1) {
                i = orientation;
                break;
            }
        }
        return i;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        int position = byteBuffer.position();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type;
            try {
                type = list.get(i).getType(byteBuffer);
            } finally {
                // The position saved once before the loop is restored after every parser, so a
                // parser that advanced the buffer does not hide bytes from the next.
                byteBuffer.position(position);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = ((com.bumptech.glide.load.a_2) typeReader).a(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
