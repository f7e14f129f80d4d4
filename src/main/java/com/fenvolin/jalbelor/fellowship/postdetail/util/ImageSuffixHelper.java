/*
 * Picks an image file extension for a URL by substring search, falling back to .jpg when none
 * matches.
 */
package com.fenvolin.jalbelor.fellowship.postdetail.util;

public class ImageSuffixHelper {
    private static String JPG_SUFFIX = ".jpg";
    private static String JPEG_SUFFIX = ".jpeg";
    private static String WEBP_SUFFIX = ".webp";
    private static String PNG_SUFFIX = ".png";
    private static String GIF_SUFFIX = ".gif";

    /**
     * Checks run in a fixed order and match anywhere in the string, so a.png.webp gives .webp; url
     * must be non-null.
     */
    public static String findImageSuffix(String url) {
        if (url.contains(JPG_SUFFIX)) {
            return JPG_SUFFIX;
        }

        if (url.contains(JPEG_SUFFIX)) {
            return JPEG_SUFFIX;
        }

        if (url.contains(WEBP_SUFFIX)) {
            return WEBP_SUFFIX;
        }

        if (url.contains(PNG_SUFFIX)) {
            return PNG_SUFFIX;
        }

        if (url.contains(GIF_SUFFIX)) {
            return GIF_SUFFIX;
        }

        return JPG_SUFFIX;
    }
}
