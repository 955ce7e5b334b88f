package app.core;

/**
 * One parsed local file header. data holds its raw bytes. inline is set when the bytes were no
 * local file header (the central directory has begun): they and all that follows go to the
 * listener.
 */
public final class ZipEntry {
    public boolean inline;
    /** The compression method; 0 is stored. */
    public int type;
    public String name;
    public byte[] data;
    /** The compressed size, the count of bytes that follow the header. */
    public long size;
}
