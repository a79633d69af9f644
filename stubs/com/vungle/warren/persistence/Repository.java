// Stand-in for the Vungle (Liftoff) SDK class com.vungle.warren.persistence.Repository: only the members this library calls.
package com.vungle.warren.persistence;

import java.util.HashMap;
import java.util.Map;

public class Repository {
    public final Map<String, Object> store = new HashMap<>();

    public <T> FutureResult<T> load(String id, Class<T> type) {
        Object value = store.get(id);
        return new FutureResult<>(type.isInstance(value) ? type.cast(value) : null);
    }

    public static class FutureResult<T> {
        private final T value;

        public FutureResult(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
