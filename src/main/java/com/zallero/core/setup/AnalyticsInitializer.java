/*
 * Keeps per-guid JSON copies of user data on disk and hands them back as RxJava observables. init
 * must run first, because every load and save builds its path through file(), which throws on the
 * caller's thread while rootDir is unset. Saves go straight onto the DISK queue. A load's read
 * joins that same queue only when it is subscribed, so a load subscribed after a save call reads
 * what that save wrote, or the older file if the save failed.
 */
package com.zallero.core.setup;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallero.user.User;
import com.zallero.user.UserExp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The disk store of each user's record, exp, gems and friends (the "PersistManager"), kept as
 * JSON files under files/persist/, one per kind and guid. Saves and loads run in order on one
 * disk thread; a load emits the stored value once on the main thread and completes, or fails when
 * nothing is stored for that guid.
 */
public class AnalyticsInitializer {

    private static final String TAG = "PersistManager";
    /**
     * One Gson serves both the callers' threads in the save methods and the disk thread in load.
     */
    private static final Gson GSON = new Gson();
    private static final ExecutorService DISK = Executors.newSingleThreadExecutor();
    /**
     * The scheduler wraps the same single-thread executor that save uses, so Rx reads and plain
     * writes share one queue.
     */
    private static final Scheduler DISK_SCHEDULER = Schedulers.from(DISK);

    /**
     * Null until init; written and read only under the class lock shared by init and file.
     */
    private static File rootDir;

    public static synchronized void init(Context context) {
        // The folder is not created here; the first save makes it.
        rootDir = new File(context.getFilesDir(), "persist");
    }

    public static Observable<User> loadUser(String guid) {
        return load(file("user", guid), User.class);
    }

    public static void saveUser(User user) {
        save(file("user", user.getGuid()), GSON.toJson(user));
    }

    public static Observable<UserExp> loadUserExp(String guid) {
        return load(file("exp", guid), UserExp.class);
    }

    public static void saveUserExp(String guid, UserExp userExp) {
        save(file("exp", guid), GSON.toJson(userExp));
    }

    public static Observable<List<String>> loadGems(String guid) {
        // The anonymous TypeToken keeps the element type, so Gson builds a List of String; with
        // raw List it would not know the element type.
        return load(file("gems", guid), new TypeToken<List<String>>() {}.getType());
    }

    public static void saveGems(String guid, List<String> gems) {
        save(file("gems", guid), GSON.toJson(gems));
    }

    public static Observable<List<User>> loadFriends(String guid) {
        return load(file("friends", guid), new TypeToken<List<User>>() {}.getType());
    }

    public static void saveFriends(String guid, List<User> friends) {
        save(file("friends", guid), GSON.toJson(friends));
    }

    /**
     * Synchronized so a rootDir set by init on another thread is seen here.
     */
    private static synchronized File file(String kind, String guid) {
        if (rootDir == null) {
            throw new IllegalStateException("AnalyticsInitializer.init(Context) was not called");
        }
        try {
            // Encoded, so any guid gives a plain file name.
            return new File(rootDir, kind + "_" + URLEncoder.encode(String.valueOf(guid), "UTF-8") + ".json");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static <T> Observable<T> load(final File file, final Type type) {
        // fromCallable runs the read once for each subscription, so every subscriber reads the
        // file afresh and gets errors through onError on the main thread.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                if (!file.isFile()) {
                    // A missing file is reported as this error rather than as an empty result.
                    throw new FileNotFoundException("nothing stored in " + file.getName());
                }
                Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                try {
                    T value = GSON.fromJson(reader, type);
                    // Gson gives null for an empty file or a "null" document, which is reported as
                    // an error instead of emitted.
                    if (value == null) {
                        throw new IOException("empty store " + file.getName());
                    }
                    return value;
                } finally {
                    // Closes the file whether parsing succeeded or threw.
                    reader.close();
                }
            }
        }).subscribeOn(DISK_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The JSON is made on the caller's thread, so later changes to the saved objects are not
     * written. The file is replaced whole through a temporary file.
     */
    private static void save(final File file, final String json) {
        // Returns at once; the write runs after every task queued earlier on DISK, and a failure
        // is only logged.
        DISK.execute(new Runnable() {
            @Override
            public void run() {
                File dir = file.getParentFile();
                // The temporary file sits beside the target, e.g. user_x.json.tmp, so the rename
                // stays within one folder.
                File tmp = new File(dir, file.getName() + ".tmp");
                try {
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
                    try {
                        writer.write(json);
                    } finally {
                        writer.close();
                    }
                    // renameTo reports failure by returning false, so it is turned into an
                    // IOException to reach the cleanup below.
                    if (!tmp.renameTo(file)) {
                        throw new IOException("cannot replace " + file.getName());
                    }
                } catch (IOException e) {
                    Log.e(TAG, "save failed: " + e.getLocalizedMessage());
                    // Removes a partly written temporary file; the earlier stored file, if any,
                    // stays as it was.
                    tmp.delete();
                }
            }
        });
    }
}
