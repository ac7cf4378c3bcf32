/*
 * Declares one method, get, that returns a value of type T and takes no arguments.
 */
package com.mivotia.xp.util;

/**
 * 描述:提供数据
 */
public interface Supplier<T> {
    T get();
}
