package barcode;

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
            if (buffer.length() % 3 == 0 && lookAheadTest(context.msg, context.pos, tripletSize()) != tripletSize()) {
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

    /** Rejects a character the datamatrix encodation cannot write. */
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(hex.length()) + hex + ")");
    }

    /**
     * The datamatrix encodation that suits the characters of msg from startpos on, while
     * currentMode is in use (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base256): the look-ahead
     * test of ISO/IEC 16022 annex P. X12 and EDIFACT are kept only while their next 3 or 4
     * characters can be written in them.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAhead(msg, startpos, currentMode);
        if (newMode == currentMode && (currentMode == 3 || currentMode == 4)) {
            int end = Math.min(startpos + currentMode, msg.length());
            for (int i = startpos; i < end; i++) {
                char c = msg.charAt(i);
                if (currentMode == 3 ? !isNativeX12(c) : c < ' ' || c > '^') {
                    return 0;
                }
            }
        }
        return newMode;
    }

    private static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Costs so far in codewords per mode; the mode in use has no latch cost
        float[] counts = currentMode == 0 ? new float[]{0, 1, 1, 1, 1, 1.25f} : new float[]{1, 2, 2, 2, 2, 2.25f};
        counts[currentMode] = 0;
        int[] n = new int[6];
        int processed = 0;
        while (true) {
            boolean atEnd = startpos + processed == msg.length();
            if (!atEnd) {
                char c = msg.charAt(startpos + processed++);
                boolean digit = c >= '0' && c <= '9';
                boolean ext = c >= 128 && c <= 255;
                if (digit) {
                    counts[0] += 0.5f;
                } else {
                    counts[0] = (float) Math.ceil(counts[0]) + (ext ? 2 : 1);
                }
                counts[1] += c == ' ' || digit || c >= 'A' && c <= 'Z' ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
                counts[2] += c == ' ' || digit || c >= 'a' && c <= 'z' ? 2.0f / 3.0f : ext ? 8.0f / 3.0f : 4.0f / 3.0f;
                counts[3] += isNativeX12(c) ? 2.0f / 3.0f : ext ? 13.0f / 3.0f : 10.0f / 3.0f;
                counts[4] += c >= ' ' && c <= '^' ? 3.0f / 4.0f : ext ? 17.0f / 4.0f : 13.0f / 4.0f;
                counts[5]++;
                if (processed < 4) {
                    continue;
                }
            }
            int min = Integer.MAX_VALUE;
            for (int i = 0; i < 6; i++) {
                n[i] = (int) Math.ceil(counts[i]);
                min = Math.min(min, n[i]);
            }
            if (atEnd) {
                int minCount = 0;
                for (int v : n) {
                    minCount += v == min ? 1 : 0;
                }
                if (n[0] == min) {
                    return 0;
                }
                if (minCount == 1) {
                    for (int mode : new int[]{5, 4, 2, 3}) {
                        if (n[mode] == min) {
                            return mode;
                        }
                    }
                }
                return 1;
            }
            if (n[0] < minExcept(n, 0, 0)) {
                return 0;
            }
            if (n[5] < n[0] || n[5] + 1 < minExcept(n, 0, 5)) {
                return 5;
            }
            for (int mode : new int[]{4, 2, 3}) {
                if (n[mode] + 1 < minExcept(n, mode, mode)) {
                    return mode;
                }
            }
            if (n[1] + 1 < minExcept(n, 1, 3)) {
                if (n[1] < n[3]) {
                    return 1;
                }
                if (n[1] == n[3]) {
                    // A tie goes to X12 when an X12 terminator or separator follows
                    for (int p = startpos + processed + 1; p < msg.length(); p++) {
                        char tc = msg.charAt(p);
                        if (tc == '\r' || tc == '*' || tc == '>') {
                            return 3;
                        }
                        if (!isNativeX12(tc)) {
                            break;
                        }
                    }
                    return 1;
                }
            }
        }
    }

    private static int minExcept(int[] n, int skip1, int skip2) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < n.length; i++) {
            if (i != skip1 && i != skip2) {
                min = Math.min(min, n[i]);
            }
        }
        return min;
    }

    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }
}
