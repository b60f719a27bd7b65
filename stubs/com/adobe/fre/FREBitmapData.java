// Stand-in for the Adobe AIR runtime's BitmapData (not served by any registry): width x height
// pixels of 4 bytes each, filled with the fill colour's bytes.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {

    private final int width;
    private final int height;
    private final ByteBuffer bits;

    private FREBitmapData(int width, int height, Byte[] fillColor) {
        super(null);
        this.width = width;
        this.height = height;
        bits = ByteBuffer.allocate(width * height * 4);
        for (int i = 0; i < bits.capacity(); i++) {
            bits.put(i, fillColor[i % 4]);
        }
    }

    public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
            throws FREWrongThreadException {
        return new FREBitmapData(width, height, fillColor);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void acquire() {
    }

    /** The pixels, from the first byte; writes through it change the bitmap. */
    public ByteBuffer getBits() {
        return bits.duplicate();
    }

    public void release() {
    }
}
