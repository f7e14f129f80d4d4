// Stand-in for the host app's share module: a share that copies the link.
package com.fenvolin.jalbelor.share.model;

public class ShareInfoClipboard extends ShareInfo {
    ShareInfoClipboard(Builder builder) {
        super(builder, "clipboard");
    }
}
