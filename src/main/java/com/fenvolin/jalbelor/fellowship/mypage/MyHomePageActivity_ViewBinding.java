/*
 * Fills MyHomePageActivity's view fields from a root view. Clicks on the posted and favors cells
 * are sent through DebouncingOnClickListener to the activity's goToPostedPage and goToFavorsPage.
 * unbind reverses this: it nulls every field, removes those two listeners and then refuses to run
 * a second time.
 */
package com.fenvolin.jalbelor.fellowship.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.jalbelor.fellowship.R;

public class MyHomePageActivity_ViewBinding implements Unbinder {
  private MyHomePageActivity target;

  /**
   * These are kept only so that unbind can remove the click listeners this class attached.
   */
  private View mPostedView;
  private View mFavorsView;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'name'", TextView.class);
    target.postCnt = Utils.findRequiredViewAsType(source, R.id.tv_personal_post_cnt, "field 'postCnt'", TextView.class);
    target.orgCnt = Utils.findRequiredViewAsType(source, R.id.tv_personal_org_cnt, "field 'orgCnt'", TextView.class);
    target.personLabel = Utils.findRequiredViewAsType(source, R.id.iv_personal_label, "field 'personLabel'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and then given the debounced listener.
    view = Utils.findRequiredView(source, R.id.ctv_my_page_posted, "field 'mCellMyPosted' and method 'goToPostedPage'");
    target.mCellMyPosted = Utils.castView(view, R.id.ctv_my_page_posted, "field 'mCellMyPosted'", CellTextView.class);
    mPostedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPostedPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_my_page_favors, "field 'mCellFavors' and method 'goToFavorsPage'");
    target.mCellFavors = Utils.castView(view, R.id.ctv_my_page_favors, "field 'mCellFavors'", CellTextView.class);
    mFavorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFavorsPage();
      }
    });
    // The live cell and score text get no listener here. The activity sets theirs after a
    // successful fetch.
    target.mCellLive = Utils
        .findRequiredViewAsType(source, R.id.ctv_my_page_live, "field 'mCellLive'", CellTextView.class);
    target.mScoreText = Utils
        .findRequiredViewAsType(source, R.id.tv_my_page_score, "field 'mScoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHomePageActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind fails instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.postCnt = null;
    target.orgCnt = null;
    target.personLabel = null;
    target.mCellMyPosted = null;
    target.mCellFavors = null;
    target.mCellLive = null;
    target.mScoreText = null;

    mPostedView.setOnClickListener(null);
    mPostedView = null;
    mFavorsView.setOnClickListener(null);
    mFavorsView = null;
  }
}
