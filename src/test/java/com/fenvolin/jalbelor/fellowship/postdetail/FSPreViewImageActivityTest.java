/*
 * Tests the full-screen image preview. The post detail's web body asks for it through a jsbridge
 * previewImage URL. The preview pages through the images, shows the position and the total, closes
 * on a tap, and reports a failed save. Image addresses are built on the fellowship.gateway system
 * property, the gateway that also answers the backend APIs.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FSPreViewImageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void webBodyImageOpensThePreviewWhichPagesAndCloses() {
        // Reuses the detail page helper, so the web body has finished loading before the bridge
        // call.
        Activity post = PostDetailPageTest.open();
        String gateway = System.getProperty("fellowship.gateway");
        String images = "[\"" + gateway + "/img/1.png\",\"" + gateway + "/img/2.png\"]";
        // images is already JSON array text, and toJSONString quotes it again. The param's images
        // field is therefore a string holding the array, not an array.
        String param = "{\"images\":" + com.alibaba.fastjson.JSON.toJSONString(images) + ",\"currentImage\":\"" + gateway + "/img/2.png\"}";
        // The platform WebView sits inside FIXWebView and is reached through getView.
        WebView body = (WebView) ((FIXWebView) post.findViewById(R.id.webview)).getView();
        // The client's URL hook is called directly with the URI-encoded param; true means the page
        // handled the bridge call instead of loading it.
        assertTrue(Shadows.shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "jsbridge://WDJSBridge/previewImage?param=" + Uri.encode(param)));

        Intent preview = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals("FSPreViewImagePage", preview.getAction());
        Activity activity = Host.start(preview);
        // The page opens on currentImage, the second image, so the texts read as position 2, a
        // separator, the total 2 and the save label.
        assertEquals(List.of("2", "/", "2", "保存"), Host.texts(activity.getWindow().getDecorView()));

        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(0);
        Host.settle();
        // Moving to page 0 updates the position text to 1.
        assertEquals("1", Host.texts(activity.getWindow().getDecorView()).get(0));
        pager.getChildAt(0).performClick();
        // Tapping the shown image closes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingADownloadThatIsNoImageSaysItFailed() {
        // The gateway answers this address with JSON, as a server's error page would.
        String page = System.getProperty("fellowship.gateway") + "/hermes/org.user.baseinfo/1.0";
        Activity activity = Host.start(new Intent("FSPreViewImagePage")
                .putStringArrayListExtra("images", new ArrayList<>(List.of(page))).putExtra("currentImage", page));
        Host.tap(activity.findViewById(R.id.download_image));
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }
}
