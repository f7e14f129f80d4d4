// Stand-in for the host app's share module: a channel's share, with its card type and extensions.
package com.fenvolin.jalbelor.share.model;

public class BuildWrapper {
    private final ShareInfo shareInfo;

    BuildWrapper(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public BuildWrapper setShareType(int shareType) {
        shareInfo.setShareType(shareType);
        return this;
    }

    public BuildWrapper putExtension(String key, String value) {
        shareInfo.getExtensions().put(key, value);
        return this;
    }

    public ShareInfo build() {
        return shareInfo;
    }
}
