package aztec.encode;

/**
 * State represents all information about a sequence necessary to generate the current output.
 * Note that a state is immutable.
 */
public final class State {
    public final Token token;
    /**
     * Current encoding mode.
     */
    public final int mode;
    /**
     * Number of bytes in the pending binary shift, 0 if none.
     */
    public final int binaryShiftCount;
    /**
     * Number of bits written so far.
     */
    public final int bitCount;
    /**
     * Header bits needed for the pending binary shift.
     */
    public final int binaryShiftCost;

    public State(Token token, int mode, int binaryBytes, int bitCount) {
        this.token = token;
        this.mode = mode;
        this.binaryShiftCount = binaryBytes;
        this.bitCount = bitCount;

        binaryShiftCost = binaryBytes > 0 ? (binaryBytes > 62 ? 21 : binaryBytes > 31 ? 20 : 10) : 0;
    }

    public final State latchTo(int newMode, int value) {
        int bitCount = this.bitCount;
        Token token = this.token;
        if (newMode != this.mode) {
            // Table entries hold the code in the low 16 bits and its length above
            int latch = AztecTables.LATCH_TABLE[this.mode][newMode];
            token = new SimpleToken(token, 0xFFFF & latch, latch >> 16);
            bitCount += latch >> 16;
        }
        // Mode 2 uses 4-bit codes, the other modes 5-bit codes
        int latchModeBitCount = newMode == 2 ? 4 : 5;
        token = new SimpleToken(token, value, latchModeBitCount);
        return new State(token, newMode, 0, bitCount + latchModeBitCount);
    }

    public final State shiftTo(int shiftMode, int value) {
        int latchModeBitCount = this.mode == 2 ? 4 : 5;

        Token token = this.token;

        // shift code into the target mode
        int shift = AztecTables.SHIFT_TABLE[this.mode][shiftMode];
        token = new SimpleToken(token, shift, latchModeBitCount);
        // 5 bits value
        token = new SimpleToken(token, value, 5);
        return new State(token, this.mode, 0, this.bitCount + latchModeBitCount + 5);
    }

    /**
     * Add the current character into binary shift context.
     *
     * @param index position of the byte being added
     * @return a new `State`
     */
    public final State addCharacter(int index) {
        Token token = this.token;
        int bitCount = this.bitCount;
        int mode = this.mode;

        State source = this;
        if (mode == 4 || mode == 2) {
            // From modes 2 and 4, latch to mode 0 before starting the binary shift
            int shift = AztecTables.LATCH_TABLE[mode][0];
            mode = 0;
            token = new SimpleToken(token, 0xFFFF & shift, shift >> 16);
            bitCount += shift >> 16;
        }

        // Each byte costs 8 bits; the bytes that start a header (0 and 31) cost 10 more,
        // the byte that widens the header (62) one more
        int byteCost = source.binaryShiftCount == 0 || source.binaryShiftCount == 31
                ? 18 : source.binaryShiftCount == 62 ? 9 : 8;
        int bytes = source.binaryShiftCount + 1;
        State next = new State(token, mode, bytes, bitCount + byteCost);
        if (bytes == 2078) {
            next = next.endBinaryShift(index + 1);
        }
        return next;
    }

    /**
     * Create a token from the last sequence of bytes (binary shift), if any.
     *
     * @param index position just past the last byte of the binary shift
     * @return a new `State`, possibly same as the previous one.
     */
    public final State endBinaryShift(int index) {
        if (binaryShiftCount == 0) {
            return this;
        }
        BinaryShiftToken token = new BinaryShiftToken(this.token, index - this.binaryShiftCount, binaryShiftCount);
        int previousBitsCount = this.bitCount;
        return new State(token, mode, 0, previousBitsCount);
    }

    /**
     * Returns true if "this" state is better (or equal) to be in than "that"
     * state under all possible circumstances.
     */
    public final boolean isBetterThan(State other) {
        int newModeBitCount = this.bitCount + (AztecTables.LATCH_TABLE[this.mode][other.mode] >> 16);
        // If we are not currently in binary shift mode, it costs ten bits to enter it, but
        // otherwise it is exactly the same cost to continue using the existing binary shift mode.
        if (this.binaryShiftCount < other.binaryShiftCount) {
            newModeBitCount += other.binaryShiftCost - this.binaryShiftCost;
        } else if (this.binaryShiftCount > other.binaryShiftCount && other.binaryShiftCount > 0) {
            newModeBitCount += 10;
        }
        return newModeBitCount <= other.bitCount;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", AztecTables.MODE_NAMES[mode], bitCount, binaryShiftCount);
    }

    public static final State INITIAL_STATE = new State(Token.EMPTY, 0, 0, 0);
}
