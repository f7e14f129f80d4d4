/*
 * Links PersonalInfoHeader's six view fields to views looked up by id under a given root view, and
 * later clears them. The constructor sets all six fields, and unbind nulls them and may succeed
 * only once.
 */
package com.fenvolin.jalbelor.fellowship.personalpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvolin.jalbelor.fellowship.R;

public class PersonalInfoHeader_ViewBinding implements Unbinder {
  private PersonalInfoHeader target;

  public PersonalInfoHeader_ViewBinding(PersonalInfoHeader target, View source) {
    this.target = target;

    // Throws if the id is not found under source or the view is not of the given class; the quoted
    // field description goes into the error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'name'", TextView.class);
    target.postCnt = Utils.findRequiredViewAsType(source, R.id.tv_personal_post_cnt, "field 'postCnt'", TextView.class);
    target.orgCnt = Utils.findRequiredViewAsType(source, R.id.tv_personal_org_cnt, "field 'orgCnt'", TextView.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.iv_personal_page_icon, "field 'shopIcon'", ImageView.class);
    target.personLabel = Utils.findRequiredViewAsType(source, R.id.iv_personal_label, "field 'personLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoHeader target = this.target;
    // A second unbind fails here, because the reference is cleared before the holder's fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.postCnt = null;
    target.orgCnt = null;
    target.shopIcon = null;
    target.personLabel = null;
  }
}
