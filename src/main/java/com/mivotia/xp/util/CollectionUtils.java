package com.mivotia.xp.util;

import a.b.g0;
import a.l.o.i;

import android.util.Pair;

import g.p.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    /**
     * Always throws, so no instance can be created; every member is static.
     */
    public CollectionUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(Collection<V> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static <K, V> Pair<K, V> pair(@g0 K key, V value) {
        return Pair.create(i.a(key), value);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> dict(@g0 Pair<K, V>... pairs) {
        // Keeps pair order; a repeated key overwrites the earlier value but keeps its first
        // position.
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(i.a(pair.first), pair.second);
        }
        return Collections.unmodifiableMap(map);
    }

    public static <F, T> List<T> map(@g0 List<F> list, p<? super F, T> mapper) {
        // Sized to the input; output has one element per input, in the same order.
        List<T> result = new ArrayList<>(list.size());
        for (F p : list) {
            result.add(mapper.call(p));
        }
        return result;
    }
}
