/*
 * Lazily created singleton for the stored login record in Realm's default instance. getInstance is
 * synchronized so that concurrent first calls make only one instance.
 */
package com.app.amento.holybloodhealthservices.Utils;

import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;

import io.realm.Realm;

public class DatabaseUtil {
    private static DatabaseUtil mInstance;

    public static synchronized DatabaseUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseUtil();
        }
        return mInstance;
    }

    public RetrofitClientLogin getUser() {
        return Realm.getDefaultInstance().where(RetrofitClientLogin.class).findFirst();
    }

    public void saveUser(RetrofitClientLogin user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting all old records first keeps at most one, so getUser's findFirst returns the
        // last saved user.
        realm.delete(RetrofitClientLogin.class);
        realm.copyToRealm(user);
        realm.commitTransaction();
        realm.close();
    }
}
