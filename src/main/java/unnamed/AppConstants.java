/*
 * Holds app-wide mutable static values: a version string, title and notice text, three shared
 * object lists, and base URLs and link paths for images, a service and ads.
 */
package unnamed;

import java.util.ArrayList;

public class AppConstants {

    public static String appVersion = "79";
    public static String title = "";
    /**
     * These lists live for the whole process and are shared by every caller; nothing in this class
     * clears them.
     */
    public static ArrayList<Object> itemsFirst = new ArrayList<Object>();
    public static ArrayList<Object> itemsSecond = new ArrayList<Object>();
    public static String notice = "";
    public static ArrayList<Object> itemsThird = new ArrayList<Object>();

    /**
     * Ends with a slash, so a file name can be appended directly; the service URL below does not.
     */
    public static String imageBaseUrl = "http://media.example/gallery/images/";
    public static String serviceUrl = "http://media.example/gallery/service";
    public static String exitAdLink = "/app_link/photo_video_editor_tools_mixer_exit_4";
    public static String mainAdLink ="/app_link/photo_video_editor_tools_mixer_exit_main";
    public static String splashAdLink ="/app_link/photo_video_editor_tools_mixer_splash";
}
