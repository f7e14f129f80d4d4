/*
 * Drives a form that creates or edits a group-promotion activity: avatar, name, summary, and
 * filter conditions for city, main category, shop type and shop level. onCreate reads the mode and
 * group id from string extras, then initViews either fetches the selectable options (create) or
 * the existing record (edit), and wires each cell to a picker page or dialog. Picker results land
 * in the local* fields through onActivityResult, and generateGroupInfo merges them into
 * mSelectedConditions when it builds the request body. Confirming validates input, uploads a newly
 * picked avatar first if there is one, and calls createGroup or editGroup only from that upload's
 * success callback.
 */
package com.fenvolin.jalbelor.fellowship.baotuan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.fenvolin.android.lib.wdutils.WDDeviceUtils
import com.fenvolin.android.lib.wdutils.WDToastUtils
import com.fenvolin.lib.design.widget.CellCheckboxView
import com.fenvolin.lib.design.widget.CellTextView
import com.fenvolin.lib.design.widget.picker.view.BasePickerView
import com.fenvolin.jalbelor.activity.Crop
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity
import com.fenvolin.jalbelor.base.util.ImageUploadUtil
import com.fenvolin.jalbelor.base.util.LogModule
import com.fenvolin.jalbelor.base.util.SendStatisticsLog
import com.fenvolin.jalbelor.base.util.WDBusinessUtils
import com.fenvolin.jalbelor.fellowship.R
import com.fenvolin.jalbelor.fellowship.groupinfo.GroupInfoFormatter
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityGroup
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CityInfo
import com.fenvolin.jalbelor.fellowship.groupinfo.model.CommitGroupInfoResult
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupEditInfosResult
import com.fenvolin.jalbelor.fellowship.groupinfo.model.GroupEditInfosResult.DataBean.SelectedConditionsBean
import com.fenvolin.jalbelor.fellowship.groupinfo.model.JoinSelectionResult
import com.fenvolin.jalbelor.fellowship.groupinfo.model.SelectionConditions
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopCategoryGroup
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopLevel
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopType
import com.fenvolin.jalbelor.fellowship.groupinfo.model.selectedbean.SelectedShopLevelBean
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator
import com.fenvolin.jalbelor.fellowship.view.picker.LevelPickerDialog
import com.fenvolin.jalbelor.network.ApiExecManager
import com.fenvolin.jalbelor.network.Callback
import com.fenvolin.jalbelor.network.api.IRequestError
import com.qualator.lib.imagehunter.ImageHunter
import com.qualator.lib.piston.Piston
import java.io.File

/**
 * 互推活动表单页——创建活动 / 编辑活动共用。
 */
class BaotuanFormActivity : BaseCompatActivity() {

    /**
     * Chooses between the create and edit flows throughout: title, which fetch runs,
     * share-checkbox visibility, joinType, which endpoint receives the submission, and whether
     * statistics are sent.
     */
    private var isEdit = false
    /**
     * Only set in edit mode, parsed from a string extra; it is sent as "id" both when fetching and
     * when updating.
     */
    private var groupId: Long = 0L

    /**
     * Full option lists from the server; every picker except the city page does nothing while this
     * is null, which is the case until a fetch succeeds.
     */
    private var mSelectionConditions: SelectionConditions? = null

    /**
     * avatarUrl is a remote image (from the edit fetch or a finished upload), while avatarPath is
     * a local file still waiting for upload. checkInput accepts either one. A successful upload
     * moves the result into avatarUrl and clears avatarPath, so the next confirm does not upload
     * again.
     */
    private var avatarUrl: String? = null
    private var avatarPath: String? = null
    private var groupName: String? = null
    private var groupDesc: String? = null
    /**
     * Target file for the crop step, created before the crop starts; the AVATAR_CROP branch reads
     * it back instead of reading the result Intent.
     */
    private var croppedAvatar: Uri? = null

    /**
     * Copied from the edit fetch and sent back unchanged as "allGag"; stays 0 in create mode.
     */
    private var mAllGag = 0

