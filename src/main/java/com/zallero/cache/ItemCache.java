package com.zallero.cache;

import android.util.LruCache;

import java.util.List;

import com.zallero.api.UserRepository;
import com.zallero.user.User;
import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

/**
 * Implementation is a memory Cache backed up by a LRU cache (Least recently used)
 *
 * getItems routes to the list cache first; if the cache returns null it requests the list
 * from the repository instead.
 *
 * Fetched items and lists are stored in the LRU caches and posted to the subjects.
 */
public class ItemCache {

    private static ItemCache instance;

    /**
     * Keeps at most 100 users; once full, the least recently used entry is evicted first.
     */
    private final LruCache<String, User> itemCache = new LruCache<>(100);

    private final LruCache<String, List<User>> listCache = new LruCache<>(100);

    public static ItemCache getInstance() {
        if (instance == null) {
            instance = new ItemCache();
        }
        return instance;
    }

    private ItemCache() {

    }

    /**
     * A user with the same guid replaces the old entry; a null guid throws NullPointerException.
     */
    void putItem(User item) {
        itemCache.put(item.getGuid(), item);
    }

    final void putList(String cacheKey, List<User> list) {
        listCache.put(cacheKey, list);
    }

    final Subject<User, User> itemSubject = ReplaySubject.create();

    final Subject<List<User>, List<User>> listSubject = ReplaySubject.create();


    /**
     * A null lookup means the key was never cached or was evicted, since LruCache stores no nulls.
     */
    public Observable<List<User>> getItems(String cacheKey) {
        if (listCache.get(cacheKey) != null) {
            return getCachedList(cacheKey);
        } else {
            return fetchList(cacheKey);
        }
    }

    public Observable<List<User>> getCachedList(String cacheKey) {
        return Observable.just(listCache.get(cacheKey));
    }


    public Subject<List<User>, List<User>> getListSubject() {
        return listSubject;
    }

    public Subject<User, User> getItemSubject() {
        return itemSubject;
    }

    public Observable<User> fetchItem(String uuid) {
        return UserRepository.getInstance().getUser(uuid)
                .doOnNext(new ItemStoreAction(this));
    }

    /**
     * The key both selects the friend list and names its cache slot, so a later getItems call hits
     * the cache.
     */
    public Observable<List<User>> fetchList(String cacheKey) {
        return UserRepository.getInstance()
                .getFriendList(cacheKey)
                .doOnNext(new ListStoreAction(this, cacheKey));
    }
}
