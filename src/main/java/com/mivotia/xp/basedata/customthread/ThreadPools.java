/*
 * Enum singleton that shares one ExecutorService through Supplier, so callers use
 * ThreadPools.COMPUTATION_THREAD_POOL.get().
 */
package com.mivotia.xp.basedata.customthread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * 线程池
 */
public enum ThreadPools implements Supplier<ExecutorService> {

    /**
     * 网络请求等计算任务: 按需创建线程, 空闲 60 秒回收
     */
    COMPUTATION_THREAD_POOL(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<>()));

    /**
     * Built once with the enum constant and shared by every caller. A SynchronousQueue holds no
     * tasks, so each submit goes to an idle thread or starts a new one, with no upper bound.
     */
    private final ExecutorService executor;

    ThreadPools(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public ExecutorService get() {
        return executor;
    }
}