    /**
     * Picks made in this session. Null means the user has not touched that condition, so
     * generateGroupInfo keeps whatever mSelectedConditions already holds for it.
     */
    private var localCityGroups: ArrayList<CityGroup>? = null
    private var localCategoryList: ArrayList<ShopCategoryGroup>? = null
    private var localShopTypes: ArrayList<ShopType>? = null
    private var localShopLevels: ArrayList<SelectedShopLevelBean>? = null
    /**
     * Set when a city result arrives. From then on jump2PlaceChoose stops rebuilding the list from
     * server locations and reopens with localCityGroups.
     */
    private var isLocalEdit = false
    /**
     * Selection bean that is sent to the server. It is a fresh empty bean in create mode or when
     * the edit data has no selectedConditions; otherwise it comes from the server.
     * generateGroupInfo writes local picks into it and reads its array forms.
     */
    private var mSelectedConditions: SelectedConditionsBean? = null

    private var mGroupTypeId = 0

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val ivGroupInfoAvatar: ImageView
        get() = findViewById(R.id.iv_group_info_avatar)
    private val ctvGroupInfoCategory: CellTextView
        get() = findViewById(R.id.ctv_group_info_category)
    private val ctvGroupInfoType: CellTextView
        get() = findViewById(R.id.ctv_group_info_type)
    private val ctvGroupInfoDegree: CellTextView
        get() = findViewById(R.id.ctv_group_info_degree)
    private val ctvGroupInfoPlace: CellTextView
        get() = findViewById(R.id.ctv_group_info_place)
    private val btnGroupInfoCancel: Button
        get() = findViewById(R.id.btn_group_info_cancel)
    private val btnGroupInfoConfirm: Button
        get() = findViewById(R.id.btn_group_info_confirm)
    private val ccvGroupInfoShare: CellCheckboxView
        get() = findViewById(R.id.ccv_group_info_share)
    private val evGroupInfoName: EditText
        get() = findViewById(R.id.ev_group_info_name)
    private val evGroupInfoDesc: EditText
        get() = findViewById(R.id.ev_group_info_desc)

    /**
     * True while a local avatar file waits for upload; confirmGroupInfo uses this to decide
     * whether the upload step runs first.
     */
    fun isNeedUpdateAvatar(): Boolean = !TextUtils.isEmpty(avatarPath)

