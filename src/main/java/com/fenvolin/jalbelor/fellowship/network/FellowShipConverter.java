/*
 * Maps server beans from the hermes org endpoints into the view beans the fellowship lists
 * display. Each method returns a new ArrayList that is empty when the input is null, and copies
 * fields one item at a time, keeping input order. convertGroups calls convertItems on each group's
 * nested list, so a group arrives with its members already converted.
 */
package com.fenvolin.jalbelor.fellowship.network;

import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipGroup;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipItem;
import com.fenvolin.jalbelor.fellowship.myfellowship.viewbean.MyFellowShipItem;
import com.fenvolin.jalbelor.fellowship.network.bean.FellowShipGroupFromServer;
import com.fenvolin.jalbelor.fellowship.network.bean.FellowShipItemFromServer;
import com.fenvolin.jalbelor.fellowship.network.bean.MyFollowItemFromServer;

import java.util.ArrayList;
import java.util.List;

public class FellowShipConverter {
    /**
     * Group id and name come from the server's tag id and tag name.
     */
    public static List<FellowShipGroup> convertGroups(List<FellowShipGroupFromServer> grpList) {
        List<FellowShipGroup> target = new ArrayList<>();
        if (grpList == null) {
            return target;
        }
        for (FellowShipGroupFromServer src :grpList) {
            FellowShipGroup result = new FellowShipGroup();
            result.setId(src.getTagId());
            result.setHasMore(src.isHasMore());
            result.setGroupName(src.getTagName());
            result.setFellowShipList(convertItems(src.getList()));
            target.add(result);
        }
        return target;
    }

    public static List<FellowShipItem> convertItems(List<FellowShipItemFromServer> src) {
        List<FellowShipItem> target = new ArrayList<>();
        if (src == null) {
            return target;
        }
        for (FellowShipItemFromServer from : src) {
            FellowShipItem one = new FellowShipItem();
            one.setId(from.getId());
            one.setName(from.getName());
            // The server sends follow state as an int; only 1 counts as followed, so 0, 2 or any
            // other value maps to false.
            one.setFollow(from.getIsFollow() == 1);
            // Single items never report more of their own; paging state lives on the group.
            one.setHasMore(false);
            one.setGroupId(from.getTagId());
            one.setFollowCount(from.getMemberCount());
            // The shown description is the server's follower count text, while followCount takes
            // memberCount.
            one.setDesc(from.getFollowerCountText());
            one.setImage(from.getLogo());
            one.setTimeStamp(from.getGmtCreate());
            one.setServerType(from.getType());
            target.add(one);
        }
        return target;
    }

    public static List<MyFellowShipItem> convertMyItems(List<MyFollowItemFromServer> src) {
        List<MyFellowShipItem> target = new ArrayList<>();
        if (src == null) {
            return target;
        }
        for (MyFollowItemFromServer one: src
             ) {
            MyFellowShipItem item = new MyFellowShipItem();
            item.setId(one.getId());
            item.setName(one.getName());
            item.setDesc(one.getDescription());
            item.setImage(one.getLogo());
            item.setGroupId(one.getType());
            item.setTimeStamp(one.getGmtUpdate());
            item.setType(one.getType());
            // The unread count arrives as display text and is stored as the message count.
            item.setMessageCount(one.getUnreadCountText());
            item.setFollowTime(one.getFollowTime());
            target.add(item);
        }
        return target;
    }
}
