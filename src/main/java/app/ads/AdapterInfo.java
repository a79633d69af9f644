package app.ads;

/** A registered network entry known only by its SDK class name, chosen by {@code type}. */
public final class AdapterInfo extends NetworkAdapterBase {

    public AdapterInfo(int type) {
        super(type);
    }
}
