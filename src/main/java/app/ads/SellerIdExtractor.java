package app.ads;

import io.bidmachine.protobuf.RequestExtension;

import app.common.LockPool;

import java.util.ArrayList;

public final class SellerIdExtractor implements ValueExtractor {
    @Override
    public final Object invoke(ArrayList list, LockPool lock) {
        return ((RequestExtension) list.get(0)).getSellerId();
    }
}
