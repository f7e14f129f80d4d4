/*
 * Feeds a RecyclerView with a banner row, a title row and then one row per group taken from a
 * GroupData. For type 0 data, the suggested list is cut into pages of five. The adapter writes the
 * current page back into the GroupData, so getItemCount and binding see only that page, and the
 * title's change button cycles through the pages. For any other type it lists the joined groups,
 * and a tap on a row opens that group's chat. A join listener, if set, receives taps on a
 * suggested group's add button.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.ImageLoader;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers.NavigationHelper;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupAdded;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupData;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.model.GroupRecommend;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.GroupBannerHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.GroupItemHolder;
import com.fenvolin.jalbelor.fellowship.fellowshipdetail.ui.holder.GroupTitleHolder;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipStats;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by every bind and by getItemCount; for type 0 its suggested list is replaced by the
     * shown page each time showNextPage runs.
     */
    private GroupData groupData;

    /**
     * Pages of at most five suggested groups built by splitIntoPages; pageIndex is the page the
     * next showNextPage call will show, and it wraps to 0 after pageCount - 1.
     */
    private List<List<GroupRecommend>> pages;
    private int pageCount;
    private int pageIndex;

    /**
     * True when the full suggested list, before paging, held more than five groups; it decides
     * whether the title row offers the change button. It keeps its previous value when a new
     * GroupData has a null suggested list.
     */
    private boolean hasMoreGroups;
    private OnJoinListener joinListener;

    public GroupAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must run before anything shows, since getItemCount returns 0 while no data is set.
     * hasMoreGroups is taken from the full list here, before showNextPage shrinks the list to its
     * first page.
     */
    public void setGroupData(GroupData data) {
        this.groupData = data;
        if (data.getSugBaotuanGroupList() != null) {
            hasMoreGroups = data.getSugBaotuanGroupList().size() > 5;
        }
        // Type 0 needs a non-null suggested list here, because splitIntoPages reads its size.
        if (data.getType() == 0) {
            splitIntoPages(data.getSugBaotuanGroupList());
            showNextPage();
        } else {
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 for the banner, 1 for the title, anything else
        // for a group row.
        if (viewType == 0) {
            return new GroupBannerHolder(inflater.inflate(R.layout.item_group_banner, parent, false));
        } else if (viewType == 1) {
            return new GroupTitleHolder(inflater.inflate(R.layout.item_group_title, parent, false));
        } else {
            return new GroupItemHolder(inflater.inflate(R.layout.item_group, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions 0 and 1 are the fixed banner and title rows; group rows start at 2, so
        // position - 2 is the index into the current list.
        if (position == 0) {
            GroupBannerHolder banner = (GroupBannerHolder) holder;
            ImageLoader.loadImage(context, banner.ivBanner, groupData.getBannerImg());
        } else if (position == 1) {
            GroupTitleHolder title = (GroupTitleHolder) holder;
            int type = groupData.getType();
            if (type == 0) {
                if (groupData.getSugBaotuanGroupList() != null
                        && hasMoreGroups) {
                    title.tvChangeNext.setVisibility(View.VISIBLE);
                } else {
                    title.tvChangeNext.setVisibility(View.GONE);
                }

                title.tvListTitle.setText("推荐群组");

                // A new listener is set on each bind; a tap logs the event and swaps in the next
                // page, which redraws the whole list.
                title.tvChangeNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503084, null, null);
                        showNextPage();
                    }
                });

            } else if (type == 2) {
                title.tvChangeNext.setVisibility(View.GONE);
                title.tvListTitle.setText("我加入的抱团群组");
            } else if (type == 1) {
                title.tvChangeNext.setVisibility(View.GONE);
                title.tvListTitle.setText("我创建的抱团群组");
            }

        } else {
            GroupItemHolder groupItem = (GroupItemHolder) holder;
            final int type = groupData.getType();

            // Holders are reused, so clickability, arrow, add button and description are set on
            // every bind instead of relying on layout defaults.
            groupItem.llContainer.setClickable(false);

            if (type == 0) {
                // For type 0 the list is the current page, so position 2 is the first group of
                // that page, not of the full list.
                final GroupRecommend bean = groupData.getSugBaotuanGroupList().get(position - 2);

                groupItem.ivRightArrow.setVisibility(View.GONE);

                bean.getJoinType();

                ImageLoader.loadImage(context, groupItem.rivAvatar, bean.getImage());
                // The row title is the name followed by member count over limit, so a group with 3
                // of 50 members shows as name(3/50).
                String name = bean.getName() + "(" + bean.getMemberAmount() + "/" + bean.getMemberNumLimit() + ")";
                groupItem.tvName.setText(name);

                groupItem.btnAdd.setVisibility(View.VISIBLE);
                groupItem.tvDesc.setVisibility(View.VISIBLE);
                groupItem.tvDesc.setText(bean.getGmtCreatePretty());

                groupItem.btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (joinListener != null) {
                            // The logged extra position - 2 is the index within the current page.
                            FellowshipStats.sendLogWithExtras(R.string.flurry_0503085, String.valueOf(bean.getId()), null, String.valueOf(position - 2));
                            joinListener.onJoin(bean);
                        }

                    }
                });
            } else {
                // Every non-zero type, 1 or 2 alike, lists joined groups and makes the whole row a
                // tap target that opens the chat by the group's IM id.
                groupItem.llContainer.setClickable(true);
                final GroupAdded bean = groupData.getJoinedBaotuanGroupList().get(position - 2);

                groupItem.ivRightArrow.setVisibility(View.VISIBLE);

                groupItem.btnAdd.setVisibility(View.GONE);
                ImageLoader.loadImage(context, groupItem.rivAvatar, bean.getImage());
                String name = bean.getName() + "(" + bean.getMemberAmount() + "/" + bean.getMemberNumLimit() + ")";
                groupItem.tvName.setText(name);

                groupItem.tvDesc.setVisibility(View.GONE);

                groupItem.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FellowshipStats.sendLogWithDescAndExtra(R.string.flurry_0503081, String.valueOf(bean.getImGid()), null);
                        NavigationHelper.openImChat(context, bean.getImGid());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for banner and title; for type 0 the size is that of the current page, at
        // most five.
        if (groupData == null) return 0;

        if (groupData.getType() == 0) {
            return groupData.getSugBaotuanGroupList().size() + 2;
        } else {
            return groupData.getJoinedBaotuanGroupList().size() + 2;
        }
    }

    /**
     * Cuts the list into pages of five in order. pageCount = (cnt - 1) / 5 + 1: for 12 groups that
     * is 11 / 5 + 1 = 3 pages, holding indices 0-4, 5-9 and 10-11. For an empty list, -1 / 5
     * truncates to 0, giving one empty page, so showNextPage still has a page to read.
     */
    private void splitIntoPages(List<GroupRecommend> groupList) {
        int nextPageItemCount = 5;

        //总数
        int cnt = groupList.size();
        pageCount = (cnt - 1) / nextPageItemCount + 1;

        pageIndex = 0;

        pages = new ArrayList<>();
        for (int p = 0; p < pageCount; p++) {
            List<GroupRecommend> page = new ArrayList<>();

            // maxIndex is clamped to cnt so the last page stops at the end of the list.
            int maxIndex = (p + 1) * nextPageItemCount;
            if (maxIndex > cnt) maxIndex = cnt;

            for (int i = p * nextPageItemCount; i < maxIndex; i++) {
                GroupRecommend member = groupList.get(i);
                page.add(member);
            }
            pages.add(page);
        }
    }

    /**
     * Shows pages[pageIndex] by writing it into groupData, then advances the index with
     * wrap-around: with 3 pages, successive calls show 0, 1, 2, 0. Needs splitIntoPages to have
     * run first.
     */
    private void showNextPage() {
        groupData.setSugBaotuanGroupList(pages.get(pageIndex));
        pageIndex++;
        if (pageIndex >= pageCount) {
            pageIndex = 0;
        }
        notifyDataSetChanged();
    }

    public void setJoinListener(OnJoinListener joinListener) {
        this.joinListener = joinListener;
    }

    public interface OnJoinListener {
        void onJoin(GroupRecommend info);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }
}
