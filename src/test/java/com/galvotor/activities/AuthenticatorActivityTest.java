/*
 * Robolectric tests of the whole sign-in flow, acting as the account manager. Before each test a
 * SessionServer holding one user starts, Config's server URL preference is pointed at it and the
 * account permission is granted. open binds AuthenticatorService, sends an add or update request
 * and starts the activity from the returned intent; signIn types into the form and clicks; await
 * runs the main looper until the asynchronous answer lands. Everything sent back through the
 * response is collected in two lists that the tests inspect.
 */
package com.galvotor.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galvotor.BuildConfig;
import com.galvotor.R;
import com.galvotor.api.config.Config;
import com.galvotor.server.SessionServer;
import com.galvotor.services.AuthenticatorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the account manager: binds the authenticator service, asks it to add or update the
 * account, starts the activity it answers with and types into the form. SessionServer plays the
 * conference server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {

    private static final String EMAIL = "ann@example.com";
    private static final Account ACCOUNT = new Account(EMAIL, BuildConfig.CONFIG_ACCOUNT_TYPE);

    private final Application mApplication = RuntimeEnvironment.getApplication();
    private final AccountManager mAccountManager = AccountManager.get(mApplication);
    private final HashMap<String, String> mUsers = new HashMap<>();
    private final List<Bundle> mResults = new ArrayList<>();
    private final List<Integer> mErrors = new ArrayList<>();
    /**
     * Collects what is sent to the caller: each onResult bundle and each onError code. open takes
     * the intent bundle out of mResults, so tests see only what the activity reports afterwards.
     */
    private final IAccountAuthenticatorResponse mResponse = new IAccountAuthenticatorResponse.Stub() {
        @Override
        public void onResult(Bundle result) {
            mResults.add(result);
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            mErrors.add(errorCode);
        }
    };
    private SessionServer mServer;

    @Before
    public void setUp() throws Exception {
        mUsers.put(EMAIL, "secret");
        mServer = new SessionServer(mUsers);
        // Writing the server URL here makes Config.getServerUrl return the local server instead of
        // the default https domain; commit writes synchronously, so the value is there before the
        // activity reads it.
        mApplication.getSharedPreferences(Config.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Config.SERVER_URL_KEY, mServer.getUrl()).commit();
        // Granted so the account manager calls in these tests are allowed.
        shadowOf(mApplication).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
    }

    @After
    public void tearDown() {
        // Stops the server so its port and thread do not carry over into the next test.
        mServer.stop();
    }

    @Test
    public void addAccountSignsInStoresTheAccountAndReportsIt() throws Exception {
        AuthenticatorActivity activity = open(false);
        signIn(activity, EMAIL, "secret");
        // The activity finishes only after the asynchronous sign-in completes, so the test waits
        // for that before checking.
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, mResults.size());
        assertEquals(EMAIL, mResults.get(0).getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(BuildConfig.CONFIG_ACCOUNT_TYPE, mResults.get(0).getString(AccountManager.KEY_ACCOUNT_TYPE));
        assertArrayEquals(new Account[] {ACCOUNT}, mAccountManager.getAccountsByType(BuildConfig.CONFIG_ACCOUNT_TYPE));
        assertEquals("secret", mAccountManager.getPassword(ACCOUNT));
        assertNotNull(mServer.getLastToken());
        // The stored token must equal the one the server issued last, showing the header value
        // reached the account.
        assertEquals(mServer.getLastToken(), mAccountManager.peekAuthToken(ACCOUNT, BuildConfig.CONFIG_AUTH_TOKEN_TYPE));

        // The app holds one account: a second add shows the disabled screen instead of the form.
        AuthenticatorActivity second = open(false);
        assertNull(second.findViewById(R.id.email));
        ArrayList<View> views = new ArrayList<>();
        second.getWindow().getDecorView().findViewsWithText(views,
                second.getString(R.string.authenticator_disabled), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, views.size());
    }

    @Test
    public void updateCredentialsStoresTheNewPasswordAndToken() throws Exception {
        // An existing account with an old password and token, which the update must overwrite
        // rather than duplicate.
        mAccountManager.addAccountExplicitly(ACCOUNT, "old", null);
        mAccountManager.setAuthToken(ACCOUNT, BuildConfig.CONFIG_AUTH_TOKEN_TYPE, "old-token");

        AuthenticatorActivity activity = open(true);
        signIn(activity, EMAIL, "secret");
        await(activity::isFinishing);

        assertEquals(EMAIL, mResults.get(0).getString(AccountManager.KEY_ACCOUNT_NAME));
        // Still one account: addAccountExplicitly fails on the existing one and only the password
        // is set.
        assertEquals(1, mAccountManager.getAccountsByType(BuildConfig.CONFIG_ACCOUNT_TYPE).length);
        assertEquals("secret", mAccountManager.getPassword(ACCOUNT));
        assertEquals(mServer.getLastToken(), mAccountManager.peekAuthToken(ACCOUNT, BuildConfig.CONFIG_AUTH_TOKEN_TYPE));
    }

    @Test
    public void leavingWithoutSigningInCancelsOnce() throws Exception {
        AuthenticatorActivity activity = open(false);
        // Every way out ends in finish; a second call must not answer the caller again.
        activity.finish();
        activity.finish();

        assertTrue(activity.isFinishing());
        assertEquals(List.of(AccountManager.ERROR_CODE_CANCELED), mErrors);
        assertTrue(mResults.isEmpty());
    }

    @Test
    public void theFormSendsNothingWithAnEmptyFieldAndLetsTheUserRetryAfterARefusal() throws Exception {
        AuthenticatorActivity activity = open(false);
        EditText email = activity.findViewById(R.id.email);
        EditText password = activity.findViewById(R.id.password);

        signIn(activity, "", "secret");
        // No request should come, so this waits the full 3 s to give a stray request time to
        // arrive before asserting none did.
        await(() -> mServer.getRequestCount() > 0);
        assertEquals(activity.getString(R.string.error_field_required), email.getError());
        assertEquals(0, mServer.getRequestCount());

        // A wrong password gets a 401, which leaves the token null and puts the error on the
        // password field; nothing is stored and the activity stays open.
        signIn(activity, EMAIL, "wrong");
        await(() -> password.getError() != null);
        assertEquals(activity.getString(R.string.error_sign_in), password.getError());
        assertEquals(0, mAccountManager.getAccountsByType(BuildConfig.CONFIG_ACCOUNT_TYPE).length);
        assertFalse(activity.isFinishing());

        // The same activity accepts another try after the refusal.
        signIn(activity, EMAIL, "secret");
        await(activity::isFinishing);
        assertEquals("secret", mAccountManager.getPassword(ACCOUNT));
    }

    @Test
    public void noAnswerFromTheServerShowsTheSignInError() throws Exception {
        // With the server stopped the connection fails, so onFailure runs and the same sign-in
        // error appears as for a refusal.
        mServer.stop();
        AuthenticatorActivity activity = open(false);
        EditText password = activity.findViewById(R.id.password);

        signIn(activity, EMAIL, "secret");
        await(() -> password.getError() != null);

        assertEquals(activity.getString(R.string.error_sign_in), password.getError());
        assertFalse(activity.isFinishing());
    }

    /** Asks the authenticator as the account manager does, and starts the activity it answers with. */
    private AuthenticatorActivity open(boolean update) throws Exception {
        // Binding with the authenticator action and wrapping the binder as IAccountAuthenticator
        // reaches the service the way the account manager does.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.setupService(AuthenticatorService.class)
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        if (update) {
            authenticator.updateCredentials(mResponse, ACCOUNT, BuildConfig.CONFIG_AUTH_TOKEN_TYPE, null);
        } else {
            authenticator.addAccount(mResponse, BuildConfig.CONFIG_ACCOUNT_TYPE,
                    BuildConfig.CONFIG_AUTH_TOKEN_TYPE, null, new Bundle());
        }
        // The authenticator answers through the response with a bundle holding the activity
        // intent; removing it leaves mResults for what the activity reports later. Throws if no
        // answer arrived.
        Intent intent = mResults.remove(0).getParcelable(AccountManager.KEY_INTENT);
        return Robolectric.buildActivity(AuthenticatorActivity.class, intent).setup().get();
    }

    private static void signIn(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        EditText passwordView = activity.findViewById(R.id.password);
        passwordView.setText(password);
        // The old error is cleared so a later wait on the password error sees only the error from
        // this attempt.
        passwordView.setError(null);
        activity.findViewById(R.id.sign_in).performClick();
    }

    /** Runs the main looper, where the answer from OkHttp's thread lands, until done or 3 s pass. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 60 rounds of a 50 ms sleep give about 3 s; the loop stops early once done is true and
        // returns quietly on timeout, leaving the assertions to fail.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
