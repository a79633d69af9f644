package app.ads;

/** The library component a hook script runs for (the owner of a script call context): leads to the controller. */
public final class QualityComponent {
    public final AdQualityController manager;

    public QualityComponent(AdQualityController manager) {
        this.manager = manager;
    }
}
