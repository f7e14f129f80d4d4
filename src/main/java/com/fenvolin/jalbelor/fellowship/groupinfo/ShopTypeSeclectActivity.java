/*
 * Shows a single-choice list of shop types received in the "select_shoptype" extra, with a "不限"
 * entry placed at the front. Tapping a row, or a message from its holder, selects that row and
 * deselects all others. confirm() removes the front entry and returns the list under the same key,
 * and cancel() leaves through back navigation.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.adapter.recycler.AbsAdapter;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.holder.ShopTypeHolder;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeSeclectActivity extends BaseCompatActivity{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private AbsAdapter<ShopType> mAbsAdapter;
    private List<ShopType> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺类型");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Null when the extra is absent. In that case the adapter stays empty and no front entry
        // is added.
        data = getIntent().getParcelableArrayListExtra("select_shoptype");
        mAbsAdapter = new AbsAdapter<ShopType>(this, ShopTypeHolder.class);
        recyclerView.setAdapter(mAbsAdapter);
        mAbsAdapter.setMessageHandler(new AbsAdapter.MessageHandler<ShopType>(){
            @Override
            public void handlerMessage(String id, int position, ShopType item, Bundle extraData) {
                singleChecked(item);
            }
        });

        mAbsAdapter.setOnItemClickListener(new AbsAdapter.OnItemClickListener<ShopType>(){
            @Override public boolean onItemClick(int position, ShopType item) {
                singleChecked(item);
                return false;
            }
        });
        // The front entry starts selected only when none of the received types is selected, so
        // exactly one row appears checked at first, provided at most one was checked.
        if (data != null) {
            ShopType shopType = new ShopType();
            shopType.value = "不限";
            boolean isBuxian = true;
            for (int i = 0; i < data.size(); i++) {
                ShopType type = data.get(i);
                if (type.isSelected) {
                    isBuxian = false;
                    break;
                }
            }
            shopType.isSelected = isBuxian;
            // Inserting at index 0 is what lets confirm() strip the front entry by position, and
            // it changes the received list itself.
            data.add(0, shopType);
            mAbsAdapter.getDataSet().addAll(data);
            mAbsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.confirm)
    void confirm(){

        // Assumes the adapter's data set is an ArrayList. Removing index 0 changes the adapter's
        // own list, so if "不限" was chosen, no type is left selected in the result.
        ArrayList<ShopType> list = (ArrayList<ShopType>) mAbsAdapter.getDataSet();
        if(list.size() > 0 ){
            list.remove(0);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("select_shoptype", list);
        setResult(Activity.RESULT_OK, bundle);
        finish();
    }

    @OnClick(R.id.cancel)
    void cancel(){
        onBackPressed();
    }

    /**
     * Matches by value string, not by identity, so every row whose value equals the tapped one
     * becomes selected. Because of this, the front entry's value must differ from every real type.
     */
    private void singleChecked(ShopType shopType) {
        if(mAbsAdapter.getDataCount()>0){
            List<ShopType> data = mAbsAdapter.getDataSet();
            for (int i = 0; i < data.size(); i++) {
                if(shopType.value.equals(data.get(i).value)){
                    data.get(i).isSelected = true;
                }else {
                    data.get(i).isSelected = false;
                }
            }
            mAbsAdapter.notifyDataSetChanged();
        }
    }
}
