/*
 * Feeds a RecyclerView with grouped fellow rows: replaceGroups flattens each group that has
 * fellows into a title row (type 0), its fellow rows (type 1) and a load-more row (type 2), all
 * held in one items list that positions, view types and binding read. Paging goes through
 * onGroupLoaded, which splices a loaded page in after the group's last fellow row and then hides
 * or re-arms that group's load-more row. Follow, load-more and row clicks go to an
 * ItemActionListener. The caller reports follow outcomes back through onFollowResult, which finds
 * the row by id and rebinds it. Each structural change to items is followed by a matching notify
 * call, so positions stay in step with the view.
 */
package com.fenvolin.jalbelor.fellowship.morefellowship.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipGroup;
import com.fenvolin.jalbelor.fellowship.morefellowship.viewbean.FellowShipItem;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFellowShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * group data
     */
    private List<FellowShipGroup> groups = new ArrayList<>();

    /**
     * item data
     * flatten from groups.
     */
    private List<FellowShipItem> items = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Used only as the request context for the image service in loadAvatar.
     */
    private Context context;

    /**
     * May stay null; then every click handler returns without changing any view.
     */
    private ItemActionListener listener;

    public MoreFellowShipAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Drops all previous groups and rows first, so an empty list leaves the view empty; a full
     * notifyDataSetChanged is used because every row is rebuilt.
     */
    public void replaceGroups(List<FellowShipGroup> groups) {
        this.clearData();
        this.groups.addAll(groups);
        this.rebuildItems();
        this.notifyDataSetChanged();
    }

    /**
     * Merges one loaded page into the rows of groupId: insertGroupItems splices the page in, then
     * the load-more row is hidden when the page reports no more, or only rebound so its spinner
     * turns back into the load-more text.
     */
    public void onGroupLoaded(long groupId, FellowShipGroup group) {
        // When the page carries a different id, the requested group's load-more row is hidden
        // first, but the items are still inserted under groupId.
        if (groupId != group.getId()) {
            hideLoadMore(groupId);
        }
        insertGroupItems(groupId, group.getFellowShipList());
        if (!group.isHasMore()) {
            hideLoadMore(groupId);
        } else {
            notifyLoadMoreChanged(groupId);
        }
    }

    /**
     * The loop does not break, so if the same org id appears more than once, only the last
     * matching fellow row is updated.
     */
    public void onFollowResult(long orgId, boolean isSuccess) {
        FellowShipItem item = null;
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (orgId == items.get(i).getId() && items.get(i).getType() == 1) {
                item = items.get(i);
                idx = i;
            }
        }
        if (idx != -1 && item != null) {
            // On failure the follow flag stays false, so the rebind below brings the follow button
            // back in place of the spinner the click showed.
            if (!isSuccess) {
                WDToastUtils.show(Framework.appContext(), R.string.network_error_toast);
            } else {
                // On success the rebind hides the button and shows the followed label instead.
                item.setFollow(true);
            }
            notifyItemChanged(idx);
        }
    }

    private void clearData() {
        this.groups.clear();
        this.items.clear();
    }

    /**
     * Rows are derived only from groups. For example, a group with fellows A, B, C yields five
     * rows: title, A, B, C (C marked last) and a load-more row whose timestamp is C's and whose
     * hasMore copies the group's.
     */
    private void rebuildItems() {
        this.items.clear();
        for (FellowShipGroup group : groups) {
            // An empty group adds no rows at all, not even a title or load-more row, so
            // onGroupLoaded later finds nothing of it to extend.
            if (group.getFellowShipList().size() == 0) {
                continue;
            }
            // The title row takes the group name as its displayed name and carries the group id.
            FellowShipItem title = new FellowShipItem();
            title.setType(0);
            title.setName(group.getGroupName());
            title.setGroupName(group.getGroupName());
            title.setGroupId(group.getId());
            items.add(title);
            List<FellowShipItem> fellowShipItems = group.getFellowShipList();
            long timeStamp = -1;
            for (int i = 0; i < fellowShipItems.size(); i++) {
                // Only the final fellow is marked last; its timestamp moves onto the load-more
                // row, which is what onLoadMoreClick later receives.
                if (i == fellowShipItems.size() - 1) {
                    fellowShipItems.get(i).setLast(true);
                    timeStamp = fellowShipItems.get(i).getTimeStamp();
                }
                // Fellow rows keep the group id they already carry; only the group name is written
                // here.
                fellowShipItems.get(i).setGroupName(group.getGroupName());
                items.add(fellowShipItems.get(i));
            }
            FellowShipItem loadMore = new FellowShipItem();
            loadMore.setGroupId(group.getId());
            loadMore.setType(2);
            loadMore.setHasMore(group.isHasMore());
            loadMore.setTimeStamp(timeStamp);
            loadMore.setGroupName(group.getGroupName());
            items.add(loadMore);
        }
    }

    /**
     * Edits source in place and leaves target untouched. First, later repeats of an id inside
     * source are dropped; then any source item whose id matches a target row is dropped. Example:
     * source ids [5, 7, 5] with a target row of id 7 ends as [5].
     */
    private void removeDuplicates(List<FellowShipItem> target, List<FellowShipItem> source) {
        List<FellowShipItem> tmp = new ArrayList<>();
        Map<Long, FellowShipItem> map = new HashMap<>();
        for (FellowShipItem item : source) {
            if (!map.containsKey(item.getId())) {
                map.put(item.getId(), item);
            } else {
                tmp.add(item);
            }
        }
        source.removeAll(tmp);
        tmp.clear();

        // Every row of target is compared, title and load-more rows included, not only fellow
        // rows.
        for (int i = 0; i < target.size(); i++) {
            for (int j = 0; j < source.size(); j++) {
                long targetId = target.get(i).getId();
                long compareId = source.get(j).getId();
                if (targetId == compareId) {
                    tmp.add(source.get(j));
                }
            }
        }
        if (tmp.size() > 0) {
            source.removeAll(tmp);
        }
    }

    /**
     * Only the first load-more row with this group id is changed; clearing hasMore makes its
     * rebind collapse the row's container to GONE.
     */
    private void hideLoadMore(long groupId) {
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            FellowShipItem item = items.get(i);
            if (item.getType() == 2 &&
                    item.getGroupId() == groupId) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            items.get(idx).setHasMore(false);
            notifyItemChanged(idx);
        }
    }

    /**
     * Changes no data: the rebind resets a visible load-more row to its text with the spinner
     * hidden, ending a pending load.
     */
    public void notifyLoadMoreChanged(long groupId) {
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            FellowShipItem item = items.get(i);
            if (item.getType() == 2 &&
                    item.getGroupId() == groupId) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            notifyItemChanged(idx);
        }
    }

    /**
     * Returns -1 when the group has no load-more row; rebuildItems adds one for every group that
     * had fellows.
     */
    private int findLoadMoreIndex(long groupId) {
        for (int i = 0; i < items.size(); i++) {
            FellowShipItem item = items.get(i);
            if (item.getType() == 2 &&
                    item.getGroupId() == groupId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts newly loaded items right after the last existing item of the group.
     */
    private void insertGroupItems(long groupId, List<FellowShipItem> items) {
        // Only its size matters: the first fellow row of the group sets firstFellowPosition.
        List<FellowShipItem> removing = new ArrayList<>();
        int firstFellowPosition = -1;
        int lastFellowPosition = -1;
        for (int i = 0; i < this.items.size(); i++) {
            FellowShipItem item = this.items.get(i);
            if (item.getGroupId() == groupId &&
                    item.getType() == 1) {
                if (removing.size() == 0) {
                    firstFellowPosition = i;
                }
                removing.add(item);
            }
            // Row i-1 is checked at step i, so lastFellowPosition ends on the group's last fellow
            // row; the final row of items is never checked, which is fine when the group's rows
            // end with its load-more row.
            if (i > 0 && this.items.get(i-1).getGroupId() == groupId &&
                    this.items.get(i-1).getType() == 1) {
                lastFellowPosition = i-1;
            }
        }
        // Example: rows [title, A, B, more] for the group give first 1 and last 2, so a page [C,
        // D] goes in at 3, giving [title, A, B, C, D, more]. Nothing is inserted when the group
        // has no fellow rows yet.
        if (firstFellowPosition != -1 && lastFellowPosition != -1) {
            // clear repeat data
            removeDuplicates(this.items, items);
            this.items.addAll(lastFellowPosition + 1, items);
            if (items.size() > 0) {
                // Moves the load-more row's timestamp to the last new item, so the next load-more
                // click reports the newest page's end.
                this.items.get(findLoadMoreIndex(groupId)).setTimeStamp(items.get(items.size()-1).getTimeStamp());
            }
            // A page emptied by deduplication notifies an empty range.
            notifyItemRangeInserted(lastFellowPosition + 1, items.size());
        }
    }

    /**
     * Null or empty URLs set the default drawable directly without calling the image service;
     * otherwise the same drawable is the placeholder, and RGB_565 decodes at two bytes per pixel
     * rather than four.
     */
    private void loadAvatar(ImageView ivAvatar, String url) {
        if (TextUtils.isEmpty(url)) {
            ivAvatar.setImageResource(R.drawable.fellowship_avatar_default_img);
            return;
        }
        IImageService imageService = (IImageService) Framework.service("image_service");
        imageService.with(context)
                .placeholder(R.drawable.fellowship_avatar_default_img)
                .decodeFormat(Format.RGB_565)
                .load(url)
                .into(ivAvatar);
    }

    /**
     * Any stored type other than 0 or 2 is shown as a fellow row; onCreateViewHolder uses the same
     * mapping.
     */
    @Override
    public int getItemViewType(int position) {
        FellowShipItem item = items.get(position);
        if (item.getType() == 0) {
            return 0;
        } else if (item.getType() == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_fellowship_group_name, viewGroup, false);
            return new FellowShipGroupNameHolder(view);
        } else if (type == 2) {
            View view = inflater.inflate(R.layout.item_fellowship_load_more, viewGroup, false);
            return new FellowShipLoadMoreHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_fellowship_item, viewGroup, false);
            return new FellowShipItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FellowShipGroupNameHolder) {
            FellowShipGroupNameHolder groupNameHolder = (FellowShipGroupNameHolder) holder;
            groupNameHolder.tvGroupName.setText(items.get(position).getName());
        } else if (holder instanceof FellowShipLoadMoreHolder) {
            final FellowShipLoadMoreHolder loadMoreHolder = (FellowShipLoadMoreHolder) holder;
            // With nothing more to load, the whole row collapses and no new click listener is
            // attached.
            if (!items.get(position).isHasMore()) {
                loadMoreHolder.flLoadMoreContainer.setVisibility(View.GONE);
                return;
            }
            // Every bind resets to the idle state, which is how notifyLoadMoreChanged cancels a
            // spinner left by a click.
            loadMoreHolder.flLoadMoreContainer.setVisibility(View.VISIBLE);
            loadMoreHolder.pbLoading.setVisibility(View.GONE);
            loadMoreHolder.tvLoadMore.setVisibility(View.VISIBLE);
            loadMoreHolder.tvLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        loadMoreHolder.tvLoadMore.setVisibility(View.GONE);
                        loadMoreHolder.pbLoading.setVisibility(View.VISIBLE);
                        // The position is read at click time, so it stays correct after inserted
                        // pages shift this row down.
                        int at = loadMoreHolder.getAdapterPosition();
                        listener.onLoadMoreClick(items.get(at), at);
                    }
                }
            });
        } else {
            final FellowShipItemHolder itemHolder = (FellowShipItemHolder) holder;
            final FellowShipItem item = items.get(position);
            itemHolder.tvItemName.setText(item.getName());
            itemHolder.tvFollowDetail.setText(item.getDesc());
            loadAvatar(itemHolder.ivItemAvatar, item.getImage());
            // The follow button and followed label show exclusively, and progress left by an
            // earlier click is cleared on every rebind.
            itemHolder.btnFollow.setVisibility(item.isFollow() ? View.GONE : View.VISIBLE);
            itemHolder.tvFollowed.setVisibility(item.isFollow() ? View.VISIBLE : View.GONE);
            itemHolder.pbFollowing.setVisibility(View.GONE);
            itemHolder.flProgressContainer.setVisibility(View.GONE);
            itemHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        itemHolder.btnFollow.setVisibility(View.GONE);
                        itemHolder.pbFollowing.setVisibility(View.VISIBLE);
                        itemHolder.flProgressContainer.setVisibility(View.VISIBLE);
                        // Passes the position captured at bind time; onFollowResult later locates
                        // the row by org id, not by this position.
                        listener.onFollowClick(item, position);
                    }
                }
            });
            itemHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds only the group name text of a title row.
     */
    public static class FellowShipGroupNameHolder extends RecyclerView.ViewHolder {
        private TextView tvGroupName;

        public FellowShipGroupNameHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_fellowship_group_name);
        }
    }

    /**
     * The container collapses the whole row; the text and spinner swap while a page loads.
     */
    public static class FellowShipLoadMoreHolder extends RecyclerView.ViewHolder {
        private TextView tvLoadMore;
        private ProgressBar pbLoading;
        private FrameLayout flLoadMoreContainer;

        public FellowShipLoadMoreHolder(View itemView) {
            super(itemView);
            tvLoadMore = itemView.findViewById(R.id.tv_load_more);
            pbLoading = itemView.findViewById(R.id.pb_loading);
            flLoadMoreContainer = itemView.findViewById(R.id.fl_load_more_container);
        }
    }

    /**
     * The progress container and spinner show only between a follow click and the rebind that
     * follows onFollowResult.
     */
    public static class FellowShipItemHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemAvatar;
        private TextView tvItemName;
        private TextView tvFollowDetail;
        private Button btnFollow;
        private TextView tvFollowed;
        private ProgressBar pbFollowing;
        private LinearLayout llContainer;
        private FrameLayout flProgressContainer;

        public FellowShipItemHolder(View itemView) {
            super(itemView);
            ivItemAvatar = itemView.findViewById(R.id.iv_item_avatar);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvFollowDetail = itemView.findViewById(R.id.tv_follow_detail);
            btnFollow = itemView.findViewById(R.id.btn_follow);
            tvFollowed = itemView.findViewById(R.id.tv_followed);
            pbFollowing = itemView.findViewById(R.id.pb_following);
            llContainer = itemView.findViewById(R.id.ll_container);
            flProgressContainer = itemView.findViewById(R.id.fl_progress_container);
        }
    }

    /**
     * For load-more clicks the item is the load-more row itself, carrying the group id and the
     * timestamp of the group's last loaded fellow.
     */
    public interface ItemActionListener {
        void onFollowClick(FellowShipItem item, int position);
        void onLoadMoreClick(FellowShipItem item, int position);
        void onItemClick(FellowShipItem item, int position);
    }
}
