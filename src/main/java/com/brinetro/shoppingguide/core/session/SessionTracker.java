package com.brinetro.shoppingguide.core.session;

/** Stand-in for the analytics session: remembers the current page. */
public class SessionTracker {

    /**
     * Static field, so one current page is shared by the whole process.
     */
    public static String currentPage = "";

    public static void setCurrentPage(String page) {
        currentPage = page;
    }
}
