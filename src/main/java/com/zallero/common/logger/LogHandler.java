package com.zallero.common.logger;

/**
 * A node of a log chain: receives each log line with its priority (android.util.Log levels).
 */
public interface LogHandler {
    void log(int priority, String tag, String msg, Throwable tr);
}
