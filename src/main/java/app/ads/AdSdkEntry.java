package app.ads;

/** A network entry known only by its SDK class name, chosen by {@code type}; the class is looked up by that name. */
public final class AdSdkEntry extends NetworkAdapterBase {

    public AdSdkEntry(int type) {
        super(type);
    }
}
