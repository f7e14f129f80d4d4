/*
 * Public-field holder for one list record with a nested FavDetail; isFav starts as true.
 */
package com.fenvolin.jalbelor.fellowship.mypage.model;

public class FavData {
    public  int sellerId;
    public  long id;
    public  int status;
    public  long targetId;
    public  int type;
    public  long gmtCreate;
    public  long gmtUpdate;
    public FavDetail detail;
    public boolean isFav=true;
}
