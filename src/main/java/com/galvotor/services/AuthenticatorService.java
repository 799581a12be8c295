/*
 * Exposes this app's account authenticator to the Android account manager. The service builds one
 * Authenticator in onCreate and hands out its binder in onBind. For an add or a credentials
 * update, the authenticator answers with an intent for AuthenticatorActivity carrying the caller's
 * response and which of the two requests it is; the account manager then starts that activity.
 * Every other authenticator request throws UnsupportedOperationException.
 */
package com.galvotor.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.galvotor.activities.AuthenticatorActivity;

/**
 * Service that the account manager binds to reach this app's authenticator.
 */
public class AuthenticatorService extends Service {

    /**
     * Created in onCreate; onBind relies on it being set by then.
     */
    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    /**
     * Answers add and update requests with an intent for AuthenticatorActivity, which signs the user
     * in and reports back through the response it is given.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {

        private final Context mContext;

        public Authenticator(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                String authTokenType, String[] requiredFeatures, Bundle options) {
            return openActivity(response, AuthenticatorActivity.ADD_ACCOUNT);
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            return openActivity(response, AuthenticatorActivity.UPDATE_ACCOUNT);
        }

        /**
         * A bundle holding an intent under KEY_INTENT tells the account manager to start that
         * activity instead of treating the bundle as a finished result. The response travels along
         * so the activity can answer the original caller itself.
         */
        private Bundle openActivity(AccountAuthenticatorResponse response, int requestType) {
            Intent intent = new Intent(mContext, AuthenticatorActivity.class);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra(AuthenticatorActivity.REQUEST_TYPE, requestType);
            Bundle bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;
        }

        /**
         * Property editing, credential confirmation, token fetching, token labels and feature
         * checks are all refused by throwing.
         */
        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
