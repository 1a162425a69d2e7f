/*
 * Callback receiving an owner, a context and any number of compressed 32-bit bitmaps.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

public interface BitmapConsumer {
    void accept(BitmapOwner owner, BitmapContext context, EWAHCompressedBitmap32... bitmaps);
}
