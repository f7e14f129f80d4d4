// Stand-in for the host app's share module: the share channels.
package com.fenvolin.jalbelor.share.model;

public enum ShareType {
    IM_GROUPS("微店群聊"), COPY_LINK("复制链接"), MOMENT("朋友圈"), WECHAT("微信"), QQ("QQ"), QZONE("QQ空间"),
    WEIBO("微博"), OTHER("更多");

    final String title;

    ShareType(String title) {
        this.title = title;
    }
}
