/*
 * Matches every character except one fixed character; the ignored flag is passed on to
 * CharMatcher.
 */
package unnamed;

public final class ExcludeCharMatcher extends CharMatcher {
    private final char excluded;

    /**
     * @param excluded the one character that does not match.
     */
    public ExcludeCharMatcher(char excluded, boolean isIgnored) {
        super(isIgnored);
        this.excluded = excluded;
    }

    @Override
    public final boolean matches(char c) {
        return c != excluded;
    }

    @Override
    public String toString() {
        // The label depends only on isIgnored(), never on the excluded character.
        return StringDecoder.decode(isIgnored() ? "bQ==" : "eA==");
    }
}
