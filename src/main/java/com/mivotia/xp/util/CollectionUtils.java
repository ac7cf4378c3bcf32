/*
 * Static helpers for null-tolerant emptiness checks, building unmodifiable insertion-ordered maps
 * from pairs with non-null keys, and mapping a list element by element through an RxJava Func1.
 */
package com.mivotia.xp.util;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import android.util.Pair;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * Any instantiation fails with AssertionError, so the class is used only through its static
     * methods.
     */
    public CollectionUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(Collection<V> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, V> Pair<K, V> pair(@NonNull K key, V value) {
        return Pair.create(Preconditions.checkNotNull(key), value);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> dict(@NonNull Pair<K, V>... pairs) {
        // LinkedHashMap keeps argument order. A duplicate key keeps its first position but takes
        // the later value, and a null key throws from checkNotNull.
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(Preconditions.checkNotNull(pair.first), pair.second);
        }
        return Collections.unmodifiableMap(map);
    }

    public static <F, T> List<T> map(@NonNull List<F> list, Func1<? super F, T> mapper) {
        // Presized to the input, so the result has the same length and order, and a null list
        // throws on size().
        List<T> result = new ArrayList<>(list.size());
        for (F p : list) {
            result.add(mapper.call(p));
        }
        return result;
    }
}
