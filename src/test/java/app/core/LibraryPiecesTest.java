/*
 * Checks the project's own Aztec, Data Matrix and zip-extraction pieces. The encoder tests run
 * zxing's package-private and private encoder methods by reflection on the same inputs and compare
 * the results, so zxing must be on the test classpath. The zip test builds small stored archives
 * in memory, writes them in 7-byte slices and checks the extracted file, the listener events, and
 * the refusal of an entry that points outside the output folder.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import aztec.encode.AztecUtil;
import aztec.encode.State;
import aztec.encode.Token;
import barcode.datamatrix.C40TextEncoder;
import barcode.datamatrix.EncoderContext;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;

/** The library pieces that only callers reach: aztec and datamatrix encoding, zip extraction. */
public class LibraryPiecesTest {
    /**
     * Package prefixes of the reference zxing encoder classes, loaded by name so that non-public
     * classes and members can be reached.
     */
    private static final String AZTEC = "com.google.zxing.aztec.encoder.";
    private static final String DATAMATRIX = "com.google.zxing.datamatrix.encoder.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Calls a (possibly hidden) method of zxing's own encoder. */
    private static Object zxing(String cls, Object target, String name, Object... args) throws Exception {
        // The first declared method with the right name and argument count is used; argument types
        // are not compared. Pass null as target for static methods. NoSuchMethodException is
        // thrown when nothing matches.
        for (Method m : Class.forName(cls).getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Rebuilds a state's bit stream: ending the binary shift gives the last token, the previous
     * links lead back to the first, and inserting each at index 0 puts them in order. Each token
     * then appends its bits, reading binary bytes from text.
     */
    private static BitArray bits(State state, byte[] text) {
        List<Token> tokens = new ArrayList<>();
        for (Token t = state.endBinaryShift(text.length).token; t != null; t = t.previous) {
            tokens.add(0, t);
        }
        BitArray out = new BitArray();
        for (Token t : tokens) {
            t.appendTo(out, text);
        }
        return out;
    }

    @Test
    public void aztecPiecesEncodeAsZxingDoes() throws Exception {
        // A fixed seed makes the 50 random rounds the same on every run.
        Random random = new Random(7);
        for (int round = 0; round < 50; round++) {
            // Word sizes cycle through 4, 6, 8, 10 and 12, so each size is tried ten times.
            int wordSize = new int[]{4, 6, 8, 10, 12}[round % 5];
            BitArray data = new BitArray();
            int dataWords = 1 + random.nextInt(8);
            for (int i = 0; i < dataWords * wordSize; i++) {
                // Each bit is 1 with probability three in four, so all-one words, which Aztec bit
                // stuffing has to alter, come up often.
                data.appendBit(random.nextInt(4) != 0);
            }
            // The argument order differs: zxing takes (bits, wordSize), AztecUtil takes (wordSize,
            // bits).
            assertEquals(zxing(AZTEC + "Encoder", null, "stuffBits", data, wordSize), AztecUtil.stuffBits(wordSize, data));
            // Leaves room for at least one check word, up to five more, and a partial word; e.g.
            // wordSize 6, 3 data words, 2 extra and remainder 4 give (3+1+2)*6+4 = 40 bits.
            int totalBits = (dataWords + 1 + random.nextInt(6)) * wordSize + random.nextInt(wordSize);
            assertEquals(zxing(AZTEC + "Encoder", null, "generateCheckWords", data, totalBits, wordSize),
                    AztecUtil.encodeWords(totalBits, wordSize, data));
        }
        BitMatrix ours = new BitMatrix(27);
        BitMatrix theirs = new BitMatrix(27);
        // Both sides draw on a 27-module matrix with center 13 and size 7; BitMatrix equality then
        // compares every module.
        AztecUtil.drawBullsEye(ours, 13, 7);
        zxing(AZTEC + "Encoder", null, "drawBullsEye", theirs, 13, 7);
        assertEquals(theirs, ours);

        // latch to lower, shift to punct, two binary bytes, latch to digit
        byte[] text = "ab\u00e9\u00ff1".getBytes(StandardCharsets.ISO_8859_1);
        State state = State.INITIAL_STATE.latchTo(1, 2).shiftTo(4, 3).addCharacter(2).addCharacter(3)
                .endBinaryShift(4).latchTo(2, 3);
        // zxing's chain starts from its non-public INITIAL_STATE and applies the same six steps by
        // method name; each call returns the next state, which feeds the next call.
        Object z = zxing(AZTEC + "State", staticState(), "latchAndAppend", 1, 2);
        z = zxing(AZTEC + "State", z, "shiftAndAppend", 4, 3);
        z = zxing(AZTEC + "State", z, "addBinaryShiftChar", 2);
        z = zxing(AZTEC + "State", z, "addBinaryShiftChar", 3);
        z = zxing(AZTEC + "State", z, "endBinaryShift", 4);
        z = zxing(AZTEC + "State", z, "latchAndAppend", 2, 3);
        assertEquals(z.toString(), state.toString());
        // The reference bits come from zxing's toBitArray on the same text, and the project's come
        // from the token walk in bits.
        assertEquals(zxing(AZTEC + "State", z, "toBitArray", (Object) text), bits(state, text));
        // Checks the project's State text format directly: mode name, bit count and binary byte
        // count.
        assertEquals("UPPER bits=31 bytes=0", State.INITIAL_STATE.latchTo(2, 5).addCharacter(0).endBinaryShift(1).toString());
    }

    private static Object staticState() throws Exception {
        // INITIAL_STATE is not public in zxing, so it is read by reflection with access forced.
        Field initial = Class.forName(AZTEC + "State").getDeclaredField("INITIAL_STATE");
        initial.setAccessible(true);
        return initial.get(null);
    }

    /** Codewords, position and next encodation after one of zxing's own encoders ran on msg. */
    private static String zxingDatamatrix(String encoder, String msg) throws Exception {
        // The reference context is built by reflection from the message, the named encoder is made
        // with its no-argument constructor, and its encode runs on that context.
        Constructor<?> context = Class.forName(DATAMATRIX + "EncoderContext").getDeclaredConstructor(String.class);
        context.setAccessible(true);
        Object ctx = context.newInstance(msg);
        Constructor<?> make = Class.forName(DATAMATRIX + encoder).getDeclaredConstructor();
        make.setAccessible(true);
        // encode is looked up on C40Encoder; Method.invoke dispatches virtually, so the instance
        // runs its own class's override if it has one.
        zxing(DATAMATRIX + "C40Encoder", make.newInstance(), "encode", ctx);
        Field pos = ctx.getClass().getDeclaredField("pos");
        pos.setAccessible(true);
        // Joins codewords, position and next encoding with | so a single string comparison covers
        // all three.
        return zxing(DATAMATRIX + "EncoderContext", ctx, "getCodewords") + "|" + pos.get(ctx) + "|"
                + zxing(DATAMATRIX + "EncoderContext", ctx, "getNewEncoding");
    }

    @Test
    public void c40TextEncoderWritesExpectedCodewords() throws Exception {
        // a, b, c are text values 14, 15, 16: 1600*14 + 40*15 + 16 + 1 = 23017 = 89*256 + 233, then unlatch
        EncoderContext text = new EncoderContext("abc");
        new C40TextEncoder(0).encode(text);
        // codewords holds one char per codeword, so the char array compares the codeword values.
        assertArrayEquals(new char[]{89, 233, 254}, text.codewords.toString().toCharArray());

        // the same as zxing's TextEncoder (mode 0) and X12Encoder (mode 1), including the hand-back
        // to ASCII when the look-ahead prefers it and the end of data
        String[][] messages = {{"hello world 42", "abc12\u00e9x", "ab", "a", "Hello World"},
                {"ABC*DEF>12\r", "AB12CD", "A*>B", "ABCDEFGH", "AB"}};
        // Mode 0 is compared with zxing's TextEncoder and mode 1 with X12Encoder, with the message
        // as the assertion label so a failure names it.
        for (int mode = 0; mode < 2; mode++) {
            for (String msg : messages[mode]) {
                EncoderContext ctx = new EncoderContext(msg);
                new C40TextEncoder(mode).encode(ctx);
                assertEquals(msg, zxingDatamatrix(mode == 0 ? "TextEncoder" : "X12Encoder", msg),
                        ctx.codewords + "|" + ctx.pos + "|" + ctx.newEncoding);
            }
        }
        try {
            // X12 has no lower case, so the b must raise IllegalArgumentException with a message
            // giving the character and its hex code.
            new C40TextEncoder(1).encode(new EncoderContext("AbC"));
            fail("X12 has no lower case");
        } catch (IllegalArgumentException expected) {
            assertEquals("Illegal character: b (0x0062)", expected.getMessage());
        }
    }

    /**
     * Builds an in-memory zip from alternating name and text arguments. STORED entries need size,
     * compressed size and CRC set before putNextEntry, or ZipOutputStream throws.
     */
    private static byte[] storedZip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setMethod(ZipOutputStream.STORED);
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                byte[] body = namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8);
                java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(namesAndTexts[i]);
                CRC32 crc = new CRC32();
                crc.update(body);
                entry.setSize(body.length);
                entry.setCompressedSize(body.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(body);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void zipExtractStreamExtractsChunksAndRefusesEscapingEntry() throws Exception {
        File out = folder.newFolder("out");
        List<String> seen = new ArrayList<>();
        ExtractListener listener = new ExtractListener() {
            @Override
            public void onEntryData(byte[] data, int length) {
                seen.add("data " + length);
            }

            @Override
            public void onEntryStart(byte[] header) {
                seen.add("start");
            }

            @Override
            public void onChunk(int pos, int len, long offset, byte[] data) {
                seen.add("chunk");
            }
        };
        // A directory entry with an empty body comes first, then one file inside it.
        byte[] zip = storedZip("dir/", "", "dir/a.txt", "hello, chunked zip");
        ZipExtractStream stream = new ZipExtractStream(out, listener);
        // The 7-byte slices split headers and data across write calls, so the stream has to carry
        // partial records from one call to the next.
        for (int i = 0; i < zip.length; i += 7) {
            stream.write(zip, i, Math.min(7, zip.length - i));
        }
        assertEquals("hello, chunked zip",
                new String(Files.readAllBytes(new File(out, "dir/a.txt").toPath()), StandardCharsets.UTF_8));
        // the folder's header, the file's header, then the central directory goes to the listener
        assertTrue(seen.get(0).startsWith("data "));
        assertEquals("start", seen.get(1));
        assertEquals("data 4", seen.get(2));
        assertEquals("chunk", seen.get(seen.size() - 1));

        try {
            // An entry named ../x would resolve beside the output folder; writing it must throw
            // IOException.
            new ZipExtractStream(out, listener).write(storedZip("../x", "outside"));
            fail("an entry outside the folder is refused");
        } catch (IOException expected) {
            // Looks in the parent folder, where ../x would land, to confirm nothing was written
            // before the refusal.
            assertFalse(new File(out.getParentFile(), "x").exists());
        }
    }
}
