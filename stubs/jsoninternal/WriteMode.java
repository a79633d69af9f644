// Stand-in for kotlinx.serialization.json.internal.WriteMode (renamed).
package jsoninternal;

public enum WriteMode {
    OBJ('{', '}'), LIST('[', ']'), MAP('{', '}'), POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    WriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