    /* ==========================================================
     *  生命周期
     * ========================================================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode arrives as a string. Kotlin's String.toBoolean does not throw and returns true
        // only for "true" (any case), so any other value, or no extras at all, leaves the activity
        // in create mode.
        intent.extras?.let { extras ->
            val isEditStr = extras.getString("isEdit", "false")
            try {
                isEdit = isEditStr.toBoolean()
            } catch (e: Exception) {
                logger.e("intent.extras params is error : isEdit cast to boolean error$isEdit")
            }
            if (isEdit) {
                // Edit mode requires a group id. An empty or non-numeric value (e.g. "12a" makes
                // toLong throw NumberFormatException) shows a toast and finishes before initViews,
                // so no fetch runs.
                val idFormH5 = extras.getString("groupId", "")
                if (TextUtils.isEmpty(idFormH5)) {
                    logger.e("intent.extras params is error:idFormH5 is error=$idFormH5")
                    showToast("群组id获取失败")
                    finish()
                    return
                }
                try {
                    groupId = idFormH5.toLong()
                } catch (e: Exception) {
                    logger.e("intent.extras params is error:idFormH5 cast to long error$groupId")
                    showToast("群组id获取失败")
                    finish()
                    return
                }
            }
        }
        initViews()
    }

    private fun initViews() {
        if (isEdit) {
            setTitle(R.string.fs_edit_group)
            fetchEditInfos()
        } else {
            setTitle("发起互推活动")
            fetchCreateInfos()
            // In create mode, an empty selection bean and a default level range are set up, so a
            // submit sent without opening the level picker still carries both bounds.
            mSelectedConditions = SelectedConditionsBean()
            initShopLevel()
        }

        ivGroupInfoAvatar.setOnClickListener { chooseAvatar() }
        ctvGroupInfoCategory.setOnClickListener { jump2CategoryChoose() }
        ctvGroupInfoType.setOnClickListener { jump2ShopTypeChoose() }
        ctvGroupInfoDegree.setOnClickListener { jump2ShopDegreeChoose() }
        ctvGroupInfoPlace.setOnClickListener { jump2PlaceChoose() }
        btnGroupInfoCancel.setOnClickListener { goBack() }
        btnGroupInfoConfirm.setOnClickListener { confirmGroupInfo() }

        if (isEdit) {
            // The share option only exists in edit mode; in create mode generateGroupInfo sends a
            // fixed joinType.
            ccvGroupInfoShare.visibility = View.VISIBLE
        } else {
            ccvGroupInfoShare.visibility = View.GONE
        }
        // Clicking anywhere on the cell flips the checkbox; generateGroupInfo reads isChecked at
        // submit time.
        ccvGroupInfoShare.setOnClickListener { ccvGroupInfoShare.toggle() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped for every request code, so earlier picks and the current
        // avatar stay as they were.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            AVATAR_CHOOSE -> {
                if (data == null) return
                // Only the first chosen path is used. When the SD card is ready, the image is
                // cropped to a 250:250 aspect into a temp file and comes back as AVATAR_CROP;
                // otherwise the raw file becomes the pending avatar without cropping.
                val paths = Piston.forChoosePath(data)
                if (paths != null && !paths.isEmpty()) {
                    if (WDDeviceUtils.isSdcardReady()) {
                        val source = Uri.fromFile(File(paths[0]))
                        croppedAvatar = Uri.fromFile(WDBusinessUtils.createTempFile())
                        Crop.of(source, croppedAvatar).withAspect(250, 250)
                            .start(this@BaotuanFormActivity, AVATAR_CROP)
                    } else {
                        avatarPath = paths[0]
                        updateAvatarImageView()
                    }
                }
            }
            // The cropped file's path becomes the pending upload path and is previewed right away.
            AVATAR_CROP -> croppedAvatar?.let {
                avatarPath = it.path
                updateAvatarImageView()
            }
            // 101, 102 and 103 match the request codes passed to openPageForResult by
            // jump2PlaceChoose, jump2CategoryChoose and jump2ShopTypeChoose. Each branch stores
            // the returned list under the same key it was sent with and rewrites the cell summary
            // through GroupInfoFormatter.
            101 -> {
                data?.let {
                    localCityGroups = it.getParcelableArrayListExtra("select_city")
                    isLocalEdit = true
                    ctvGroupInfoPlace.text = GroupInfoFormatter.describeCityGroups(this, localCityGroups!!)
                }
            }
            102 -> {
                data?.let {
                    localCategoryList = it.getParcelableArrayListExtra("select_category")
                    ctvGroupInfoCategory.text = GroupInfoFormatter.describeShopCategories(this, localCategoryList!!)
                }
            }
            103 -> {
                data?.let {
                    localShopTypes = it.getParcelableArrayListExtra("select_shoptype")
                    ctvGroupInfoType.text = GroupInfoFormatter.describeShopTypes(this, localShopTypes!!)
                }
            }
        }
    }

    /**
     * Cancel sends a statistics event only in create mode, then closes without saving.
     */
    fun goBack() {
        if (!isEdit) {
            SendStatisticsLog.sendUserLog(
                LogModule.FELLOWSHIP,
                R.string.flurry_0503217, null, null
            )
        }
        finish()
    }

    /**
     * Order: statistics, validation, then either the upload (which chains to create or edit on
     * success) or a direct submit. Example: editing with a newly picked avatar runs uploadAvatar,
     * then onSuccess, then editGroup.
     */
    fun confirmGroupInfo() {
        if (!isEdit) {
            SendStatisticsLog.sendUserLog(
                LogModule.FELLOWSHIP,
                R.string.flurry_0503216, null, null
            )
        }
        if (checkInput()) {
            if (isNeedUpdateAvatar()) uploadAvatar()
            else if (isEdit) editGroup()
            else createGroup()
        }
    }

