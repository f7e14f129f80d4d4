package com.fenvolin.jalbelor.fellowship.view.share;

import com.fenvolin.jalbelor.share.model.ShareType;

/**
 * One cell of a ShareProvider sheet: its title and icon, and the channel (none for the in-app
 * ones, which the provider tells apart by title).
 */
public class ShareItem2 {
    public String title;
    public int iconRes;
    public ShareType shareType;

    public ShareItem2(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
