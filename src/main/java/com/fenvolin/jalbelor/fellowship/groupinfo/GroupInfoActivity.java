/*
 * Lets the user create a new group or edit an existing one, then submits it to the "hermes" API.
 * onCreate reads the mode and an id from string extras, and initViews starts the matching fetch:
 * the offered join conditions when creating, or the group's saved data plus those conditions when
 * editing. Picker handlers open selection pages or a level dialog and keep the user's picks in the
 * local* lists, and onActivityResult receives the page results. confirmGroupInfo validates the
 * form and uploads a newly picked avatar first if there is one; generateGroupInfo then lays the
 * local picks over the saved presets, and createGroup or editGroup sends them. Group type 8 hides
 * the condition cells and keeps the share checkbox on, and the picker handlers ignore taps until a
 * fetch has filled mSelectionConditions.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.CellCheckboxView;
import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.lib.design.widget.picker.view.BasePickerView;
import com.fenvolin.jalbelor.activity.Crop;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.ImageUploadUtil;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CommitGroupInfoResult;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupEditInfosResult;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.JoinSelectionResult;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.SelectionConditions;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopLevel;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.LocationBean;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedShopLevelBean;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.view.picker.LevelPickerDialog;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.im.IMPageIntent;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.lib.imagehunter.ImageHunter;
import com.qualator.lib.piston.Piston;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群信息——创建/编辑
 */
public class GroupInfoActivity extends BaseCompatActivity {

    /**
     * Request codes for the avatar chooser and the crop step, both handled in onActivityResult;
     * the selection pages use the literal codes 101 to 103 instead.
     */
    private static final int AVATAR_CHOOSE = 1;
    private static final int AVATAR_CROP = 2;

    @BindView(R.id.iv_group_info_avatar)
    ImageView imgAvatar;
    @BindView(R.id.ev_group_info_name)
    EditText txtGroupName;
    @BindView(R.id.ev_group_info_desc)
    EditText txtGroupDesc;
    @BindView(R.id.ev_group_info_cnt)
    EditText txtGroupCnt;
    @BindView(R.id.ctv_group_info_place)
    CellTextView ctvPlace;
    @BindView(R.id.ctv_group_info_degree)
    CellTextView ctvShopDegree;
    @BindView(R.id.ctv_group_info_category)
    CellTextView ctvCategory;
    @BindView(R.id.ctv_group_info_type)
    CellTextView ctvShopType;
    @BindView(R.id.ccv_group_info_share)
    CellCheckboxView ccvShare;
    @BindView(R.id.btn_group_info_cancel)
    Button btnCancel;
    @BindView(R.id.btn_group_info_confirm)
    Button btnConfirm;
    /**
     * 商新组，应属于字段
     */
    @BindView(R.id.ctv_group_info_shangxin)
    View shouldBelongTeam;

    /**
     * Target file of the crop step. It is set before Crop starts and read back when AVATAR_CROP
     * returns, so it must keep its value between the two results.
     */
    private Uri croppedAvatar;

    /**
     * Decides between the edit and create branches in almost every method below; groupId is only
     * filled and sent when this is true.
     */
    private boolean isEdit = false;
    private long groupId;
    /**
     * Comes from the groupTypeId extra when creating, or from the server response when editing;
     * the value 8 switches to the ShangXin layout and forced sharing.
     */
    private int mGroupTypeId;
    /**
     * 是否全员禁言
     */
    private int mAllGag;

    /**
     * Options offered by the server. It stays null until a fetch succeeds, and the picker handlers
     * return early while it is null.
     */
    private SelectionConditions mSelectionConditions;
    /**
     * Conditions already saved for the group, or an empty bean when creating. generateGroupInfo
     * overwrites its fields with local picks and then reads its arrays, so it must be non-null
     * before a submit.
     */
    private GroupEditInfosResult.DataBean.SelectedConditionsBean mSelectedConditions;

    /**
     * avatarUrl is the remote image address and avatarPath a local file still waiting for upload;
     * checkInput accepts either, and a successful upload moves the value from path to url.
     */
    private String avatarUrl;
    private String avatarPath;
    /**
     * Filled by checkInput from the text fields, then read by generateGroupInfo; they hold stale
     * values until checkInput passes.
     */
    private String groupName;
    private String groupDesc;
    private int groupCnt;

