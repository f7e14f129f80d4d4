package com.fenvolin.jalbelor.fellowship.mypage.model;

public class UserInfo {
    public int role;//	int	用户角色
    public String headUrl;//	String	头像地址
    public String nickName;//	String	昵称

    public int writer;
    public int staff;
    /**
     * sellerId is a long here, while FavData.sellerId is an int.
     */
    public long sellerId;
}
