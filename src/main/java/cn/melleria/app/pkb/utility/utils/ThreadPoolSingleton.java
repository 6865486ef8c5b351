package cn.melleria.app.pkb.utility.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用内共用的后台线程池（视频加水印等耗时任务）
 */
public class ThreadPoolSingleton {
    private static volatile ExecutorService executorService;

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            synchronized (ThreadPoolSingleton.class) {
                if (executorService == null) {
                    executorService = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
                }
            }
        }
        return executorService;
    }
}
