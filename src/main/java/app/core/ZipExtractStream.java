/*
 * Acts as an OutputStream that parses archive entry headers with an EntryReader and routes each
 * entry's body as bytes arrive. Body bytes go either to a file under outputDir or to the listener
 * with an offset. All write overloads funnel into the three-argument one, so state carries across
 * calls and a header or body may be split over several writes.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ZipExtractStream extends OutputStream {
    public final    File           outputDir;
    public final    ExtractListener listener;
    public final    EntryReader    entryReader = new EntryReader();

    public long           remaining;
    public long           written;
    public ZipEntry       currentEntry;
    public FileOutputStream entryStream;

    public ZipExtractStream(File outputDir, ExtractListener listener) {
        this.outputDir = outputDir;
        this.listener  = listener;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        int pos = off;
        int avail = len;

        while (avail > 0) {
            // A header is parsed only when both counters are zero; a -1 from read() ends the call
            // with the rest of the chunk unhandled.
            if (remaining == 0 && written == 0) {
                int consumed = entryReader.read(data, pos, avail);
                if (consumed == -1) return;
                pos   += consumed;
                avail -= consumed;

                currentEntry = entryReader.next();

                // Inline entries count their header data in written. Type 0 entries open a file
                // unless the name ends in /. Other types report their header data and expect size
                // body bytes for the listener.
                if (currentEntry.inline) {
                    remaining = 0;
                    listener.onEntryData(currentEntry.data, currentEntry.data.length);
                    written = currentEntry.data.length;
                } else if (currentEntry.type == 0) {
                    if (currentEntry.name != null && currentEntry.name.endsWith("/")) {
                        listener.onEntryData(currentEntry.data, currentEntry.data.length);
                        remaining = currentEntry.size;
                    } else {
                        listener.onEntryStart(currentEntry.data);
                        // The path check runs before mkdirs, so no directory is created for a
                        // rejected name.
                        File out = entryFile(currentEntry.name);
                        out.getParentFile().mkdirs();
                        remaining   = currentEntry.size;
                        entryStream = new FileOutputStream(out);
                    }
                } else {
                    listener.onEntryData(currentEntry.data, currentEntry.data.length);
                    remaining = currentEntry.size;
                }
            }

            if (currentEntry.name != null && currentEntry.name.endsWith("/")) continue;

            if (currentEntry.inline) {
                // Inline entry: everything goes to the listener at the running offset
                listener.onChunk(pos, avail, written, data);
                written += avail;
                pos += avail;
                int chunkWritten = avail;
                avail -= chunkWritten;
            } else if (currentEntry.type == 0) {
                // File entry: bytes go straight into entryStream
                int chunk = (int) Math.min(avail, remaining);
                entryStream.write(data, pos, chunk);
                remaining -= chunk;
                if (remaining == 0) entryStream.close();
                pos   += chunk;
                avail -= chunk;
            } else {
                int chunk   = (int) Math.min(avail, remaining);
                // Offsets include the header: header 30, size 100 and remaining 100 give offset
                // 30; after a 40-byte chunk, remaining is 60 and the offset is 70.
                long offset = (currentEntry.data.length + currentEntry.size) - remaining;
                listener.onChunk(pos, chunk, offset, data);
                remaining -= chunk;
                pos   += chunk;
                avail -= chunk;
            }
        }
    }

    /**
     * Throws IOException unless the canonical path starts with outputDir's canonical path plus a
     * separator; the separator keeps a sibling such as out2 from passing as out.
     */
    private File entryFile(String name) throws IOException {
        File out = new File(outputDir, name);
        String base = outputDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!out.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry is outside the output directory: " + name);
        }
        return out;
    }

}
