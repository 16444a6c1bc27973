/*
 * Keeps login state, user profile values and notification switches in a private SharedPreferences
 * file, and sends the user to LoginActivity on logout. Each instance opens the file once and
 * reuses a single editor. Every setter writes through that editor and commits at once, and getters
 * read with a default when a key is absent. Public key names serve as map keys in getUserDetails,
 * while some of the same values are stored under private names.
 */
package com.ixtavia.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixtavia.UI.LoginActivity;

import java.util.HashMap;

public class SessionManager {
    SharedPreferences pref;
    /**
     * Created once in the constructor and shared by all setters, so anything put but not yet
     * committed goes out with the next commit from any setter.
     */
    SharedPreferences.Editor editor;
    Context context;

    private static final String Pref_Name = "Loginpref";

    /**
     * KEY_NAME and KEY_MOB are only keys in the map returned by getUserDetails; the name and
     * mobile themselves are stored under USERNAME and MOBILE.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "Name";
    public static  final String KEY_MOB="Mobile";
    public static final String KEY_date="keydate";
    public static final String KEY_WalletBalance = "walletbalance";
    public static final String KEY_TOKEN="token";
    /**
     * Kept apart from KEY_TOKEN: setToken writes here, while createLoginSession stores the session
     * token under KEY_TOKEN.
     */
    public static final String KEY_FCM_TOKEN="fcm_token";

    private static final String USERNAME = "userinfo";
    private static final String MOBILE = "mobile";


    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_MPIN = "isMpin";
    private static final String IS_contacts = "iscontacts";
    private static final String MAIN = "main";
    private static final String TOPIK = "topikkk";
    private static final String JACKPOT = "jackpot";
    private static final String STARLINE = "starline";
    private static final String FIREBASE_SENT = "firebase_sent";

    // Constructor
    public SessionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the preference file to this app.
        pref = context.getSharedPreferences(Pref_Name, Context.MODE_PRIVATE);
        editor = pref.edit();

    }

    /**
     * Writes the login flag, id and session token in one synchronous commit, so isLoggedIn and
     * getUserDetails see all three together.
     */
    public void createLoginSession(String id,String token) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_ID,id);
        editor.putString(KEY_TOKEN,token);
        editor.commit();
    }
    public void createMpin() {
        editor.putBoolean(IS_MPIN, true);
        editor.commit();
    }

    public void setContacts() {
        editor.putBoolean(IS_contacts, true);
        editor.commit();
    }
    /**
     * This is stored under USERNAME, which getUserName reads and getUserDetails returns as
     * KEY_NAME.
     */
    public void setUsername(String username){

        editor.putString(USERNAME, username);
        editor.commit();
        editor.apply();
    }
    public void setMobile(String mobile){

        editor.putString(MOBILE, mobile);
        editor.commit();
        editor.apply();
    }
 public void setToken(String token){
        editor.putString(KEY_FCM_TOKEN,token);
        editor.commit();
        editor.apply();
 }
    /**
     * Get stored session data
     */

    public HashMap<String, String> getUserDetails(){
        // Each value defaults to an empty string when never stored, so callers always get a map
        // with the same five entries, even before login.
        HashMap<String, String> user = new HashMap<String, String>();
        // user id
        user.put(KEY_ID, pref.getString(KEY_ID, ""));

        // user name
        user.put(KEY_NAME, pref.getString(USERNAME, ""));

        //user mobile
        user.put(KEY_MOB, pref.getString(MOBILE, ""));

        user.put(KEY_TOKEN,pref.getString(KEY_TOKEN,""));
        user.put(KEY_WalletBalance,pref.getString(KEY_WalletBalance,""));

        // return user
        return user;
    }

    public String getUserName(){
       return pref.getString(USERNAME, "");
    }
    public String getMobile(){
        // Unlike the other getters, an absent mobile returns a fixed fallback number instead of an
        // empty string.
        return pref.getString(MOBILE,"5550100000");
    }
    public String getFcmToken(){
        return pref.getString(KEY_FCM_TOKEN,"");
    }
    /**
     * The balance is stored as a string, and getUserDetails returns it unchanged.
     */
    public void setWalletBalance(String walletbalance){
        editor.putString(KEY_WalletBalance,walletbalance);
        editor.commit();
    }
    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Clearing removes every key, including the FCM token and the notification switches, which
        // then fall back to their getter defaults; commit writes synchronously, so the cleared
        // file is in place before LoginActivity starts.
        editor.commit();

        // After logout redirect user to Login Activity
        Intent i = new Intent(context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        context.startActivity(i);
    }


    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public boolean isMpinSet(){
        return pref.getBoolean(IS_MPIN, false);
    }


    public boolean isContactsUploaded() {
        return pref.getBoolean(IS_contacts, false);
    }
    public void setMainNotification(boolean enabled) {
        editor.putBoolean(MAIN, enabled);
        editor.commit();
    }

    public void setTopicsSubscribed(boolean enabled) {
        editor.putBoolean(TOPIK, enabled);
        editor.commit();
    }

    public void setJackpotNotification(boolean enabled) {
        editor.putBoolean(JACKPOT, enabled);
        editor.commit();
    }

    public void setStarlineNotification(boolean enabled) {
        editor.putBoolean(STARLINE, enabled);
        editor.commit();
    }

    public void setFirebaseSent(boolean enabled) {
        editor.putBoolean(FIREBASE_SENT, enabled);
        editor.commit();
    }

    /**
     * Main, jackpot and starline default to true, so they count as enabled until switched off and
     * again after logout, while topics and firebase-sent default to false.
     */
    public boolean isMainEnabled() {
        return pref.getBoolean(MAIN,true);
    }

    public boolean areTopicsSubscribed() {
        // Logs the stored flag and then returns the same value.
        Log.w("sessionManager", "" + pref.getBoolean(TOPIK, false));
        return pref.getBoolean(TOPIK,false);
    }

    public boolean isFirebaseSent() {
        return pref.getBoolean(FIREBASE_SENT,false);
    }

    public boolean isJackpotEnabled() {
        return pref.getBoolean(JACKPOT, true);
    }

    public boolean isStarlineEnabled() {
        return pref.getBoolean(STARLINE, true);
    }
}
