package app.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Collects the bytes of one zip local file header (30 fixed bytes, then name and extra field),
 * across as many read calls as they arrive in.
 */
public final class EntryReader {
    private final ByteArrayOutputStream header = new ByteArrayOutputStream();
    private ZipEntry entry;

    /**
     * Takes header bytes from data. Returns how many were used once the header is complete, or -1
     * when all of them were kept and more are needed.
     */
    public int read(byte[] data, int off, int len) {
        int used = 0;
        while (used < len) {
            int need = headerLength() - header.size();
            int take = Math.min(need, len - used);
            header.write(data, off + used, take);
            used += take;
            if (header.size() == headerLength()) {
                entry = parse();
                header.reset();
                return used;
            }
        }
        return -1;
    }

    /** The entry of the header that read completed last. */
    public ZipEntry next() {
        return entry;
    }

    /** How many bytes the header has, as far as the bytes so far tell. */
    private int headerLength() {
        byte[] b = header.toByteArray();
        if (b.length < 4) {
            return 4;
        }
        if (u32(b, 0) != 0x04034b50L) {
            return 4;
        }
        if (b.length < 30) {
            return 30;
        }
        return 30 + u16(b, 26) + u16(b, 28);
    }

    private ZipEntry parse() {
        byte[] b = header.toByteArray();
        ZipEntry e = new ZipEntry();
        e.data = b;
        if (u32(b, 0) != 0x04034b50L) {
            e.inline = true;
            return e;
        }
        e.type = u16(b, 8);
        e.size = u32(b, 18);
        e.name = new String(b, 30, u16(b, 26), StandardCharsets.UTF_8);
        return e;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static long u32(byte[] b, int at) {
        return u16(b, at) | (long) u16(b, at + 2) << 16;
    }
}
