package barcode.datamatrix;

import barcode.BaseEncoder;

public final class C40TextEncoder extends BaseEncoder {
    public final int mode;
    public C40TextEncoder(int mode) {
        super(5);
        this.mode = mode;
    }

    @Override
    public void encode(EncoderContext encoderContext) {
        switch (this.mode) {
            case 1:
                StringBuilder builder = new StringBuilder();
                while (encoderContext.hasMore()) {
                    char currentChar = encoderContext.currentChar();
                    encoderContext.pos++;
                    encodeChar(currentChar, builder);
                    if (builder.length() % 3 == 0) {
                        BaseEncoder.writeNextTriplet(encoderContext, builder);
                        // leave this mode as soon as the look-ahead prefers another one
                        int lookahead = BaseEncoder.lookAheadTest(encoderContext.msg, encoderContext.pos, 3);
                        if (lookahead != 3) {
                            encoderContext.newEncoding = 0;
                            break;
                        }
                    }
                }
                handleEndOfData(encoderContext, builder);
                return;
            default:
                super.encode(encoderContext);
                return;
        }
    }

    @Override
    public int encodeChar(char c, StringBuilder builder) {
        switch (this.mode) {
            case 0:
                if (c == ' ') {
                    builder.append((char) 3);
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    builder.append((char) ((c - '0') + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    builder.append((char) ((c - 'a') + 14));
                    return 1;
                }
                if (c < ' ') {
                    builder.append((char) 0);
                    builder.append(c);
                    return 2;
                }
                if (c <= '/') {
                    builder.append((char) 1);
                    builder.append((char) (c - '!'));
                    return 2;
                }
                if (c <= '@') {
                    builder.append((char) 1);
                    builder.append((char) ((c - ':') + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    builder.append((char) 1);
                    builder.append((char) (c - 'E'));
                    return 2;
                }
                if (c == '`') {
                    builder.append((char) 2);
                    builder.append((char) 0);
                    return 2;
                }
                if (c <= 'Z') {
                    builder.append((char) 2);
                    builder.append((char) ((c - 'A') + 1));
                    return 2;
                }
                if (c <= 127) {
                    builder.append((char) 2);
                    builder.append((char) (c - '`'));
                    return 2;
                }
                // characters above 127 are shifted and encoded as their lower half
                builder.append("\u0001\u001e");
                return encodeChar((char) (c - 128), builder) + 2;
            default:
                if (c == '\r') {
                    builder.append((char) 0);
                } else if (c == '*') {
                    builder.append((char) 1);
                } else if (c == '>') {
                    builder.append((char) 2);
                } else if (c == ' ') {
                    builder.append((char) 3);
                } else if (c >= '0' && c <= '9') {
                    builder.append((char) ((c - '0') + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    builder.append((char) ((c - 'A') + 14));
                } else {
                    BaseEncoder.illegalCharacter(c);
                    throw null;
                }
                return 1;
        }
    }

    @Override
    public int tripletSize() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void handleEndOfData(EncoderContext encoderContext, StringBuilder builder) {
        switch (this.mode) {
            case 1:
                StringBuilder codewords = encoderContext.codewords;
                encoderContext.updateSymbolInfo(codewords.length());
                int dataCapacity = encoderContext.symbolInfo.getDataCapacity() - codewords.length();
                int length = builder.length();
                encoderContext.pos -= length;
                String msg = encoderContext.msg;
                if (msg.length() - encoderContext.skipAtEnd - encoderContext.pos > 1 || dataCapacity > 1 || msg.length() - encoderContext.skipAtEnd - encoderContext.pos != dataCapacity) {
                    encoderContext.writeCodeword('\u00fe');
                }
                if (encoderContext.newEncoding < 0) {
                    encoderContext.newEncoding = 0;
                    return;
                }
                return;
            default:
                super.handleEndOfData(encoderContext, builder);
                return;
        }
    }
}
