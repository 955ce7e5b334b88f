package support;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One scanned code in the scan history: its text and the day it was read ("dd-MM-yyyy", today
 * unless set).
 */
public final class HistoryEntry {
    public final int kind;
    public String text;
    public String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    public HistoryEntry(int kind) {
        this.kind = kind;
    }
}
