package aztec.encode;

import com.google.zxing.common.BitArray;

/**
 * One piece of the encoded output; each token links to the one written before it.
 */
public abstract class Token {
    public static final Token EMPTY = new SimpleToken(null, 0, 0);

    public final Token previous;

    public Token(Token previous) {
        this.previous = previous;
    }

    public abstract void appendTo(BitArray bitArray, byte[] text);
}
