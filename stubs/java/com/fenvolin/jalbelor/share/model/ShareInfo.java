// Stand-in for the host app's share module: what to share (link, title, text, image) on one channel.
package com.fenvolin.jalbelor.share.model;

import java.util.HashMap;
import java.util.Map;

public class ShareInfo {
    private final String scene;
    private String jumpUrl;
    private String title;
    private String desc;
    private String image;
    private String channel;
    private int shareType;
    private final Map<String, String> extensions = new HashMap<>();

    ShareInfo(Builder builder, String channel) {
        this.scene = builder.scene;
        this.jumpUrl = builder.jumpUrl;
        this.title = builder.title;
        this.desc = builder.desc;
        this.image = builder.image;
        this.channel = channel;
    }

    public static Builder newBuilder(String scene) {
        return new Builder(scene);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public static class Builder {
        private final String scene;
        private String jumpUrl;
        private String title;
        private String desc;
        private String image;

        Builder(String scene) {
            this.scene = scene;
        }

        public Builder setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Expander expand() {
            return new Expander(this);
        }
    }

    /** Picks the channel of the share being built. */
    public static class Expander {
        private final Builder builder;

        Expander(Builder builder) {
            this.builder = builder;
        }

        public BuildWrapper imGroups() {
            return new BuildWrapper(new ShareInfo(builder, "im_groups"));
        }

        public BuildWrapper moment() {
            return new BuildWrapper(new ShareInfo(builder, "moment"));
        }

        public BuildWrapper wechat() {
            return new BuildWrapper(new ShareInfo(builder, "wechat"));
        }

        public BuildWrapper qq() {
            return new BuildWrapper(new ShareInfo(builder, "qq"));
        }

        public BuildWrapper qzone() {
            return new BuildWrapper(new ShareInfo(builder, "qzone"));
        }

        public BuildWrapper weibo() {
            return new BuildWrapper(new ShareInfo(builder, "weibo"));
        }

        public BuildWrapper clipboard() {
            return new BuildWrapper(new ShareInfoClipboard(builder));
        }

        public BuildWrapper other() {
            return new BuildWrapper(new ShareInfo(builder, "other"));
        }
    }
}
