package app.core;

/**
 * Told what ZipExtractStream does not write to a file: entry headers and the bytes of entries
 * that are not stored files.
 */
public interface ExtractListener {
    /** A header whose entry is not written to a file; length is data.length. */
    void onEntryData(byte[] data, int length);

    /** The header of a stored file about to be written. */
    void onEntryStart(byte[] header);

    /** len bytes of data from pos, at offset within the current entry. */
    void onChunk(int pos, int len, long offset, byte[] data);
}
