/*
 * Constants for the video API base URL, relative endpoint paths, static page names, broadcast
 * actions and notification IDs.
 */
package com.torvenia.shortfunnyvideos.utill;

import java.io.Serializable;

public class Constant implements Serializable{


    private static final long serialVersionUID = 1L;
    /**
     * The endpoint strings below are relative paths with no leading slash, meant to follow this
     * base URL.
     */
    public static final String API_URL = "http://videoapi.example/apps/newvidstatus/";
    public static final String VIDEO_API = "getVideos";
    public static final String CATEGORY_API = "getCategories";

    public static final String APP_CATEGORY="Categories/getCategory";

    public static final String GENERAL_PATH="PunjabiData/getNoti";

    public static final String MORE_PATH="PunjabiData/getMoreNoti";

    public static final String ABOUT_PATH="about.html";
    public static final String DISCLAIMER_PATH="punjabidisclaimer.html";
    public static final String PRIVACY_PATH="policy.html";
    public static final String TERMS_PATH="terms.html";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    /**
     * Same name as Config.TOPIC_GLOBAL but a different value ("register" here, "global" there).
     * Which class is imported decides which topic is used.
     */
    public static final String TOPIC_GLOBAL = "register";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

}
