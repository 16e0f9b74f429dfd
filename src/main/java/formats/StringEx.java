package formats;

/**
 * StringEx, operations on strings
 */
public class StringEx {

    /**
     * Find a part in a text ignoring the case of both
     * @param text the text to search in
     * @param part the part to look for
     * @return index of the part in the text, -1 where it does not occur
     */
    public static int indexOfCaseFree(String text, String part) {
        // Lowers with the default locale; the index refers to the lowered text.
        return text.toLowerCase().indexOf(part.toLowerCase());
    }
}
