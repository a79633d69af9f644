package app.ads;

import java.util.List;

/*
 * Options of a reflective search (RequestBuilder.options): the class-name path to walk,
 * its depth, which match to return (-1: the first) and the matcher/filter types.
 */
public final class RequestConfig {
    public int position = -1;
    public int depth = 7;
    public List path;
    public Class matcherType;
    public Class filterType;

    public RequestConfig() {
    }
}
