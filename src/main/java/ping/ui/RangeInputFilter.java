/*
 * An input filter that keeps an edit only when the resulting text parses to an integer between 0
 * and max.
 */
package ping.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    public final int min;

    public final int max;

    public RangeInputFilter(String max) {
        this.min = Integer.parseInt("0");
        this.max = Integer.parseInt(max);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            CharSequence newVal = "";
            // Check the text as it would read after the edit
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Text that doesn't parse, such as an empty field after a deletion, throws here, and
            // the original source is returned, so the edit is kept.
            int input = Integer.parseInt(result);
            int min = this.min;
            int max = this.max;
            // When max is not above 0, the range is checked as max to 0 instead. With max 100,
            // typing 5 after "12" gives 125, which is rejected.
            if (max > min) {
                if (input >= min && input <= max)
                    return null;
            } else {
                //check for negative numbers
                if (input >= max && input <= min)
                    return null;
            }
            // Returning the empty string drops the inserted text, while returning null above keeps
            // it.
            source = newVal;
        } catch (NumberFormatException ignored) {

        }
        return source;
    }
}
