/*
 * Runs the login form for an account-manager request to add or update an account, then reports the
 * outcome back to the caller. zOnCreate reads the authenticator response from the intent and tells
 * it the request is still being handled. It then picks add or update from the request_type extra.
 * onAuthentication stores a result bundle with the account email and type. finish then delivers
 * that bundle, or sends a canceled error when no bundle was set.
 */
package com.galvotor.activities;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.galvotor.BuildConfig;
import com.galvotor.R;

public class AuthenticatorActivity extends BaseLoginActivity {

    public static final int ADD_ACCOUNT = 1;
    public static final String REQUEST_TYPE = "request_type";
    public static final int UPDATE_ACCOUNT = 2;
    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mResultBundle = null;

    @Override
    public void zOnCreate(Bundle savedInstanceState) {
        super.zOnCreate(savedInstanceState);
        readAccountAuthenticatorResponse();

        switch (getRequestType()) {
            case ADD_ACCOUNT: addAccount();
                break;
            case UPDATE_ACCOUNT: updateAccount();
                break;
        }
    }

    public void readAccountAuthenticatorResponse() {
        mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

        // tells the caller that the request is still being handled
        if (mAccountAuthenticatorResponse != null) {
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    public int getRequestType() {
        // A missing extra defaults to ADD_ACCOUNT; any value other than 1 or 2 falls through the
        // switch in zOnCreate and sets up no form.
        return getIntent().getIntExtra(REQUEST_TYPE, ADD_ACCOUNT);
    }

    public void addAccount() {
        // When the config forbids adding accounts, a disabled layout is shown instead of the login
        // form.
        if (getConfig().canAddAccount()) {
            setupLoginForm();
        } else {
            setContentView(R.layout.activity_authenticator_disabled);
        }
    }

    public void updateAccount() {
        setupLoginForm();
    }

    @Override
    public void onAuthentication() {
        super.onAuthentication();

        if (mAccountAuthenticatorResponse != null) {
            Intent intent = new Intent();
            intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, getConfig().getEmail());
            intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, BuildConfig.CONFIG_ACCOUNT_TYPE);
            // The bundle must be stored before finish runs, because finish reads mResultBundle to
            // choose between a result and an error.
            setAccountAuthenticatorResult(intent.getExtras());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    public final void setAccountAuthenticatorResult(Bundle result) {
        mResultBundle = result;
    }

    @Override
    public void finish() {
        // A null response means the activity was not started through the account manager, so it
        // just finishes.
        if (mAccountAuthenticatorResponse != null) {
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Clearing the response means a second finish call reports nothing again.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }

    @Override
    public boolean isHome() {
        return true;
    }
}
