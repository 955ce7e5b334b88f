package support;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One scanned code in the scan history: its text and the day it was read ("dd-MM-yyyy", today
 * unless set).
 */
public final class HistoryEntry {
    public String text;
    public String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    // 22 is the tag the callers pass; the entry does not use it.
    public HistoryEntry(int tag) {
    }
}