    fun chooseAvatar() {
        Piston.from(this@BaotuanFormActivity).choose()
            .avatarMode(true)
            .withCamera(true)
            .forResult(AVATAR_CHOOSE)
    }

    /**
     * Previews the local file at the view's current size; unlike bindFormData, no circleCrop is
     * applied.
     */
    private fun updateAvatarImageView() {
        ImageHunter.with(this@BaotuanFormActivity)
            .size(ivGroupInfoAvatar.width, ivGroupInfoAvatar.height)
            .load(avatarPath)
            .into(ivGroupInfoAvatar)
    }

    /**
     * Checks avatar, then name, then summary; the first failure shows a toast and stops. The trim
     * predicate strips every char at or below a space, so a name of only spaces or tabs counts as
     * empty. The trimmed values are stored for generateGroupInfo, so this must run before any
     * submit.
     */
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(avatarUrl) && TextUtils.isEmpty(avatarPath)) {
            showToast("展示头像不能为空")
            return false
        }
        groupName = evGroupInfoName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(groupName)) {
            showToast("活动名称不能为空")
            return false
        }
        groupDesc = evGroupInfoDesc.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(groupDesc)) {
            showToast("活动简介不能为空")
            return false
        }
        return true
    }

    /**
     * Shows a loading indicator that cannot be cancelled. Only the big image URL is kept. On
     * failure avatarPath is left in place, so the next confirm tries the upload again.
     */
    fun uploadAvatar() {
        showLoading(R.string.fs_uploading_avatar, false, false)
        ImageUploadUtil.uploadImage(
            this@BaotuanFormActivity,
            avatarPath,
            object : ImageUploadUtil.ImageUploadCallback {
                override fun onSuccess(localFilePath: String, bigImageUrl: String, smallImageUrl: String) {
                    hideLoading()
                    avatarUrl = bigImageUrl
                    avatarPath = null
                    if (isEdit) editGroup() else createGroup()
                }

                override fun onFail(errorMessage: String, error: Throwable) {
                    hideLoading()
                    showToast(R.string.fs_uploading_avatar_fail)
                }
            }
        )
    }

    /**
     * Builds the create or update body. joinType is 4 when the share box is checked in edit mode
     * and 2 in every other case. For each condition, a local pick replaces that field of
     * mSelectedConditions only when the converter returns non-null, and then the bean's array form
     * is sent. Because the bean itself is changed, a later submit still carries earlier picks.
     */
    private fun generateGroupInfo(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["image"] = avatarUrl
        jsonObject["name"] = groupName
        jsonObject["summary"] = groupDesc
        jsonObject["typeId"] = 9
        jsonObject["allGag"] = mAllGag
        if (isEdit) {
            jsonObject["joinType"] = if (ccvGroupInfoShare.isChecked) 4 else 2
        } else {
            jsonObject["joinType"] = 2
        }

        if (GroupInfoFormatter.toLocationBeans(localCityGroups) != null) {
            mSelectedConditions?.locations = GroupInfoFormatter.toLocationBeans(localCityGroups)
        }
        jsonObject["locations"] = mSelectedConditions?.locationArray

        // In create mode this list is non-null from the start (initShopLevel), so levels are
        // always overwritten. After choosing "no restriction" it is an empty list, which replaces
        // any earlier range.
        if (localShopLevels != null) {
            mSelectedConditions?.shopLevels = localShopLevels
        }
        jsonObject["shopLevels"] = mSelectedConditions?.shopLevelArray

        if (GroupInfoFormatter.toSelectedCategories(localCategoryList) != null) {
            mSelectedConditions?.mainCategories = GroupInfoFormatter.toSelectedCategories(localCategoryList)
        }
        jsonObject["mainCategories"] = mSelectedConditions?.categoryArray

        if (GroupInfoFormatter.toSelectedShopTypes(localShopTypes) != null) {
            mSelectedConditions?.sellerType = GroupInfoFormatter.toSelectedShopTypes(localShopTypes)
        }
        jsonObject["sellerType"] = mSelectedConditions?.shopTypeArray
        return jsonObject
    }

    /* ==========================================================
     *  网络请求
     * ========================================================== */
    private fun fetchCreateInfos() {
        // Loads the selectable options for create mode. Null data and request failure both go to
        // showError, and onFinished hides the loading indicator either way; onReload calls this
        // again.
        showLoading(null, false, true)
        ApiExecManager.getInstance().asyncThorRequest(
            "hermes",
            "org.imgroup.joinCondition.list",
            "1.0",
            object : Callback.DefaultCommonCallback<JoinSelectionResult>() {
                override fun onSuccess(result: JoinSelectionResult?) {
                    if (result != null && result.data != null) {
                        mSelectionConditions = result.data
                    } else {
                        showError(R.string.network_error_toast)
                    }
                }

                override fun onFail(requestError: IRequestError?) {
                    showError(R.string.network_error_toast)
                }

                override fun onFinished() {
                    hideLoading()
                }
            }
        )
    }

    private fun fetchEditInfos() {
        showLoading(null, false, true)
        // Callers only run this in edit mode, so params always carries the id.
        var params: HashMap<String, Any?>? = null
        if (isEdit) {
            params = HashMap()
            params["id"] = groupId
        }
        ApiExecManager.getInstance().asyncThorRequest(
            "hermes",
            "org.imgroup.baotuan.select",
            "1.0",
            params,
            object : Callback.DefaultCommonCallback<GroupEditInfosResult>() {
                // Stores the options, type and allGag before bindFormData, because the level text
                // built there needs mSelectionConditions.
                override fun onSuccess(result: GroupEditInfosResult?) {
                    if (result != null && result.data != null) {
                        val dataBean = result.data
                        mSelectionConditions = dataBean.conditions
                        mGroupTypeId = dataBean.typeId
                        mAllGag = dataBean.allGag
                        bindFormData(dataBean)
                    } else {
                        showError(R.string.network_error_toast)
                    }
                }

                override fun onFail(requestError: IRequestError?) {
                    showError(R.string.network_error_toast)
                }

                override fun onFinished() {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Shows the remote avatar circle-cropped and sets avatarUrl, so checkInput passes without
     * picking a new image. Category, place and seller-type texts are display strings from the
     * server. The level text is computed from the selection and the full option list. joinType 4
     * checks the share box.
     */
    private fun bindFormData(dataBean: GroupEditInfosResult.DataBean) {
        ImageHunter.with(this@BaotuanFormActivity)
            .load(dataBean.image)
            .size(ivGroupInfoAvatar.width, ivGroupInfoAvatar.height)
            .circleCrop()
            .into(ivGroupInfoAvatar)
        avatarUrl = dataBean.image
        evGroupInfoName.setText(dataBean.name)
        evGroupInfoDesc.setText(dataBean.summary)

        if (dataBean.selectedConditions != null) {
            mSelectedConditions = dataBean.selectedConditions
            ctvGroupInfoCategory.text = mSelectedConditions?.selectCategoryName
            ctvGroupInfoPlace.text = mSelectedConditions?.selectLocation
            ctvGroupInfoType.text = mSelectedConditions?.selectSellerType
            ctvGroupInfoDegree.text = GroupInfoFormatter.describeShopLevelRange(
                this@BaotuanFormActivity, mSelectedConditions, mSelectionConditions
            )
        } else {
            mSelectedConditions = SelectedConditionsBean()
        }
        if (isEdit) {
            ccvGroupInfoShare.isChecked = dataBean.joinType == 4
        }
    }

    private fun createGroup() {
        // On success, opens the created page with the returned data and finishes. Null data shows
        // a toast and stays on the form. On failure, the server's description is shown when
        // present, otherwise a generic network message.
        showLoading(R.string.fs_group_creating, false, false)
        ApiExecManager.getInstance().asyncThorRequest(
            "hermes",
            "org.imgroup.hutui.create",
            "1.0",
            generateGroupInfo(),
            object : Callback.DefaultCommonCallback<CommitGroupInfoResult>() {
                override fun onSuccess(result: CommitGroupInfoResult?) {
                    if (result != null && result.data != null) {
                        val bundle = Bundle()
                        bundle.putParcelable("group_info", result.data)
                        ServiceLocator.getBoostbusService().openPage(
                            this@BaotuanFormActivity, "BaotuanPartyCreatedPage", bundle
                        )
                        finish()
                    } else {
                        showToast(R.string.network_error_toast)
                    }
                }

                override fun onFail(requestError: IRequestError?) {
                    if (TextUtils.isEmpty(requestError!!.description)) {
                        showToast(R.string.network_error_toast)
                    } else {
                        showToast(requestError.description)
                    }
                }

                override fun onFinished() {
                    hideLoading()
                }
            }
        )
    }

    private fun editGroup() {
        // Sends the same body as create plus the group id. Any success callback sets RESULT_OK
        // through setSupportCallbackResult and finishes, without looking at the result content.
        showLoading(R.string.fs_group_editing, false, false)
        val jsonObject = generateGroupInfo()
        jsonObject["id"] = groupId
        ApiExecManager.getInstance().asyncThorRequest(
            "hermes",
            "org.imgroup.hutui.update",
            "1.0",
            jsonObject,
            object : Callback.DefaultCommonCallback<CommitGroupInfoResult>() {
                override fun onSuccess(result: CommitGroupInfoResult?) {
                    setSupportCallbackResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFail(requestError: IRequestError?) {
                    if (TextUtils.isEmpty(requestError!!.description)) {
                        showToast(R.string.network_error_toast)
                    } else {
                        showToast(requestError.description)
                    }
                }

                override fun onFinished() {
                    hideLoading()
                }
            }
        )
    }

    /* ==========================================================
     *  选择页跳转
     * ========================================================== */
    fun jump2CategoryChoose() {
        // The first time, the bundle is built from the full options plus the current selection.
        // After a pick, the local list is passed back under the key the result uses, so the page
        // reopens with the user's last choice.
        if (mSelectionConditions != null) {
            val bundle = if (localCategoryList == null) {
                GroupInfoFormatter.buildCategoryBundle(mSelectionConditions!!, mSelectedConditions)
            } else Bundle().apply {
                putParcelableArrayList("select_category", localCategoryList)
            }
            ServiceLocator.getBoostbusService().openPageForResult(this, "SelectCategroyPage", bundle, 102)
        }
    }

    fun jump2ShopTypeChoose() {
        // Same pattern as the category picker, for shop types with request code 103.
        if (mSelectionConditions != null) {
            val bundle = if (localShopTypes == null) {
                GroupInfoFormatter.buildShopTypeBundle(mSelectionConditions!!, mSelectedConditions)
            } else Bundle().apply {
                putParcelableArrayList("select_shoptype", localShopTypes)
            }
            ServiceLocator.getBoostbusService().openPageForResult(this, "SelectShopTypePage", bundle, 103)
        }
    }

    fun jump2ShopDegreeChoose() {
        // Both picker columns get an extra entry at index 0 ("不限" in the first, blank in the
        // second), so picker positions are shifted by one from shopLevels. Example: with
        // shopLevels [A, B, C], start 1 and end 3 give A to C, sent as >= A.key and <= C.key, and
        // the cell shows "A.value 至 C.value".
        if (mSelectionConditions != null && mSelectionConditions?.shopLevels != null) {
            val levelDialog = LevelPickerDialog.Builder(this@BaotuanFormActivity,
                object : LevelPickerDialog.OnLevelSelectedListener {
                    override fun onLevelSelected(startPos: Int, endPos: Int, pickerview: BasePickerView) {
                        // position 0 is the "no restriction" entry
                        if (startPos == 0 || endPos == 0) {
                            // Stores an empty but non-null list, so generateGroupInfo overwrites
                            // any saved range with no levels.
                            if (localShopLevels == null) localShopLevels = ArrayList()
                            localShopLevels?.clear()
                            ctvGroupInfoDegree.text = getString(R.string.fs_no_restriction)
                            pickerview.dismiss()
                            return
                        }

                        // Example: start 3 and end 1 shows a toast and leaves both the dialog open
                        // and localShopLevels unchanged.
                        if (startPos > endPos) {
                            WDToastUtils.show(
                                this@BaotuanFormActivity,
                                "店铺等级，起始等级不应大于结束等级"
                            )
                        } else {
                            val l1 = mSelectionConditions!!.shopLevels!![startPos - 1]
                            val l2 = mSelectionConditions!!.shopLevels!![endPos - 1]
                            val level1 = SelectedShopLevelBean()
                            val level2 = SelectedShopLevelBean()
                            // The key is what gets sent; the value is only used for the cell text.
                            level1.value = l1.key
                            level1.type = ">="
                            level2.value = l2.key
                            level2.type = "<="
                            if (localShopLevels == null) localShopLevels = ArrayList()
                            localShopLevels?.clear()
                            localShopLevels?.add(level1)
                            localShopLevels?.add(level2)
                            ctvGroupInfoDegree.text = "${l1.value} 至 ${l2.value}"
                            pickerview.dismiss()
                        }
                    }
                }
            ).build()

            val options1 = ArrayList(mSelectionConditions!!.shopLevels!!)
            val noLimit = ShopLevel()
            noLimit.value = "不限"
            options1.add(0, noLimit)

            val options2 = ArrayList(mSelectionConditions!!.shopLevels!!)
            val empty = ShopLevel()
            empty.value = ""
            options2.add(0, empty)

            levelDialog.setLevelLists(options1, options2)
            levelDialog.show()
        }
    }

    /**
     * Default create-mode range of two bounds, used until the level picker replaces it. The cell
     * text is not updated to show it.
     */
    private fun initShopLevel() {
        localShopLevels = ArrayList()
        val level1 = SelectedShopLevelBean().apply { value = "15"; type = ">=" }
        val level2 = SelectedShopLevelBean().apply { value = "45"; type = "<=" }
        localShopLevels?.add(level1)
        localShopLevels?.add(level2)
    }

    fun jump2PlaceChoose() {
        // Only on the first open with saved server locations, rebuild CityGroups: one per distinct
        // province (contains skips a group equal to one already added). A location with an empty
        // city marks its province as wholly selected.
        if (!isLocalEdit && mSelectedConditions != null
            && mSelectedConditions!!.locations != null
            && mSelectedConditions!!.locations!!.size > 0
        ) {
            val locations = mSelectedConditions!!.locations!!
            localCityGroups = ArrayList()
            for (l in locations) {
                val cg = CityGroup()
                if (TextUtils.isEmpty(l.city)) {
                    cg.name = l.province
                    cg.isSelected = true
                } else {
                    cg.name = l.province
                }
                if (localCityGroups!!.contains(cg)) continue
                localCityGroups!!.add(cg)
            }

            // For provinces that are not wholly selected, collect each matching location's city as
            // a selected CityInfo. Example: (P, X) and (P, Y) give group P with cities X and Y,
            // when contains treats the two P groups as equal.
            for (cg in localCityGroups!!) {
                val cityInfos = ArrayList<CityInfo>()
                for (l in locations) {
                    if (l.province == null || l.province != cg.name) continue
                    if (!cg.isSelected) {
                        val ci = CityInfo()
                        ci.name = l.city
                        ci.isSelected = true
                        cityInfos.add(ci)
                        cg.setCityList(cityInfos)
                    }
                }
            }
        }
        // The city page always opens. The list is null when there is nothing to prefill, e.g. in
        // create mode before any pick.
        val bundle = Bundle()
        bundle.putParcelableArrayList("select_city", localCityGroups)
        ServiceLocator.getBoostbusService().openPageForResult(this, "SelectCityPage", bundle, 101)
    }

    override fun onReload() {
        super.onReload()
        // Re-runs the fetch that matches the current mode.
        if (isEdit) fetchEditInfos() else fetchCreateInfos()
    }

    companion object {
        /**
         * Request codes for the avatar flow; they are separate from the 101 to 103 codes used by
         * the picker pages.
         */
        private const val AVATAR_CHOOSE = 1
        private const val AVATAR_CROP = 2
    }
}
