/*
 * Shows a popup that lists post sort options and reports the one the user taps. The constructor
 * inflates the popup layout, binds the RecyclerView, fills the adapter with two fixed options and
 * wires the clicks. The popup window itself is built only on the first showPopup. Each showPopup
 * marks the option matching the given type and redraws the list; a tap passes the option to the
 * listener and dismisses the popup.
 */
package com.fenvolin.jalbelor.fellowship.utils.sort;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.lib.design.adapter.recycler.holders.ItemViewHolder;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.view.popupwindow.PopupWindowFactory;

import java.util.ArrayList;
import java.util.List;

public class PostSortPopupDialogHelper {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private PopupWindowFactory popupWindow;
    private PopupWindowFactory.PopupWindowBuilder popupBuilder;
    private SortSelectListener listener;
    private AbsAdapter<SortOption> adapter;
    private Context context;

    public PostSortPopupDialogHelper(Context context, SortSelectListener listener) {
        this.context = context;
        this.listener = listener;

        // Inflated without a parent. ButterKnife.bind must run before recyclerView is used below,
        // or the field is still null.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.fs_comment_sort_popup_layout, null, false);
        ButterKnife.bind(this, rootView);

        popupBuilder = new PopupWindowFactory.PopupWindowBuilder(this.context).setContentView(rootView);
        adapter = new AbsAdapter<>(this.context, SortHolder.class);
        adapter.getDataSet().addAll(buildSortOptions());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<SortOption>() {
            @Override
            public boolean onItemClick(int position, SortOption option) {
                // The listener is told first and the popup is dismissed afterwards. popupWindow
                // stays null until showPopup has run once, hence the null check.
                if (listener != null) {
                    listener.onItemClick(option);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });
    }


    public void showPopup(boolean inTab, View parent, int selectedType){
        // Built once with setCancelable(false) and reused on later calls; the builder already
        // holds the content view set in the constructor.
        if(popupWindow == null){
            if(popupBuilder != null){
                popupWindow = popupBuilder.setCancelable(false).build();
            }
        }

        // The selection flags are reset on every show, so the highlight follows selectedType and
        // not the last tap. notifyDataSetChanged makes the rows rebind with the new flags.
        updateSelection(selectedType);
        adapter.notifyDataSetChanged();

        // inTab changes only the first positioning argument passed to showAtAnchor, 2 instead of
        // 1.
        if(inTab){
            popupWindow.showAtAnchor(parent,2,1);
        }else{
            popupWindow.showAtAnchor(parent,1,1);
        }
    }

    /**
     * Exactly one option ends up selected when selectedType is 1 or 2, and any other value leaves
     * none selected. For example, 2 marks the second option and clears the first.
     */
    public void updateSelection(int selectedType){
        List<SortOption> options = adapter.getDataSet();
        for(SortOption option : options){
            if(option.getType() == selectedType){
                option.setSelected(true);
            }else{
                option.setSelected(false);
            }
        }
    }


    /**
     * Builds two fixed options with types 1 and 2, in that order; these type values are what
     * selectedType is compared with.
     */
    private List<SortOption> buildSortOptions(){
        List<SortOption> options = new ArrayList<>();
        for(int i =0;i<2;i++){
            SortOption option  = new SortOption();
            if(i == 0){
                option.setName("全部");
                option.setType(1);
            }else if(i == 1){
                option.setName("精选");
                option.setType(2);
            }

            options.add(option);
        }

        return options;
    }

    public static class SortHolder extends ItemViewHolder<SortOption>{
        @BindView(R.id.sort_name)
        TextView sort_name;

        @BindView(R.id.item_root)
        View item_root;



        public SortHolder(Context context, RecyclerView parent) {
            super(context, parent, R.layout.fs_comment_sort_item);
        }

        @Override
        protected void onBindViewHolder(int position, SortOption item) {
            sort_name.setText(item.getName());
            if(item.isSelected()){
                sort_name.setSelected(true);
                item_root.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }else{
                item_root.setBackgroundColor(Color.parseColor("#ffffff"));
                sort_name.setSelected(false);
            }
        }
    }

    public interface SortSelectListener{
        void onItemClick(SortOption sortOption);
    }
}
