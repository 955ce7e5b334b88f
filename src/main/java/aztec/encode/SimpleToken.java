/*
 * Writes a fixed value as a bitCount-bit field, and its toString shows those bits in binary.
 */
package aztec.encode;

import com.google.zxing.common.BitArray;

/**
 * `Token` that writes `value` as a bit sequence of length `bitCount`.
 */
public final class SimpleToken extends Token {
    public final short value;
    public final short bitCount;

    public SimpleToken(Token previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void appendTo(BitArray bitArray, byte[] text) {
        bitArray.appendBits(value, bitCount);
    }

    @Override
    public final String toString() {
        // Masks to bitCount bits and adds a leading 1 so toBinaryString keeps leading zeros, which
        // substring(1) then drops. Value 3 with bitCount 5 prints <00011>.
        int v = value & ((1 << bitCount) - 1);
        v |= 1 << bitCount;
        return '<' + Integer.toBinaryString(v).substring(1) + '>';
    }
}
