/*
 * A compound view that inflates a name label and a logo image, loading the logo circle-cropped
 * through the service locator's image loader. As an EntranceHeader visibility listener, it starts
 * the logo drawable when shown and stops it when hidden. This only has an effect when the loaded
 * drawable is Animatable, such as an animated GIF.
 */
package com.fenvolin.jalbelor.fellowship.home.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.home.holder.EntranceHeader;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.utils.FellowshipTracker;

public class GroupView extends FrameLayout implements EntranceHeader.VisibilityListener{

    private TextView titleView;

    private ImageView logoView;

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.view_group, this);
        titleView = findViewById(R.id.tv_group_view_name);
        logoView = findViewById(R.id.iv_group_view_logo);
    }

    public void setGroupName(String name) {
        // An empty or null name is ignored, so the label keeps whatever text it had.
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }
    }

    public void setGroupLogo(String url) {

        // The request is sized from the logo view's current width and height, so the loaded size
        // depends on whether the view has been laid out when this is called.
        ServiceLocator.imageLoader().with(getContext())
                .size(logoView.getWidth(), logoView.getHeight())
                .circleCrop()
                .load(url)
                .into(logoView);


    }

    public void setTitleSize(float size) {
        // The size is read in dp, not sp, so it does not follow the system font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void onVisible() {
        // Both callbacks act on whatever drawable the loader last set, so calling them before the
        // logo arrives does nothing.
        if (logoView != null) {
            Drawable drawable = logoView.getDrawable();
            if (drawable == null || !(drawable instanceof Animatable)) {
                return;
            }
            Animatable animatable = (Animatable) drawable;
            FellowshipTracker.getLogger().d("start gif");
            animatable.start();
        }
    }

    @Override
    public void onInvisible() {
        if (logoView != null) {
            Drawable drawable = logoView.getDrawable();
            if (drawable == null || !(drawable instanceof Animatable)) {
                return;
            }
            Animatable animatable = (Animatable) drawable;
            FellowshipTracker.getLogger().d("stop gif");
            animatable.stop();
        }
    }
}
