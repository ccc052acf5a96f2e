/*
 * Shows log records as lines of text in a TextView and passes each record down a chain of
 * LogHandler objects. log turns the priority into a name, joins the non-null parts with tabs, and
 * schedules the text onto the UI thread through a ScrollViewListener. It forwards the same
 * arguments to next only after that scheduling. The view's Context must be an Activity, because
 * log casts it to one to reach runOnUiThread.
 */
package com.zallero.common.logger;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Simple TextView which is used to output log data received through the LogHandler interface.
 */
public class LogView extends TextView implements LogHandler {

    /**
     * Next handler in the chain; null ends the chain, so records stop at this view.
     */
    LogHandler next;

    public LogView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public LogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null part is skipped; an empty part is appended without its delimiter, so it adds nothing.
     */
    private StringBuilder appendPart(StringBuilder b, String str, String delim) {
        if (str != null) {
            if (str.length() == 0) {
                delim = "";
            }
            b.append(str).append(delim);
        }
        return b;
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable tr) {
        String priorityStr = null;

        // For the purposes of this View, we want to print the priority as readable text.
        switch(priority) {
            case android.util.Log.VERBOSE:
                priorityStr = "VERBOSE";
                break;
            case android.util.Log.DEBUG:
                priorityStr = "DEBUG";
                break;
            case android.util.Log.INFO:
                priorityStr = "INFO";
                break;
            case android.util.Log.WARN:
                priorityStr = "WARN";
                break;
            case android.util.Log.ERROR:
                priorityStr = "ERROR";
                break;
            case android.util.Log.ASSERT:
                priorityStr = "ASSERT";
                break;
        }

        final String exceptionStr = tr != null ? android.util.Log.getStackTraceString(tr) : null;

        final StringBuilder outputBuilder = new StringBuilder();

        String delimiter = "\t";
        // For DEBUG, tag "Net", message "ok" and no throwable, this builds "DEBUG\tNet\tok\t" with
        // a trailing tab; an unknown priority leaves priorityStr null, so that part is skipped.
        appendPart(outputBuilder, priorityStr, delimiter);
        appendPart(outputBuilder, tag, delimiter);
        appendPart(outputBuilder, msg, delimiter);
        appendPart(outputBuilder, exceptionStr, delimiter);

        final LogView outer = this;
        Activity act = (Activity)this.getContext();

        ScrollViewListener listener = new ScrollViewListener(outer, outputBuilder);
        // The Thread is never started; runOnUiThread only calls its run method on the UI thread,
        // which hands off to the listener.
        Thread msgthr = new Thread(listener);
        act.runOnUiThread(msgthr);

        if (next != null) {
            next.log(priority, tag, msg, tr);
        }
    }

    /** Takes a string and adds to the buffer. */
    public void appendLine(String line) {

        // The newline comes before the text, so each call starts a new line; on an empty view the
        // first line stays blank.
        final StringBuilder outputBuilder = new StringBuilder();

        outputBuilder.append("\n").append(line);

        this.append(outputBuilder.toString());
    }

    public LogHandler getNext() {
        return next;
    }

    public void setNext(LogHandler next) {
        this.next = next;
    }
}
