package com.fenvolin.jalbelor.fellowship.mypage.model;

import java.util.ArrayList;

public class FavPostItemData {
    /**
     * Boxed fields: absent values stay null, and unboxing them throws.
     */
    public Boolean hasMore;// 	bool	是否有更多
    public Long currentTime;// 	long	当前时间
    public ArrayList<FavData> data;// 	Array	收藏列表
}
