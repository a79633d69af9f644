/*
 * Invokes a `Resolver` in one of two modes. Mode 0 returns the resolver's result for the list as
 * is. Any other mode first resolves a detail and throws `ResolveException`, with the resolver's
 * name, unless its status is `SUCCESS`. It then stores the value and returns a pair of that value
 * and the resolver's result.
 */
package app.ads;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PairTask implements Invokable {
    public final int mode;
    public final Resolver source;

    public PairTask(Resolver source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList list) {
        switch (this.mode) {
            case 0:
                return this.source.resolve(list);
            default:
                {
                    Resolver source = this.source;
                    Detail detail = source.resolveDetail(list);
                    if (detail.status != Status.SUCCESS) {
                        String message = StringFog.decrypt("", "") + detail;
                        throw new ResolveException(source.name, message, null);
                    }

                    String value = detail.value;
                    String first = StringFog.decrypt("", "");
                    String second = StringFog.decrypt("", "");
                    // `resolveDetail` is called a second time here rather than reusing `detail`.
                    source.storeValue(source.resolveDetail(list), first, value, second);
                    return new Pair<>(value, source.resolve(list));
                }
        }
    }
}
