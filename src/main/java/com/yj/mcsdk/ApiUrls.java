/*
 * Builds HTTP endpoint URLs by joining a fixed path onto one of two base hosts, with no caching,
 * so each getter returns a freshly concatenated string.
 */
package com.yj.mcsdk;

public class ApiUrls {
    /**
     * Base for every endpoint here except the upload URL and getFileServerUrl; editing it moves
     * all init, task and ad calls together.
     */
    private static final String API_BASE_URL = "http://api.sdk.example";
    /**
     * Base for uploads only; neither host ends in a slash, so each appended path must begin with
     * one.
     */
    private static final String FILE_SERVER_URL = "http://file.server.example";

    /**
     * Sole endpoint on the file server rather than the API host.
     */
    public static String getUploadUrl() {
        return FILE_SERVER_URL + "/api/Upload";
    }

    public static String getMyTaskListUrl() {
        return API_BASE_URL + "/api/task/getmylist";
    }

    public static String getInitUrl() {
        return API_BASE_URL + "/api/init";
    }

    public static String getCpaSignInListUrl() {
        return API_BASE_URL + "/api/cpa/task/getsigninlist";
    }

    public static String getApplySignInTaskUrl() {
        return API_BASE_URL + "/api/cpa/task/applysignintask";
    }

    public static String getAsoTaskListUrl() {
        return API_BASE_URL + "/api/aso/task/getlist";
    }

    public static String getCpaSignInUrl() {
        return API_BASE_URL + "/api/cpa/task/signin";
    }

    public static String getReleaseSignInTaskUrl() {
        return API_BASE_URL + "/api/cpa/task/releasesignintask";
    }

    public static String getCpaTaskListUrl() {
        return API_BASE_URL + "/api/cpa/task/getlist";
    }

    public static String getAsoBoostUrl() {
        return API_BASE_URL + "/api/aso/task/boost";
    }

    public static String getAdPullUrl() {
        return API_BASE_URL + "/api/ad/pull";
    }

    public static String getAdPrizeUrl() {
        return API_BASE_URL + "/api/ad/prize";
    }

    public static String getCpaBoostUrl() {
        return API_BASE_URL + "/api/cpa/task/boost";
    }

    /**
     * Returns the bare file-server host with no path appended.
     */
    public static String getFileServerUrl() {
        return FILE_SERVER_URL;
    }
}
