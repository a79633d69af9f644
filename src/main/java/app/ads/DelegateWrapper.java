package app.ads;

import com.chartboost.sdk.ChartboostDelegate;

public final class DelegateWrapper extends ChartboostDelegate implements ValueProvider {
    public final ChartboostDelegate value;

    public DelegateWrapper(ChartboostDelegate chartboostDelegate) {
        this.value = chartboostDelegate;
    }

    @Override // app.ads.ValueProvider
    public final Object getValue() {
        return this.value;
    }
}
