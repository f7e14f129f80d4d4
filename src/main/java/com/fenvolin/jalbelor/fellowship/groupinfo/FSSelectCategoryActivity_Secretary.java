/*
 * Supplies FSSelectCategoryActivity's ContentView settings through a BaseSecretary: the
 * fs_multi_seleclt_activity layout, title 0, and appbar and overlay both true. getContentView
 * returns the same anonymous instance on every call.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class FSSelectCategoryActivity_Secretary<T extends FSSelectCategoryActivity> extends BaseSecretary<T> {

  private final ContentView contentView = new ContentView() {
    @Override
    public Class<? extends Annotation> annotationType() {
      return ContentView.class;
    }

    @Override
    public int value() {
      return R.layout.fs_multi_seleclt_activity;
    }

    @Override
    public int title() {
      // 0 is returned here, and the activity sets its title text itself in onCreate.
      return 0;
    }

    @Override
    public boolean appbar() {
      return true;
    }

    @Override
    public boolean overlay() {
      return true;
    }
  };

  @Override
  public ContentView getContentView() {
    return contentView;
  }
}