    /**
     * Set by checkInput: 4 when the share box is checked, otherwise 2.
     */
    private int joinType;

    /**
     * Becomes true once the region page has returned a result, so jump2PlaceChoose stops
     * rebuilding localCityGroups from the saved locations and the user's picks are kept.
     */
    private boolean isLocalEdit = false;
    /**
     * The user's unsaved picks. A null list means the user has not opened that picker, so
     * generateGroupInfo keeps the saved preset for that field.
     */
    private ArrayList<CityGroup> localCityGroups;
    private ArrayList<SelectedShopLevelBean> localShopLevels;
    private ArrayList<ShopCategoryGroup> localCategoryList;
    private ArrayList<ShopType> localShopTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every extra is read as a string and parsed here; with no extras at all the screen
        // finishes at once.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The "false" default means a missing isEdit extra leads to create mode.
            String isEditStr = bundle.getString("isEdit", "false");
            try {
                this.isEdit = Boolean.valueOf(isEditStr);
            } catch (Exception e) {
                showToast("获取信息失败");
                finish();
                return;
            }
            // 如果是编辑，获取编辑所需预设数据
            if (isEdit) {
                // Edit mode needs a numeric group id; an empty value, or a value such as "abc"
                // that Long.valueOf rejects, shows a toast and closes the screen.
                String groupIdStr = bundle.getString("groupId", "");
                if (TextUtils.isEmpty(groupIdStr)) {
                    showToast("获取群组信息失败");
                    finish();
                    return;
                }
                try {
                    groupId = Long.valueOf(groupIdStr);
                } catch (Exception e) {
                    showToast("获取群组信息失败.");
                    finish();
                    return;
                }
            } else {
                // Create mode needs the group type up front; in edit mode the type arrives later
                // from fetchEditInfos.
                String groupTypeIdStr = bundle.getString("groupTypeId");
                if (TextUtils.isEmpty(groupTypeIdStr)) {
                    showToast("获取创建信息失败");
                    finish();
                    return;
                }
                try {
                    mGroupTypeId = Integer.valueOf(groupTypeIdStr);
                } catch (Exception e) {
                    showToast("获取群组信息失败.");
                    finish();
                    return;
                }
            }
        } else {
            finish();
            return;
        }

        // Runs before any data has loaded. In edit mode mGroupTypeId is still 0 here, so the full
        // form shows until fetchEditInfos calls this again with the real type.
        switchToShangXinGroup();

        initViews();
    }

    private void initViews() {
        // 编辑时设置标题，预填信息，并赋予已选项
        if (isEdit) {
            // Edit mode logs with the group id, loads the saved group and locks the member limit,
            // which bindFormData disables again later.
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503076, String.valueOf(groupId), null);
            setTitle(R.string.fs_edit_group);
            fetchEditInfos();
            txtGroupCnt.setEnabled(false);
        } else {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503066, null, null);
            setTitle(R.string.fs_create_group);
            fetchCreateInfos();
            // Create mode starts with an empty selected-conditions bean, so generateGroupInfo
            // always has an object to fill.
            mSelectedConditions = new GroupEditInfosResult.DataBean.SelectedConditionsBean();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if(resultCode != RESULT_OK){
            return;
        }

        switch (requestCode) {
            case AVATAR_CHOOSE:
                if (data == null) {
                    return;
                }
                // Only the first chosen path is used, even when the chooser returns several.
                List<String> pathList = Piston.forChoosePath(data);
                if(pathList == null || pathList.isEmpty()){
                    return;
                }

                // When storage is ready, the photo is cropped square (250 by 250 aspect) into a
                // temp file and handled again under AVATAR_CROP; otherwise the picked file is used
                // uncropped.
                if(WDDeviceUtils.isSdcardReady()) {
                    Uri source = Uri.fromFile(new File(pathList.get(0)));
                    croppedAvatar = Uri.fromFile(WDBusinessUtils.createTempFile());
                    Crop.of(source, croppedAvatar).withAspect(250,250).start(this, AVATAR_CROP);
                }else{
                    avatarPath = pathList.get(0);
                    updateAvatarImageView();
                }

                break;
            case AVATAR_CROP:
                // Uses the temp file that was set when the crop started; the new local path makes
                // isNeedUpdateAvatar true.
                if(croppedAvatar != null){
                    avatarPath = croppedAvatar.getPath();
                    updateAvatarImageView();
                }
                break;
            case 101: // 地区选择
                if (data != null) {
                    // Setting isLocalEdit makes later region opens pass this list back instead of
                    // rebuilding it from the saved locations.
                    localCityGroups = data.getParcelableArrayListExtra("select_city");
                    isLocalEdit = true;
                    ctvPlace.setText(GroupInfoFormatter.describeCityGroups(this, localCityGroups));
                }
                break;
            case 102: // 大类目选择
                if (data != null) {
                    // Once set, this list is passed back to the category page on reopen and
                    // replaces the saved categories on submit.
                    localCategoryList = data.getParcelableArrayListExtra("select_category");
                    ctvCategory.setText(GroupInfoFormatter.describeShopCategories(this, localCategoryList));
                }
                break;
            case 103: // 店铺类型选择
                if (data != null) {
                    // Same pattern for shop types: the returned list is reused on reopen and
                    // merged on submit.
                    localShopTypes = data.getParcelableArrayListExtra("select_shoptype");
                    ctvShopType.setText(GroupInfoFormatter.describeShopTypes(this, localShopTypes));
                }
                break;
        }
    }

    @OnClick(R.id.btn_group_info_cancel)
    public void goBack() {
        // Logs a mode-specific event, then closes without saving anything.
        if (this.isEdit) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503075, null, null);
        } else {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503068, null, null);
        }
        finish();
    }

    @OnClick(R.id.btn_group_info_confirm)
    public void confirmGroupInfo() {
        if (this.isEdit) {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503074, null, null);
        } else {
            SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503067, null, null);
        }

        // Submission chain: validate; if a local avatar is pending, upload it and submit from the
        // upload callback; otherwise submit right away for the current mode.
        if(checkInput()){
            if (isNeedUpdateAvatar()) {
                uploadAvatar();
            } else {
                if (isEdit) {
                    editGroup();
                } else {
                    createGroup();
                }
            }
        }
    }

    @OnClick(R.id.iv_group_info_avatar)
    public void chooseAvatar(){
        Piston.from(this).choose().avatarMode(true).withCamera(true).forResult(AVATAR_CHOOSE);
    }

    private void updateAvatarImageView(){
        ImageHunter.with(this).circleCrop().load(avatarPath).into(imgAvatar);
    }

    private boolean checkInput(){
        // Passes with an existing remote avatar (edit mode) or a newly picked local one.
        if (TextUtils.isEmpty(avatarUrl) && TextUtils.isEmpty(avatarPath)) {
            showToast(R.string.fs_group_avatar_nonull);
            return false;
        }

        groupName = txtGroupName.getText().toString().trim();
        if(TextUtils.isEmpty(groupName)){
            showToast(R.string.fs_group_name_nonull);
            return false;
        }

        groupDesc = txtGroupDesc.getText().toString().trim();
        if(TextUtils.isEmpty(groupDesc)){
            showToast(R.string.fs_group_desc_nonull);
            return false;
        }

        // The member limit is required and must parse as an int; "abc" and "3000000000" (above
        // Integer.MAX_VALUE) are both rejected with the illegal-count toast.
        String groupCntStr = txtGroupCnt.getText().toString().trim();
        if(TextUtils.isEmpty(groupCntStr)){
            showToast(R.string.fs_group_cnt_nonull);
            return false;
        }

        try{
            groupCnt = Integer.parseInt(groupCntStr);
        }catch (Exception e){
            showToast(R.string.fs_group_cnt_illegal);
            return false;
        }

        if (ccvShare.isChecked()) {
            joinType = 4;
        } else {
            // 如果为"商新"群组，一定是对外公开的。
            if (mGroupTypeId == 8) {
                showToast(R.string.fs_only_share_join);
                ccvShare.setChecked(true);
                joinType = 4;
                return false;
            }
            joinType = 2;
        }
        return true;
    }

    public boolean isNeedUpdateAvatar(){
        // The path is non-empty only while a picked image has not yet been uploaded, because
        // uploadAvatar clears it on success.
        return !TextUtils.isEmpty(avatarPath);
    }

    public void uploadAvatar(){
        // Shows a blocking loader. On success the remote url is stored and the local path cleared,
        // so a retry after a failed submit skips the upload, and the form is submitted for the
        // current mode. On failure only a toast is shown and nothing is submitted.
        showLoading(R.string.fs_uploading_avatar, false, false);
        ImageUploadUtil.uploadImage(this, avatarPath, new ImageUploadUtil.ImageUploadCallback() {
            public void onSuccess(String local, String remote, String ext) {
                hideLoading();
                avatarUrl = remote;
                avatarPath = null;
                if(isEdit){
                    editGroup();
                }else{
                    createGroup();
                }
            }

            public void onFail(String local, Throwable e) {
                hideLoading();
                showToast(R.string.fs_uploading_avatar_fail);
            }
        });
    }

    /**
     * Builds the request body from the fields checkInput filled. For each condition field, a
     * non-null local pick (after GroupInfoFormatter conversion) replaces the saved value in
     * mSelectedConditions before its array is put in the body.
     */
    private JSONObject generateGroupInfo(){
        JSONObject params = new JSONObject();
        params.put("image", avatarUrl);
        params.put("name", groupName);
        params.put("summary", groupDesc);
        params.put("memberNumLimit", groupCnt);
        params.put("typeId", mGroupTypeId);
        params.put("joinType", joinType);
        // Sends back the value read in fetchEditInfos; when creating it stays 0, since nothing
        // else in this class assigns it.
        params.put("allGag", mAllGag); // TODO：这里是否应该永远提交源值？不变？

        if (GroupInfoFormatter.toLocationBeans(localCityGroups) != null) {
            mSelectedConditions.setLocations(GroupInfoFormatter.toLocationBeans(localCityGroups));
        }
        params.put("locations", mSelectedConditions.getLocationArray());

        // After the "不限" choice, localShopLevels is empty but non-null, so the saved levels are
        // replaced by an empty list.
        if (localShopLevels != null) {
            mSelectedConditions.setShopLevels(localShopLevels);
        }
        params.put("shopLevels", mSelectedConditions.getShopLevelArray());

        if (GroupInfoFormatter.toSelectedCategories(localCategoryList) != null) {
            mSelectedConditions.setMainCategories(GroupInfoFormatter.toSelectedCategories(localCategoryList));
        }
        params.put("mainCategories", mSelectedConditions.getCategoryArray());

        if (GroupInfoFormatter.toSelectedShopTypes(localShopTypes) != null) {
            mSelectedConditions.setSellerType(GroupInfoFormatter.toSelectedShopTypes(localShopTypes));
        }
        params.put("sellerType", mSelectedConditions.getShopTypeArray());

        return params;
    }

    private void fetchCreateInfos() {
        // Loads the join-condition options for a new group; null data or a failure shows the error
        // state, and onReload can retry.
        showLoading(null, false, true);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.joinCondition.list", "1.0", new Callback.DefaultCommonCallback<JoinSelectionResult>() {
            @Override
            public void onSuccess(JoinSelectionResult joinSelectionResult) {
                if (joinSelectionResult == null || joinSelectionResult.getData() == null) {
                    showError(R.string.network_error_toast);
                    return;
                }
                mSelectionConditions = joinSelectionResult.getData();
                // A type 8 group starts with sharing checked, in line with the rule in checkInput
                // and switchShareCheckbox.
                if (mGroupTypeId == 8) {
                    ccvShare.setChecked(true);
                }
                switchToShangXinGroup();
            }

            @Override
            public void onFail(IRequestError iRequestError) {
                showError(R.string.network_error_toast);
            }
            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void fetchEditInfos() {
        showLoading(null, false, true);
        // The request carries the group id taken from the extras.
        HashMap<String, Object> params = null;
        if (isEdit) {
            params = new HashMap<>();
            params.put("id", groupId);
        }
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.baotuan.select", "1.0", params, new Callback.DefaultCommonCallback<GroupEditInfosResult>() {
            @Override
            public void onSuccess(GroupEditInfosResult groupEditInfosResult) {
                if (groupEditInfosResult == null || groupEditInfosResult.getData() == null) {
                    showError(R.string.network_error_toast);
                    return;
                }
                // mSelectionConditions and mGroupTypeId must be set before bindFormData and
                // switchToShangXinGroup, because the level description reads the options and the
                // layout depends on the type.
                mSelectionConditions = groupEditInfosResult.getData().getConditions();
                mGroupTypeId = groupEditInfosResult.getData().getTypeId();
                mAllGag = groupEditInfosResult.getData().getAllGag();
                bindFormData(groupEditInfosResult.getData());
                switchToShangXinGroup();
            }

            @Override
            public void onFail(IRequestError iRequestError) {
                showError(R.string.network_error_toast);
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void bindFormData(GroupEditInfosResult.DataBean dataBean) {
        // Loads the saved avatar at the view's current size and keeps its remote url, so
        // checkInput passes without a new pick.
        ImageHunter.with(this).load(dataBean.getImage()).size(imgAvatar.getWidth(), imgAvatar.getHeight()).circleCrop().into(imgAvatar);
        avatarUrl = dataBean.getImage();
        txtGroupName.setText(dataBean.getName());
        txtGroupDesc.setText(dataBean.getSummary());
        txtGroupCnt.setText(String.valueOf(dataBean.getMemberNumLimit()));
        txtGroupCnt.setEnabled(false);
        // joinType 4 maps to a checked box, the reverse of the mapping in checkInput.
        if (dataBean.getJoinType() == 4) {
            ccvShare.setChecked(true);
        } else {
            ccvShare.setChecked(false);
        }

        // 预填
        if (dataBean.getSelectedConditions() != null) {
            // Category, place and shop type labels are text provided by the server; the level
            // label is derived from the saved range together with the offered options.
            mSelectedConditions = dataBean.getSelectedConditions();

            ctvCategory.setText(mSelectedConditions.getSelectCategoryName());
            ctvPlace.setText(mSelectedConditions.getSelectLocation());
            ctvShopType.setText(mSelectedConditions.getSelectSellerType());
            ctvShopDegree.setText(GroupInfoFormatter.describeShopLevelRange(this, mSelectedConditions, mSelectionConditions));
        } else {
            // Without saved conditions an empty bean is used, as in create mode.
            mSelectedConditions = new GroupEditInfosResult.DataBean.SelectedConditionsBean();
        }
    }

    private void createGroup() {
        showLoading(R.string.fs_group_creating, false, false);
        // The body is built at call time, so it reflects the fields checkInput has just filled.
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.baotuan.create", "1.0", generateGroupInfo(), new Callback.DefaultCommonCallback<CommitGroupInfoResult>() {
            @Override
            public void onSuccess(CommitGroupInfoResult commitGroupInfoResult) {
                if (commitGroupInfoResult == null || commitGroupInfoResult.getData() == null) {
                    showToast(R.string.network_error_toast);
                    return;
                }
                if (commitGroupInfoResult.getData() != null) {
                    SendStatisticsLog.sendUserLog(LogModule.FELLOWSHIP, R.string.flurry_0503069, String.valueOf(commitGroupInfoResult.getData().getImGid()), null);
                }

                // Reads the shop id from account storage (empty by default), opens the chat page
                // for the new group's IM id with chat type 1, then closes this screen.
                String shopId = SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT).getString("sp_key_unit_account_shopId", "");
                IMPageIntent.imPage(GroupInfoActivity.this, "CRMIMChatPage")
                        .setSellerID(shopId)
                        .toPageIntent()
                        .putExtra("key_to_userid", commitGroupInfoResult.getData().getImGid())
                        .putExtra("key_chat_type", 1)
                        .open();
                finish();
            }

            @Override
            public void onFail(IRequestError iRequestError) {
                // Shows the server's error description when there is one, otherwise the generic
                // network message; the form stays open for a retry.
                if (TextUtils.isEmpty(iRequestError.getDescription())) {
                    showToast(R.string.network_error_toast);
                    return;
                }
                showToast(iRequestError.getDescription());
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    private void editGroup() {
        showLoading(R.string.fs_group_editing, false, false);
        JSONObject jsonObject = generateGroupInfo();
        // The group id is added on top of the create-style body so the update targets the right
        // group.
        jsonObject.put("id", groupId);
        ApiExecManager.getInstance().asyncThorRequest("hermes", "org.imgroup.baotuan.update", "1.0", jsonObject, new Callback.DefaultCommonCallback<CommitGroupInfoResult>() {
            @Override
            public void onSuccess(CommitGroupInfoResult commitGroupInfoResult) {
                // The response body is not inspected; RESULT_OK is reported to the caller and the
                // screen closes.
                setSupportCallbackResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(IRequestError iRequestError) {
                if (TextUtils.isEmpty(iRequestError.getDescription())) {
                    showToast(R.string.network_error_toast);
                    return;
                }
                showToast(iRequestError.getDescription());
            }

            @Override
            public void onFinished() {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.ctv_group_info_category)
    public void jump2CategoryChoose() {
        // Ignores taps until the options have loaded.
        if (mSelectionConditions == null) {
            return;
        }
        Bundle bundle = null;
        // On first open the bundle is built from the options and the saved presets; after the user
        // has picked, the last local list is passed back.
        if (localCategoryList == null) {
            bundle = GroupInfoFormatter.buildCategoryBundle(mSelectionConditions, mSelectedConditions);
        } else {
            bundle = new Bundle();
            bundle.putParcelableArrayList("select_category", localCategoryList);
        }
        // 选择商品主营类目，进入页面
        ServiceLocator.getBoostbusService().openPageForResult(this, "SelectCategroyPage", bundle, 102);
    }

    @OnClick(R.id.ctv_group_info_type)
    public void jump2ShopTypeChoose() {
        // Ignores taps until the options have loaded.
        if (mSelectionConditions == null) {
            return;
        }
        Bundle bundle = null;
        // Same rule as categories: presets on first open, the user's own list afterwards.
        if (localShopTypes == null) {
            bundle = GroupInfoFormatter.buildShopTypeBundle(mSelectionConditions, mSelectedConditions);
        } else {
            bundle = new Bundle();
            bundle.putParcelableArrayList("select_shoptype", localShopTypes);
        }
        // 选择店铺类型
        ServiceLocator.getBoostbusService().openPageForResult(this, "SelectShopTypePage", bundle, 103);
    }

    @OnClick(R.id.ctv_group_info_degree)
    public void jump2ShopDegreeChoose() {
        // Needs loaded options that include shop levels, since both picker columns are built from
        // them.
        if (mSelectionConditions == null || mSelectionConditions.getShopLevels() == null) {
            return;
        }
        final LevelPickerDialog dialog = new LevelPickerDialog.Builder(this, new LevelPickerDialog.OnLevelSelectedListener() {
            @Override
            public void onLevelSelected(int startLevel, int endLevel, BasePickerView pickerView) {
                // Index 0 in either column is the prepended empty row, so choosing it clears the
                // levels to an empty list, labels the cell "no restriction" and closes the dialog.
                if (startLevel == 0 || endLevel == 0) {
                    if (localShopLevels == null) {
                        localShopLevels = new ArrayList<SelectedShopLevelBean>();
                    }
                    localShopLevels.clear();
                    ctvShopDegree.setText(GroupInfoActivity.this.getString(R.string.fs_no_restriction));
                    pickerView.dismiss();
                } else if (startLevel > endLevel) {
                    WDToastUtils.show(GroupInfoActivity.this, "店铺等级，起始等级不应大于结束等级");
                } else {
                    // Picker index i maps to server level i-1 because of the prepended row.
                    // Example: with levels [L1, L2, L3], picking 1 and 3 stores L1's key with ">="
                    // and L3's key with "<=" and shows "L1 至 L3" using their display values.
                    ShopLevel start = mSelectionConditions.getShopLevels().get(startLevel - 1);
                    ShopLevel end = mSelectionConditions.getShopLevels().get(endLevel - 1);
                    SelectedShopLevelBean startBean, endBean;
                    startBean = new SelectedShopLevelBean();
                    endBean = new SelectedShopLevelBean();
                    startBean.setValue(start.getKey());
                    startBean.setType(">=");
                    endBean.setValue(end.getKey());
                    endBean.setType("<=");
                    if (localShopLevels == null) {
                        localShopLevels = new ArrayList<SelectedShopLevelBean>();
                    }
                    localShopLevels.clear();
                    localShopLevels.add(startBean);
                    localShopLevels.add(endBean);
                    ctvShopDegree.setText(start.getValue() + " 至 " + end.getValue());
                    pickerView.dismiss();
                }
            }
        }).build();
        // Both columns use shallow copies, so prepending a row leaves the server list unchanged;
        // the start column begins with "不限" and the end column with a blank entry, which keeps the
        // indices of the two columns aligned.
        ArrayList<ShopLevel> levels = (ArrayList<ShopLevel>) mSelectionConditions.getShopLevels().clone();
        ShopLevel nolimit = new ShopLevel();
        nolimit.setValue("不限");
        levels.add(0, nolimit);
        ArrayList<ShopLevel> levels1 = (ArrayList<ShopLevel>) mSelectionConditions.getShopLevels().clone();
        ShopLevel defaultLevel = new ShopLevel();
        defaultLevel.setValue("");
        levels1.add(0, defaultLevel);
        dialog.setLevelLists(levels, levels1);
        // 选择店铺等级
        dialog.show();
    }

    @OnClick(R.id.ctv_group_info_place)
    public void jump2PlaceChoose() {
        // The saved locations are turned into city groups only until the region page has returned
        // a selection.
        if (isLocalEdit != true) {
            if (mSelectedConditions != null && mSelectedConditions.getLocations() != null && mSelectedConditions.getLocations().size() > 0) {
                List<LocationBean> locations = mSelectedConditions.getLocations();
                localCityGroups = new ArrayList<CityGroup>();
                for (int i = 0; i < locations.size(); i++) {
                    LocationBean locationBean = locations.get(i);
                    CityGroup cityGroup = new CityGroup();
                    // An empty city means the whole province, so that group is marked selected;
                    // otherwise the group stays unselected and will hold cities. contains()
                    // depends on CityGroup.equals to skip repeated provinces.
                    if (TextUtils.isEmpty(locationBean.getCity())) {
                        cityGroup.setName(locationBean.getProvince());
                        cityGroup.setSelected(true);
                    } else {
                        cityGroup.setName(locationBean.getProvince());
                    }
                    if (!localCityGroups.contains(cityGroup)) {
                        localCityGroups.add(cityGroup);
                    }
                }
                // Second pass: each unselected group collects, as selected CityInfo entries, the
                // cities of saved locations with the same province. Example: (浙江, 杭州) and (上海, "")
                // give a selected 上海 group with no city list and an unselected 浙江 group whose list
                // holds 杭州.
                for (int i = 0; i < localCityGroups.size(); i++) {
                    CityGroup cityGroup = localCityGroups.get(i);
                    List<CityInfo> cityInfos = new ArrayList<CityInfo>();
                    for (int j = 0; j < locations.size(); j++) {
                        LocationBean locationBean = locations.get(j);
                        if (locationBean != null && locationBean.getProvince() != null && locationBean.getProvince().equals(cityGroup.getName()) && cityGroup.isSelected() == false) {
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setName(locationBean.getCity());
                            cityInfo.setSelected(true);
                            cityInfos.add(cityInfo);
                            cityGroup.setCityList(cityInfos);
                        }
                    }
                }
            }
        }
        // The list may be null when nothing was saved and nothing has been picked yet.
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("select_city", localCityGroups);
        // 城市选择
        ServiceLocator.getBoostbusService().openPageForResult(this, "SelectCityPage", bundle, 101);
    }

    @OnClick(R.id.ccv_group_info_share)
    public void switchShareCheckbox() {
        // Type 8 stays checked and explains why with a toast; any other type is toggled by hand in
        // this handler.
        if (8 == mGroupTypeId) {
            ccvShare.setChecked(true);
            WDToastUtils.show(this, R.string.fs_only_share_join, Toast.LENGTH_SHORT);
        } else {
            ccvShare.setChecked(!ccvShare.isChecked());
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retries the fetch that matches the current mode.
        if (isEdit) {
            fetchEditInfos();
        } else {
            fetchCreateInfos();
        }
    }

    /**
     * 选择的群组为"商新"群组，隐藏除特定字段外的其他所有字段
     */
    private void switchToShangXinGroup() {
        // Type 8 shows the shouldBelongTeam row and hides the four condition cells, and every
        // other type does the reverse; this runs from onCreate and again after each successful
        // fetch.
        if (8 == mGroupTypeId) {
            shouldBelongTeam.setVisibility(View.VISIBLE);
            ctvCategory.setVisibility(View.GONE);
            ctvShopType.setVisibility(View.GONE);
            ctvShopDegree.setVisibility(View.GONE);
            ctvPlace.setVisibility(View.GONE);
        } else {
            shouldBelongTeam.setVisibility(View.GONE);
            ctvCategory.setVisibility(View.VISIBLE);
            ctvShopType.setVisibility(View.VISIBLE);
            ctvShopDegree.setVisibility(View.VISIBLE);
            ctvPlace.setVisibility(View.VISIBLE);
        }
    }
}
