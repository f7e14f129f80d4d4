/*
 * Gives ShopTypeSeclectActivity a fixed ContentView value through BaseSecretary. It names the
 * fs_shoptype_seleclt_activity layout, returns 0 for title and true for appbar and overlay, and
 * getContentView() returns this one shared instance.
 */
package com.fenvolin.jalbelor.fellowship.groupinfo;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.fellowship.R;

import java.lang.annotation.Annotation;

public class ShopTypeSeclectActivity_Secretary<T extends ShopTypeSeclectActivity> extends BaseSecretary<T> {
  private final ContentView contentView = new ContentView() {
    @Override
    public Class<? extends Annotation> annotationType() {
      // Reports ContentView.class so this hand-built object behaves as an annotation of that type.
      return ContentView.class;
    }

    @Override
    public int value() {
      return R.layout.fs_shoptype_seleclt_activity;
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
