/*
 * Gives GroupInfoActivity a fixed ContentView value through BaseSecretary. The value names the
 * activity_group_info layout, returns 0 for title and true for both appbar and overlay, and
 * getContentView() hands back this one shared instance.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class GroupInfoActivity_Secretary<T extends GroupInfoActivity> extends BaseSecretary<T> {
  private final ContentView contentView = new ContentView() {
    @Override
    public Class<? extends Annotation> annotationType() {
      // annotationType() must report ContentView.class so that this hand-built object acts as an
      // annotation of that type.
      return ContentView.class;
    }

    @Override
    public int value() {
      return R.layout.activity_group_info;
    }

    @Override
    public int title() {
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

  public ContentView getContentView() {
    return contentView;
  }
}
