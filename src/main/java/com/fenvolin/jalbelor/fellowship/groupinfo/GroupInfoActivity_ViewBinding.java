/*
 * Connects a GroupInfoActivity to its form views. The constructor fills the activity's image,
 * text, cell and button fields, and it gives the avatar, category, shop type, degree, place,
 * share, cancel and confirm views debounced click listeners that call the activity's handlers.
 * Those eight views are kept so that unbind() can remove their listeners after it nulls every
 * field it set.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.CellCheckboxView;
import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.jalbelor.fellowship.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Each of the eight View fields below holds one clickable view from the constructor, and
   * unbind() needs it to detach the listener.
   */
  private View avatarView;

  private View categoryView;

  private View shopTypeView;

  private View shopDegreeView;

  private View placeView;

  private View shareView;

  private View cancelView;

  private View confirmView;

  /**
   * Searches from the window's decor view, so all ids resolve against the activity's full layout.
   */
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that serves as both a field and a click target is looked up once with
    // findRequiredView, then cast to its field type with castView. The same reference is stored
    // for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_group_info_avatar, "field 'imgAvatar' and method 'chooseAvatar'");
    // castView throws if the view with this id is not an ImageView. This catches a layout and
    // field type mismatch as soon as the binding is made.
    target.imgAvatar = Utils.castView(view, R.id.iv_group_info_avatar, "field 'imgAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    // These three EditTexts are bound as fields only and get no click handlers.
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.ev_group_info_name, "field 'txtGroupName'", EditText.class);
    target.txtGroupDesc = Utils.findRequiredViewAsType(source, R.id.ev_group_info_desc, "field 'txtGroupDesc'", EditText.class);
    target.txtGroupCnt = Utils.findRequiredViewAsType(source, R.id.ev_group_info_cnt, "field 'txtGroupCnt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ctv_group_info_category, "field 'ctvCategory' and method 'jump2CategoryChoose'");
    target.ctvCategory = Utils.castView(view, R.id.ctv_group_info_category, "field 'ctvCategory'", CellTextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2CategoryChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_group_info_type, "field 'ctvShopType' and method 'jump2ShopTypeChoose'");
    target.ctvShopType = Utils.castView(view, R.id.ctv_group_info_type, "field 'ctvShopType'", CellTextView.class);
    shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2ShopTypeChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_group_info_degree, "field 'ctvShopDegree' and method 'jump2ShopDegreeChoose'");
    target.ctvShopDegree = Utils.castView(view, R.id.ctv_group_info_degree, "field 'ctvShopDegree'", CellTextView.class);
    shopDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2ShopDegreeChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_group_info_place, "field 'ctvPlace' and method 'jump2PlaceChoose'");
    target.ctvPlace = Utils.castView(view, R.id.ctv_group_info_place, "field 'ctvPlace'", CellTextView.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2PlaceChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ccv_group_info_share, "field 'ccvShare' and method 'switchShareCheckbox'");
    target.ccvShare = Utils.castView(view, R.id.ccv_group_info_share, "field 'ccvShare'", CellCheckboxView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchShareCheckbox();
      }
    });
    // shouldBelongTeam is bound as a plain View with no cast and no listener.
    target.shouldBelongTeam = Utils.findRequiredView(source, R.id.ctv_group_info_shangxin, "field 'shouldBelongTeam'");
    // The cancel and confirm buttons follow the same find, cast, keep and listen order as the
    // cells above, so the activity receives goBack() and confirmGroupInfo() when they are tapped.
    view = Utils.findRequiredView(source, R.id.btn_group_info_cancel, "field 'btnCancel' and method 'goBack'");
    target.btnCancel = Utils.castView(view, R.id.btn_group_info_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_info_confirm, "field 'btnConfirm' and method 'confirmGroupInfo'");
    target.btnConfirm = Utils.castView(view, R.id.btn_group_info_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // confirm does not call confirmGroupInfo() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmGroupInfo();
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // A null target means unbind() has already run, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields set in the constructor are nulled, including the ones without
    // listeners, so the activity no longer holds references to the views.
    target.imgAvatar = null;
    target.txtGroupName = null;
    target.txtGroupDesc = null;
    target.txtGroupCnt = null;
    target.ctvCategory = null;
    target.ctvShopType = null;
    target.ctvShopDegree = null;
    target.ctvPlace = null;
    target.ccvShare = null;
    target.shouldBelongTeam = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Detaches every listener before dropping the kept view, in the same order the listeners were
    // added.
    avatarView.setOnClickListener(null);
    avatarView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    shopTypeView.setOnClickListener(null);
    shopTypeView = null;
    shopDegreeView.setOnClickListener(null);
    shopDegreeView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
