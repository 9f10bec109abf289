/*
 * Process-wide singleton holding the login flag and the session identifiers: app id, user id, app
 * key, session token and device id. It offers only plain getters and setters with no checks; each
 * string stays null until it is set.
 */
package com.yj.mcsdk.manager;

/**
 * @Description: SDK Session
 */
public class UserSession {

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads; the string
     * fields below are not volatile.
     */
    private volatile boolean loggedIn = false;
    private String appId;

    private String userId;
    private String appKey;
    private String sessionToken;

    private String deviceId;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return UserSessionHolder.INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The holder class loads on the first getInstance call, and the JVM's class initialization
     * creates exactly one instance.
     */
    private static class UserSessionHolder{
        private static UserSession INSTANCE = new UserSession();
    }
}
