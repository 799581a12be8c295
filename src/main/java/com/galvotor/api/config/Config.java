package com.galvotor.api.config;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.galvotor.BuildConfig;

/**
 * The app's settings and its one account. The server URL can be pointed elsewhere with the
 * SERVER_URL_KEY setting in the PREFERENCES file.
 */
public class Config {

    public static final String PREFERENCES = "config";
    public static final String SERVER_URL_KEY = "server_url";

    private final Context mContext;

    public Config(Context context) {
        mContext = context;
    }

    public boolean canAddAccount() {
        return getAccounts().length == 0;
    }

    public String getEmail() {
        Account[] accounts = getAccounts();
        return accounts.length == 0 ? null : accounts[0].name;
    }

    public String getServerUrl() {
        return mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(SERVER_URL_KEY, "https://" + BuildConfig.DOMAIN);
    }

    private Account[] getAccounts() {
        return AccountManager.get(mContext).getAccountsByType(BuildConfig.CONFIG_ACCOUNT_TYPE);
    }
}
