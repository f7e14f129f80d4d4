// Stand-in for the host app's shop module. Plain: there is no sign-in here, so the shop is a fixed
// sample shop.
package com.fenvolin.jalbelor.shop.management;

import com.fenvolin.jalbelor.shop.management.api.IShopManagerService;

public class ShopManagerService implements IShopManagerService {
    @Override
    public ShopInfo getShopInfo() {
        return new ShopInfo("小店");
    }
}
