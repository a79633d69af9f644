package app.ads;

/** A hook definition: the filter that selects its targets among the fields the reflective search finds. */
public final class HookEntry {
    public final HookFilter filter;

    public HookEntry(HookFilter filter) {
        this.filter = filter;
    }
}
