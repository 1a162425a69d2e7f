/*
 * Converts a compact path string into a byte array and reads it back. The array holds a count byte
 * followed by one op/value pair per step. parse scans the text, turning '[', '.' and '*' into ops
 * and each digit run into an INDEX op, then patches the count byte. The getters index into that
 * layout starting at offset, write copies it into a PathBuffer, and toString rebuilds the text
 * from it.
 */
package unnamed;

public final class PathCodec {
    public static final int ROOT = 0;
    public static final int DOT = 1;
    public static final int WILDCARD = 2;
    public static final int INDEX = 3;

    private final byte[] data;
    private final int offset;

    public PathCodec(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /**
     * Returns null for null or empty input. Any character other than '[', '.', '*', a digit, or a
     * ';' ending a number throws IllegalArgumentException.
     */
    public static PathCodec parse(String path) {
        if (path == null || path.length() == 0) return null;

        int len = path.length();
        PathBuffer buf = new PathBuffer(len);
        int i = 0;

        // placeholder for the op count, filled in once parsing is done
        buf.writeByte(0);

        while (i < len) {
            final char c = path.charAt(i++);
            switch (c) {
                case '[': buf.writeOp(ROOT, 0); break;
                case '.': buf.writeOp(DOT, 0); break;
                case '*': buf.writeOp(WILDCARD, 0); break;
                default:
                    if (c < '0' || c > '9') throw new IllegalArgumentException();

                    // Accumulates a decimal run. For "12;", n starts at 1 and becomes 10*1+2 = 12,
                    // and the ';' is consumed. A run may also end at the end of the string without
                    // a ';'.
                    boolean parsing = true;
                    int n = c - '0';
                    while (parsing && i < len) {
                        final char d = path.charAt(i++);
                        switch (d) {
                            case ';':
                                parsing = false;
                                break;
                            default:
                                if (d < '0' || d > '9') throw new IllegalArgumentException();
                                n = 10 * n + (d - '0');
                        }
                    }
                    buf.writeOp(INDEX, n);
                    break;
            }
        }

        byte[] data = buf.bytes;
        // every op occupies two bytes after the count byte
        data[0] = (byte)(buf.size / 2);

        return new PathCodec(data, 0);
    }

    public static void write(PathCodec path, PathBuffer buf) {
        if (path == null) {
            buf.writeByte(0);
        } else {
            // Copies the count byte plus two bytes per op, so a null path and an empty one both
            // serialize as a lone zero count.
            buf.writeBytes(path.data, path.offset, 1 + 2 * path.data[path.offset]);
        }
    }

    public int getCount() {
        return data[offset];
    }

    public int getValue(int i) {
        return data[offset + 1 + 2*i + 1];
    }

    public int getOp(int i) {
        return data[offset + 1 + 2*i];
    }

    @Override
    public String toString() {
        final int count = getCount();
        StringBuilder sb = new StringBuilder(2 * count);
        for (int i = 0; i < count; ++i) {
            switch (getOp(i)) {
                case ROOT: sb.append('['); break;
                case DOT: sb.append('.'); break;
                case WILDCARD: sb.append('*'); break;
                case INDEX: sb.append(getValue(i)).append(';'); break;
                default: throw new AssertionError();
            }
        }
        return sb.toString();
    }
}
