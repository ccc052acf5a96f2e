// Stand-in for the Facebook Android SDK 4 (com.facebook:facebook-android-sdk): called members only.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

/**
 * Login opens no dialog: it signs in the account FacebookSdk names (a token valid for 60 days) or,
 * when none is configured, cancels. The answer reaches the last registered callback later on the
 * main thread.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The CallbackManager is ignored; the SDK routes login results through that manager's
     * onActivityResult.
     */
    public synchronized void registerCallback(CallbackManager callbackManager,
                                              FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, final Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> target;
                synchronized (LoginManager.this) {
                    target = callback;
                }
                String account = System.getProperty(FacebookSdk.ACCOUNT_PROPERTY);
                String userId = null;
                try {
                    // A property that is not valid JSON or has no id cancels the login. onError is
                    // never called by this stub.
                    userId = account == null ? null : new JSONObject(account).optString("id", null);
                } catch (JSONException e) {
                    userId = null;
                }
                if (userId == null || userId.isEmpty()) {
                    AccessToken.setCurrentAccessToken(null);
                    if (target != null) {
                        target.onCancel();
                    }
                    return;
                }
                // The token string is built here from the user id and the clock; no server issues
                // it, and the application id stays null.
                AccessToken token = new AccessToken("standin-" + userId + "-" + System.nanoTime(),
                        null, userId, permissions, null, AccessTokenSource.TEST_USER,
                        new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)), new Date());
                AccessToken.setCurrentAccessToken(token);
                if (target != null) {
                    target.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    /**
     * Clears only the current token. The SDK's logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
