package app.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

import runtime.CallContext;

/**
 * Registers a {@link ChartboostDelegate} via the static {@code Chartboost.setDelegate(...)}; returns
 * nothing.
 */
public final class ChartboostDelegateSetter implements ValueExtractor {
    @Override
    public Object extract(ArrayList values, CallContext context) {
        Chartboost.setDelegate((ChartboostDelegate) values.get(0));
        return null;
    }
}
