// Stand-in for the host app's shop module: the signed-in shop.
package com.fenvolin.jalbelor.shop.management.api;

public interface IShopManagerService {
    ShopInfo getShopInfo();

    class ShopInfo {
        private final String nickName;

        public ShopInfo(String nickName) {
            this.nickName = nickName;
        }

        public String getNick_name() {
            return nickName;
        }
    }
}
