package barcode;

import com.google.android.gms.internal.play_billing.o4_2;

import barcode.datamatrix.EncoderContext;

/**
 * The C40-style datamatrix encodation: characters become values 0-39, three values are packed
 * into two codewords. Subclasses give the character values and their mode number.
 */
public abstract class BaseEncoder {
    public BaseEncoder(int kind) {
    }

    /** The mode number handed to the look-ahead test. */
    public abstract int tripletSize();

    /** Appends the values of c to builder and returns how many it appended. */
    public abstract int encodeChar(char c, StringBuilder builder);

    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            int written = context.codewords.length() + buffer.length() / 3 * 2;
            context.updateSymbolInfo(written);
            int available = context.symbolInfo.getDataCapacity() - written;
            if (!context.hasMore()) {
                // A lone value in the last triplet is avoided by giving characters back to ASCII
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                }
                break;
            }
            if (buffer.length() % 3 == 0 && o4_2.p0(context.msg, context.pos, tripletSize()) != tripletSize()) {
                // ASCII takes over and latches to the mode the look-ahead prefers
                context.newEncoding = 0;
                break;
            }
        }
        handleEndOfData(context, buffer);
    }

    private int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
        buffer.setLength(buffer.length() - lastCharSize);
        context.pos--;
        lastCharSize = encodeChar(context.currentChar(), removed);
        context.symbolInfo = null;
        return lastCharSize;
    }

    /** Writes out the whole triplets left, unlatches where more follows, and returns to ASCII. */
    public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int written = context.codewords.length() + buffer.length() / 3 * 2;
        context.updateSymbolInfo(written);
        int available = context.symbolInfo.getDataCapacity() - written;
        if (rest == 2) {
            // Shift 1 fills the last triplet
            buffer.append('\0');
        } else if (rest == 1 && available != 1) {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        while (buffer.length() >= 3) {
            writeNextTriplet(context, buffer);
        }
        if (context.hasMore() || rest == 0 && available > 0) {
            context.writeCodeword('\u00fe');
        }
        if (rest == 1) {
            // The last character is written in ASCII
            context.pos--;
        }
        context.newEncoding = 0;
    }

    /** Packs the first three values of buffer into two codewords and drops them from buffer. */
    public static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeCodewords(new String(new char[]{(char) (v / 256), (char) (v % 256)}));
        buffer.delete(0, 3);
    }
}
