/*
 * Owns the current user's experience record and gem set and publishes changes through three
 * BehaviorSubjects, each observed on the main thread. UserLoadSubscriber, subscribed in the
 * constructor, fills exp and gems when the session reports a user, and applyAction and updateExp
 * need that first because they read both directly. applyAction derives points and level from an
 * action and builds a new record. updateExp then emits any level rise, shows a toast for a
 * single-level step and publishes the record.
 */
package com.zallero.manager;

import android.widget.Toast;

import com.zallero.user.ExpAction;
import com.zallero.user.UserExp;
import com.zallero.utils.AppSingleton;

import java.util.Collections;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class UserExpManager {
    /**
     * Package-visible so UserLoadSubscriber can replace them; gems holds the guid strings loaded
     * from the user or added by GEM actions.
     */
    Set<String> gems;
    UserExp exp;
    private Subject<Set<String>, Set<String>> gemsSubject;
    {
        // The subjects are created in initializer blocks, so they exist before the constructor
        // subscribes anything.
        gemsSubject = BehaviorSubject.create();
    }

    private Subject<UserExp, UserExp> expSubject;
    {
        expSubject = BehaviorSubject.create();
    }

    private Subject<Integer, Integer> levelSubject;
    {
        levelSubject = BehaviorSubject.create();
    }

    public UserExpManager(SessionManager sessionManager) {
        sessionManager.observeCurrentUser().subscribe(new UserLoadSubscriber(this));
    }

    private void showLevelUp(int newLevel) {
        Toast.makeText(AppSingleton.getInstance(), "Congratulations! You have reached level "
                + newLevel, Toast.LENGTH_LONG).show();
    }

    public UserExp getExp() {
        return exp;
    }

    public void applyAction(ExpAction expAction, String guid) {
        UserExp updated = null;
        // Example: 120 points plus an action worth 30 gives 150, and LevelCalculator turns 150
        // into the new level; each case then copies the record with one counter changed.
        int oldPoints = exp.getExp(),
            newPoints = expAction.getPoints() + oldPoints,
            newLevel = LevelCalculator.levelForExp(newPoints);

        switch (expAction) {
            case DOWNLOAD:
                updated = new UserExp(newLevel, newPoints,
                        exp.getDownloads() + 1, exp.getShares(),
                        exp.getSearches(), exp.getTags(), exp.getGems(),
                        exp.getViews());
                break;
            case SHARE:
                updated = new UserExp(newLevel, newPoints,
                        exp.getDownloads(), exp.getShares() + 1,
                        exp.getSearches(), exp.getTags(), exp.getGems(),
                        exp.getViews());
                break;
            case SEARCH:
                updated = new UserExp(newLevel, newPoints,
                        exp.getDownloads(), exp.getShares(),
                        exp.getSearches() + 1, exp.getTags(), exp.getGems(),
                        exp.getViews());
                break;
            case TAG:
                updated = new UserExp(newLevel, newPoints,
                        exp.getDownloads(), exp.getShares(),
                        exp.getSearches(), exp.getTags() + 1, exp.getGems(),
                        exp.getViews());
                break;
            case GEM:
                // GEM and UNGEM change the set in place and store its size as the gem count.
                // Adding a guid already present, or removing one that is absent, leaves the count
                // unchanged but still awards the action's points.
                gems.add(guid);
                // Observers get an unmodifiable view of the same set, so later GEM or UNGEM
                // actions show through it.
                gemsSubject.onNext(Collections.unmodifiableSet(gems));
                updated = new UserExp(newLevel, newPoints, exp.getDownloads(), exp.getShares(),
                        exp.getSearches(), exp.getTags(), gems.size(), exp.getViews());
                break;
            case UNGEM:
                gems.remove(guid);
                gemsSubject.onNext(Collections.unmodifiableSet(gems));
                updated = new UserExp(newLevel, newPoints, exp.getDownloads(), exp.getShares(),
                        exp.getSearches(), exp.getTags(), gems.size(), exp.getViews());
                break;
            case VIEW:
                updated = new UserExp(newLevel, newPoints,
                        exp.getDownloads(), exp.getShares(),
                        exp.getSearches(), exp.getTags(), exp.getGems(),
                        exp.getViews() + 1);
                break;
            default:
                break;
        }
        updateExp(updated);
    }

    public void updateExp(UserExp updatedUserExp) {
        // This is a reference comparison: passing the current record object again does nothing,
        // while an equal but separate object is still published.
        if (exp != updatedUserExp) {
            // Any level rise is emitted, but the toast appears only for a rise of exactly one: 3
            // to 4 emits 4 and shows it, while 3 to 5 emits 5 with no toast.
            if (updatedUserExp.getLevel() > exp.getLevel()) {
                levelSubject.onNext(updatedUserExp.getLevel());
            }
            if (updatedUserExp.getLevel() - exp.getLevel() == 1) {
                showLevelUp(updatedUserExp.getLevel());
            }
            // exp is replaced before the emission, so subscribers that call getExp see the new
            // record.
            exp = updatedUserExp;
            expSubject.onNext(updatedUserExp);
        }
    }

    public Set<String> getGems() {
        return gems;
    }

    public Observable<UserExp> observeExp() {
        return expSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Integer> observeLevel() {
        return levelSubject.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Set<String>> observeGems() {
        return gemsSubject.observeOn(AndroidSchedulers.mainThread());
    }
}
