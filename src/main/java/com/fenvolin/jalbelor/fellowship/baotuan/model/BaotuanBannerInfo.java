/*
 * Nested holders for banner data: data leads to TogetherPlayPlayBanner, whose dataList pairs each
 * image with the address it redirects to.
 */
package com.fenvolin.jalbelor.fellowship.baotuan.model;

import java.util.List;

public class BaotuanBannerInfo {
    public BannerData data;

    public static class BannerData {
        public BtBannerListWrapper TogetherPlayPlayBanner;
    }

    public static class BtBannerListWrapper {
        public List<BtBannerBean> dataList;
    }

    public static class BtBannerBean {
        public String renderImage;
        public String redirectUrl;
    }
}
