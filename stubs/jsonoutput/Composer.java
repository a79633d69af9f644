// Stand-in for kotlinx.serialization.json.internal.Composer (renamed): compact output into a writer.
package jsonoutput;

import support.JsonStringWriter;

public class Composer {
    public final Object writer;
    public boolean writingFirst = true;

    public Composer(JsonStringWriter writer) {
        this.writer = writer;
    }

    public void print(char c) {
        ((JsonStringWriter) writer).writeChar(c);
    }

    public void printQuoted(String value) {
        StringBuilder out = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        ((JsonStringWriter) writer).write(out.append('"').toString());
    }

    /** Starts the next element; compact output adds nothing. */
    public void nextItem() {
        writingFirst = false;
    }

    /** Space after a separator; compact output adds nothing. */
    public void space() {
    }
}
