/*
 * Full-screen image viewer that pages through a list of image URLs passed in the launching intent,
 * starting at the image named by the "currentImage" extra. Each page is a zoomable PhotoView. A
 * tap on a page closes the activity, and a long press opens a bottom sheet that saves the image.
 * The save path, also reachable from the download button, downloads the current page's URL to a
 * file under the app's images directory. On the UI thread it then re-encodes that file as a JPEG
 * into the system media store and deletes the downloaded file and its ".lock" sibling.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.bottomsheet.BottomSheetSelectorDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.MediaStoreUtils;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.navigation.ServiceLocator;
import com.fenvolin.jalbelor.fellowship.postdetail.view.HackyViewPager;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * mImageUrls backs both the pager adapter and the save path, so the index of the current pager
 * item always maps to the URL that gets saved.
 */
public class FSPreViewImageActivity extends BaseCompatActivity {
    private ArrayList<String> mImageUrls;
    /**
     * Stays 0 when the intent has no "currentImage" extra, so the viewer opens on the first image.
     */
    private int mIndex = 0;

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.current_iamge_num)
    TextView mCurNum;
    @BindView(R.id.total_image_count)
    TextView mTotalNum;

    /**
     * Both the counter text and the pager need mImageUrls, so a missing intent or a missing
     * "images" list finishes the activity before any view is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mImageUrls = getIntent().getStringArrayListExtra("images");
            if (mImageUrls == null) {
                finish();
                return;
            }
            String currentImage = getIntent().getStringExtra("currentImage");
            if (mImageUrls != null && !TextUtils.isEmpty(currentImage)) {
                // indexOf returns the first matching position, or -1 when the current image is not
                // in the list.
                mIndex = mImageUrls.indexOf(currentImage);
            }
        } else {
            finish();
            return;
        }

        // The listener connects page gestures back to the activity: tap finishes it, and long
        // press shows a one-item sheet whose only item triggers downloadUrlImage.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, mImageUrls, new ImageViewerListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onSaveRequest() {
                String[] items = new String[]{ "保存图片" };
                new BottomSheetSelectorDialog.Builder(FSPreViewImageActivity.this)
                        .setItems(Arrays.asList(items))
                        .setNegativeButton("取消",null)
                        .setOnItemClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadUrlImage();
                            }
                        })
                        .show();
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(mIndex);
        mTotalNum.setText(Integer.toString(mImageUrls.size()));
        // The counter is 1-based, so pager item 0 shows as "1"; onPageSelected keeps it in step as
        // the user swipes.
        mCurNum.setText(Integer.toString(viewPager.getCurrentItem() + 1));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurNum.setText(Integer.toString(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The download button runs the same save path as the long-press menu.
     */
    @OnClick(R.id.download_image)
    void downloadImage() {
        downloadUrlImage();
    }

    /**
     * 保存网络上的图片资源
     */
    private void downloadUrlImage() {
        // The URL comes from the page currently shown, not from the page the activity opened on.
        String urlString = mImageUrls.get(viewPager.getCurrentItem());
        if (!TextUtils.isEmpty(urlString)) {
            String parent = "";
            String rootDir = WDDeviceUtils.getVShopRootDir(Framework.appContext());
            String suffix = File.separator + WDBusinessUtils.getImagesDir();
            // Without a root directory there is no save location, and the method returns before
            // any download starts.
            if (!TextUtils.isEmpty(rootDir)) {
                parent = rootDir + suffix;
            }
            if (TextUtils.isEmpty(parent)) {
                return;
            }
            int end = urlString.lastIndexOf(".");
            // URLs with no "." anywhere are not downloaded at all. The saved file is always named
            // with the current time in milliseconds plus ".jpg", whatever the URL's extension.
            if (end != -1) {
                String fileType = urlString.substring(end);

                final String fileName = System.currentTimeMillis() + ".jpg";

                String savePath = parent + File.separator + fileName;
                // The download runs asynchronously; both the success and failure callbacks switch
                // to the UI thread before touching the media store or showing toasts.
                ApiExecManager.getInstance().asyncThorDownloadRequest(urlString, savePath, new Callback.DownloadCallback() {
                    @Override
                    public void onDownloadProgress(long total, long downloaded) {
                    }

                    @Override
                    public void onSuccess(final File data) {
                        WDSystemUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The media store entry gets the same millisecond file name.
                                    // Its bytes are written by the callback below, which decodes
                                    // the downloaded file and re-compresses it as JPEG at quality
                                    // 100.
                                    MediaStoreUtils.Images.insert(
                                            Framework.appContext(),
                                            MediaStoreUtils.Images.ImagesMimeType.JPEG,
                                            "",
                                            fileName,
                                            "",
                                            "",
                                            new MediaStoreUtils.IWriteCallback() {
                                                @Override
                                                public void write(OutputStream outputStream) {
                                                    Bitmap bmp = BitmapFactory.decodeFile(data.getAbsolutePath());
                                                    // A download that is no image fails the save.
                                                    if (bmp == null) {
                                                        // Thrown unchecked because write() cannot declare
                                                        // IOException; the catch below treats it the same as
                                                        // a checked IOException.
                                                        throw new UncheckedIOException(new IOException("not an image: " + data));
                                                    }
                                                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                                }
                                            }
                                    );
                                } catch (IOException | UncheckedIOException e) {
                                    logger.e("MediaStore insertImage exception", e);
                                    WDToastUtils.show(FSPreViewImageActivity.this, "图片保存失败");
                                    // This return still runs the finally block, so the downloaded
                                    // file is removed, but the success toast below is skipped.
                                    return;
                                } finally {
                                    // 保存完成后，删除下载的文件
                                    try {
                                        if (data != null && data.exists()) {
                                            data.delete();
                                        }
                                        String path=data.getAbsolutePath();
                                        File lock = new File(path + ".lock");
                                        if (lock.exists()){
                                            lock.delete();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        logger.e("FSPreViewImageActivity删除下载后文件失败");
                                    }
                                }
                                // Reached only when the media store insert threw neither
                                // IOException nor UncheckedIOException.
                                WDToastUtils.show(FSPreViewImageActivity.this, "已经保存到系统相册");
                            }
                        });

                    }

                    @Override
                    public void onFail(IRequestError error) {
                        WDSystemUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                WDToastUtils.show(FSPreViewImageActivity.this, "图片保存失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }
    }

    /**
     * Each page is built on demand in instantiateItem, and the view itself serves as the page key,
     * which is why isViewFromObject compares by identity.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<String> imageUrls;
        private ImageViewerListener listener;

        public ImagePagerAdapter(Context ctx, ArrayList<String> images, ImageViewerListener listener) {
            context = ctx;
            imageUrls = images;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not recycled; a destroyed page's view is simply detached, and a new one is
            // built if the user swipes back to it.
            container.removeView((View) object);
        }

        public View createPage(ViewGroup parent, int position) {
            PhotoView imageView = new PhotoView(parent.getContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onSaveRequest();
                    }
                    // Returning false leaves the long press unconsumed, so other handlers on the
                    // view can still receive it.
                    return false;
                }
            });

            // A page view is only added to the container when the position is inside the list. It
            // is returned either way, so instantiateItem never returns null.
            if (imageUrls != null && position < imageUrls.size()) {
                ServiceLocator.getImageLoader().with(context).load(imageUrls.get(position))
                        .placeholder(R.drawable.fs_image_default)
                        .error(R.drawable.fs_image_default)
                        .into(imageView);
                parent.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

            return imageView;
        }
    }

    /**
     * Implemented by the activity so the static adapter can close the viewer or start a save
     * without holding the activity type itself.
     */
    public interface ImageViewerListener {
        void onClose();

        void onSaveRequest();
    }
}
