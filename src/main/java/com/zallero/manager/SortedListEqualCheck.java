/*
 * Observable source used as a change test between a local and a remote list; it emits at most one
 * value and never calls onCompleted.
 */
package com.zallero.manager;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether the two lists differ once sorted.
 */
class SortedListEqualCheck implements Observable.OnSubscribe<Boolean> {
  final DataSyncManager manager;
  final List localList;
  final List remoteList;

  SortedListEqualCheck(DataSyncManager manager, List localList, List remoteList) {
    this.manager = manager;
    this.localList = localList;
    this.remoteList = remoteList;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    if (subscriber ==  null || subscriber.isUnsubscribed()) return;

    // Two null lists emit nothing; exactly one null list counts as a difference.
    if (localList == null && remoteList == null) {
      return;
    } else if (localList == null && remoteList != null
        || localList != null && remoteList == null) {
      subscriber.onNext((Boolean) true);
    } else {

      // Sorting reorders the caller's lists in place and needs mutually Comparable elements.
      Collections.sort(localList);
      Collections.sort(remoteList);
      // Sizes decide first, e.g. [a, b] against [a, b, c] gives true at once; equal sizes are
      // compared pairwise, with null matching only null.
      boolean sync = remoteList.size() != localList.size();
      if (!sync) {
        for (int i = 0, len = remoteList.size(); i < len; i++) {
          Object remoteItem = remoteList.get(i);
          if (remoteItem == null ? localList.get(i) != null : !remoteItem.equals(localList.get(i))) {
            sync = true;
            break;
          }
        }
      }
      subscriber.onNext(sync);
    }
  }
}
