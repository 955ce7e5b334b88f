package util;

/**
 * Small string helper used when a history entry is appended to the saved comma list.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the three parts in order, e.g. ("a.com", ",", "b.org") gives "a.com,b.org".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
