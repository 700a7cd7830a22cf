package app.login.support.text;

/**
 * Joins text pieces in order: LogBuilder.start(a).append(b).toString() gives a + b.
 */
public class LogBuilder {
    public final StringBuilder sb;

    public LogBuilder(String text) {
        sb = new StringBuilder(text);
    }

    public static LogBuilder start(String text) {
        return new LogBuilder(text);
    }

    public LogBuilder append(String text) {
        sb.append(text);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
