/*
 * Signs a user in by posting an email and password to the server's sessions endpoint and, on
 * success, saves the account in the Android account manager. onCreate hands setup to zOnCreate,
 * which subclasses override; a subclass then calls setupLoginForm to show the form, whose button
 * runs signIn. signIn builds a UserForm, posts it on one shared OkHttp client and returns to the
 * main thread in onSignIn. onSignIn either marks the password field with an error or keeps the
 * email, form and token and calls onAuthentication, which reads those three fields, so it needs a
 * successful sign-in first.
 */
package com.galvotor.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.galvotor.BuildConfig;
import com.galvotor.R;
import com.galvotor.api.config.Config;
import com.galvotor.api.config.Constants;
import com.galvotor.api.forms.UserForm;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the screens that sign the user in. Subclasses set themselves up in zOnCreate, show the
 * form with setupLoginForm and hear of a sign-in through onAuthentication.
 */
public class BaseLoginActivity extends Activity {

    /**
     * One client for every instance, so all sign-ins share OkHttp's connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Config mConfig;
    private EditText mEmailView;
    private EditText mPasswordView;
    private String mEmail;
    private UserForm mUserForm;
    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup goes through zOnCreate so subclasses can override it; an override that skips
        // super.zOnCreate loses the Up button setting below.
        zOnCreate(savedInstanceState);
    }

    public void zOnCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Up navigation shows unless isHome returns true, and this class returns false.
            actionBar.setDisplayHomeAsUpEnabled(!isHome());
        }
    }

    public boolean isHome() {
        return false;
    }

    /**
     * Built on first use and kept, since Config needs the activity as its context.
     */
    public Config getConfig() {
        if (mConfig == null) {
            mConfig = new Config(this);
        }
        return mConfig;
    }

    public void setupLoginForm() {
        setContentView(R.layout.activity_login);
        mEmailView = findViewById(R.id.email);
        mPasswordView = findViewById(R.id.password);
        findViewById(R.id.sign_in).setOnClickListener(view -> signIn());
    }

    private void signIn() {
        // | rather than ||, so that each empty field gets its error.
        if (!isFilled(mEmailView) | !isFilled(mPasswordView)) {
            return;
        }
        final String email = mEmailView.getText().toString();
        final UserForm form = new UserForm();
        form.setEmail(email);
        form.setPassword(mPasswordView.getText().toString());
        Request request = new Request.Builder()
                .url(getConfig().getServerUrl() + "/api/v" + Constants.API_VERSION + "/sessions")
                .post(form.getBody())
                .build();
        // OkHttp answers on its own thread; the result is handled on the main thread.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is treated like a refusal: the null token makes onSignIn show
                // the sign-in error.
                runOnUiThread(() -> onSignIn(email, form, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a success status counts, and the token header becomes the token, so a
                // success without that header still reads as a refusal. The response is closed
                // before leaving this thread to release its connection.
                String token = response.isSuccessful() ? response.header(Constants.TOKEN_HEADER_KEY) : null;
                response.close();
                runOnUiThread(() -> onSignIn(email, form, token));
            }
        });
    }

    private boolean isFilled(EditText view) {
        if (view.getText().length() == 0) {
            view.setError(getString(R.string.error_field_required));
            return false;
        }
        return true;
    }

    private void onSignIn(String email, UserForm form, String token) {
        if (token == null) {
            // The form stays open and filled, so the user can correct the password and press the
            // button again.
            mPasswordView.setError(getString(R.string.error_sign_in));
        } else {
            mEmail = email;
            mUserForm = form;
            mToken = token;
            onAuthentication();
        }
    }

    /**
     * Stores the signed-in account with its password and token, or updates them when the account
     * is there already.
     */
    public void onAuthentication() {
        AccountManager accountManager = AccountManager.get(this);
        Account account = new Account(mEmail, BuildConfig.CONFIG_ACCOUNT_TYPE);
        // addAccountExplicitly returns false when the account already exists, as on a credentials
        // update; then only its password is replaced.
        if (!accountManager.addAccountExplicitly(account, mUserForm.getPassword(), null)) {
            accountManager.setPassword(account, mUserForm.getPassword());
        }
        // Set in both cases, replacing any older token of this type.
        accountManager.setAuthToken(account, BuildConfig.CONFIG_AUTH_TOKEN_TYPE, mToken);
    }
}
