// Stand-in for kotlinx.serialization.json.internal.JsonToStringWriter (renamed): collects the text.
package support;

public final class JsonStringWriter {
    private final StringBuilder text = new StringBuilder();

    public void write(String s) {
        text.append(s);
    }

    public void writeChar(char c) {
        text.append(c);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
