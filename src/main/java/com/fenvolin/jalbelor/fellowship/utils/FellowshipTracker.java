/*
 * Writes fellowship events through one shared logger named "Fellowship", and every method here
 * uses the "fellowship" category in du. The arguments after the event id alternate key and value.
 * For example, logPageDuration("home", 1200) sends fs_page_name_key=home and duration_key=1200.
 */
package com.fenvolin.jalbelor.fellowship.utils;

import com.fenvolin.lib.log.Logger;
import com.fenvolin.lib.log.LoggerFactory;

public class FellowshipTracker {
    private static final Logger logger = LoggerFactory.getLogger("Fellowship");

    public static Logger getLogger() {
        return logger;
    }

    /**
     * The args array goes straight to du after the event id, so its layout is up to the caller;
     * the other methods use alternating key and value pairs.
     */
    public static void logEvent(String eventId, Object... args) {
        logger.du("fellowship", eventId, args);
    }

    public static void logPageEnter(String pageName) {
        logger.du("fellowship", "fs_page_enter", "fs_page_name_key", pageName);
    }

    public static void logPageLeave(String pageName) {
        logger.du("fellowship", "fs_page_leave", "fs_page_name_key", pageName);
    }

    public static void logPageDuration(String pageName, long time) {
        logger.du("fellowship", "fs_page_duration", "fs_page_name_key", pageName, "duration_key", time);
    }


    public static void logPageRouter(String src, String dest) {
        logger.du("fellowship", "fs_page_router", "fs_page_src", src, "fs_page_dest", dest);
    }

    /**
     * Uses the same fs_page_router event as logPageRouter and adds an fs_router_position pair, so
     * both kinds land under one event id.
     */
    public static void logPageRouterWithPosition(String src, String dest, String module) {
        logger.du("fellowship", "fs_page_router", "fs_page_src", src, "fs_page_dest", dest,"fs_router_position",module);
    }

}
