/*
 * Static helpers for building Aztec symbols. One draws the central ring pattern into a BitMatrix.
 * One packs a bit stream into codewords and appends Reed-Solomon check words. One rewrites a bit
 * stream so that no codeword is all zeros or all ones. The methods keep no state and do not call
 * each other.
 */
package aztec.encode;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class AztecUtil {

    /**
     * Sets square rings at even offsets below size around center. For size 5 that gives rings at
     * offsets 0, 2 and 4. It then sets six single modules at distance size that mark three of the
     * corners.
     */
    public static void drawBullsEye(BitMatrix matrix, int center, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; j++) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        matrix.set(center - size, center - size);
        matrix.set(center - size + 1, center - size);
        matrix.set(center - size, center - size + 1);
        matrix.set(center + size, center - size);
        matrix.set(center + size, center - size + 1);
        matrix.set(center + size, center + size - 1);
    }

    public static BitArray encodeWords(int totalBits, int wordSize, BitArray data) {
        // Integer division drops trailing bits that don't fill a whole word, and dataWords must
        // have room for every data word.
        int numDataCodewords = data.getSize() / wordSize;
        GenericGF field;
        if (wordSize == 4) {
            field = GenericGF.AZTEC_PARAM;
        } else if (wordSize == 6) {
            field = GenericGF.AZTEC_DATA_6;
        } else if (wordSize == 8) {
            field = GenericGF.AZTEC_DATA_8;
        } else if (wordSize == 10) {
            field = GenericGF.AZTEC_DATA_10;
        } else if (wordSize == 12) {
            field = GenericGF.AZTEC_DATA_12;
        } else {
            throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        int totalWords = totalBits / wordSize;
        int[] dataWords = new int[totalWords];
        for (int i = 0; i < numDataCodewords; i++) {
            int flag = 0;
            // Bits go into each word most significant first, so with wordSize 6 the bits
            // 1,0,1,1,0,0 give 44.
            for (int j = 0; j < wordSize; j++) {
                int index = i * wordSize + j;
                flag |= data.get(index) ? (1 << wordSize - j - 1) : 0;
            }
            dataWords[i] = flag;
        }

        int numECCodewords = totalWords - numDataCodewords;
        // The encoder keeps the first numDataCodewords entries and writes the check words into the
        // remaining numECCodewords.
        encoder.encode(dataWords, numECCodewords);
        // Leading padding so that the output fills exactly totalBits
        int startPad = totalBits % wordSize;
        BitArray bitArray = new BitArray();
        // For totalBits 100 and wordSize 6, this writes 16 words of 96 bits after 4 zero bits.
        bitArray.appendBits(0, startPad);
        for (int dataWord : dataWords) {
            bitArray.appendBits(dataWord, wordSize);
        }
        return bitArray;
    }

    public static BitArray stuffBits(int wordSize, BitArray bits) {
        BitArray out = new BitArray();

        int n = bits.getSize();
        // The mask covers every bit but the lowest, and positions read past the end count as 1.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= n || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                // If the upper bits are all 1, the low bit is written as 0, and i-- makes the next
                // word start at that low bit, so it is read again. With wordSize 6, input 111111
                // writes 111110 and the next word starts 5 bits later. The all-zero case below
                // does the same with a forced 1.
                i--;
            } else if ((word & mask) == 0) {
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }

    public static final int[] EMPTY_INTS = {};
}
