package aztec.encode;

import com.google.zxing.common.BitArray;

/**
 * Token for a run of raw bytes written in binary shift mode.
 * `appendTo` writes the binary shift header before the first byte, and again
 * before byte 31 when the run is 62 bytes or shorter, followed by
 * `length` bytes taken from the text.
 */
public final class BinaryShiftToken extends Token {
    public final int binaryShiftStart;
    public final int length;

    public BinaryShiftToken(Token token, int start, int length) {
        super(token);
        this.binaryShiftStart = start;
        this.length = length;
    }

    @Override
    public final void appendTo(BitArray bitArray, byte[] text) {
        for (int i = 0, len = length; i < len; i++) {
            if (i == 0 || i == 31 && len <= 62) {
                // We need a header before the first character, and before
                // character 31 when the total byte code is <= 62
                bitArray.appendBits(31, 5); // BINARY_SHIFT
                if (len > 62) {
                    bitArray.appendBits(length - 31, 16);
                } else if (i == 0) {
                    int code = Math.min(length, 31);
                    bitArray.appendBits(code, 5);
                } else {
                    bitArray.appendBits(length - 31, 5);
                }
            }
            bitArray.appendBits(text[binaryShiftStart + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + binaryShiftStart + "::" + (binaryShiftStart + length - 1) + ">";
    }
}
