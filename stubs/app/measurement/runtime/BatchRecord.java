// Stand-in for the Firebase Analytics measurement upload batch record.
package app.measurement.runtime;

/** One upload batch. */
public class BatchRecord {
    public Long rowId;
}
