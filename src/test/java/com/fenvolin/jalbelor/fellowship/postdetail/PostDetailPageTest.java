/*
 * Tests the post detail page end to end. It loads the post from org.article.detail and its
 * comments from org.comment.list, then shows the web body, the counts, the org bar and the comment
 * rows. The tests cover commenting, liking, favouriting, following, the role-based menu with its
 * edit, delete, more and share actions, comment moderation and link taps. Shared helpers open the
 * page, rebuild the options menu on demand, click by text, read popups and dialogs, and collect
 * local broadcasts. Adapter position 2 holds Alice's comment (id 501, author 9001), and position 3
 * holds a comment whose text contains a link.
 */
package com.fenvolin.jalbelor.fellowship.postdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.jalbelor.boostbus.BoostbusService;
import com.fenvolin.jalbelor.fellowship.BackendRule;
import com.fenvolin.jalbelor.fellowship.Host;
import com.fenvolin.jalbelor.fellowship.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostDetailPageTest {
    /**
     * A success status whose result is plain text; it serves actions whose answer only needs code
     * 0.
     */
    static final String OK = "{\"status\":{\"code\":0,\"message\":\"\"},\"result\":\"ok\"}";
    /**
     * A non-zero code with the message busy, which the page shows as its toast when an action
     * fails.
     */
    static final String FAIL = "{\"status\":{\"code\":5,\"message\":\"busy\"}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens PostDetailPage as the home rows do, and lets the web body finish. */
    static Activity open() {
        Bundle extras = new Bundle();
        // The ids go in as longs, and 7001 and 11 are the post and org ids checked in the bodies
        // below.
        extras.putLong("postId", 7001);
        extras.putLong("orgId", 11);
        Activity activity = Host.start(BoostbusService.pageIntent(Host.context(), "PostDetailPage", extras));
        Host.finishWebPages(activity);
        return activity;
    }

    /** The detail answer with these fields changed. */
    String detail(String fields) throws Exception {
        // The resource is read from the classpath, so this works from any working directory.
        JSONObject answer = JSON.parseObject(new String(getClass().getResourceAsStream("/backend/org.article.detail.json").readAllBytes(), "UTF-8"));
        // putAll replaces only the given keys. For example, detail of role 1 and status 0 keeps
        // the title and counts and changes just those two fields.
        answer.getJSONObject("result").getJSONObject("data").putAll(JSON.parseObject(fields));
        return answer.toJSONString();
    }

    static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    static View row(Activity activity, int adapterPosition) {
        // Gives null for a position that is not laid out; the tall screen keeps all rows on
        // screen.
        return ((RecyclerView) activity.findViewById(R.id.post_detail_content)).findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /** Clicks the clickable view that shows text. */
    static void click(View root, String text) {
        View view = Host.find(root, text);
        // Walks up from the text until a view has a click listener. A label inside a sheet entry,
        // for example, resolves to the entry itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after each click lets the request it sent and the answer's redraw finish before
        // any assert.
        Host.settle();
    }

    static void click(View view) {
        view.performClick();
        Host.settle();
    }

    /** The content of the popup shown last. */
    static View popup() {
        // The application shadow keeps the last popup window shown, whichever view opened it.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static List<MenuItem> menu(Activity activity) {
        // A new menu is built on each call, so it reflects the detail answer the page holds at
        // that moment.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Create comes before prepare, in the framework's order, so items changed while preparing
        // are seen as well.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        return items;
    }

    static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (MenuItem item : menu(activity)) {
            titles.add(item.getTitle().toString());
        }
        return titles;
    }

    static void clickMenu(Activity activity, String title) {
        // Every item with a matching title is clicked; the cast gives access to
        // RoboMenuItem.click.
        for (MenuItem item : menu(activity)) {
            if (item.getTitle().toString().equals(title)) {
                ((RoboMenuItem) item).click();
            }
        }
        Host.settle();
    }

    JSONObject lastBody(String api) {
        List<String> bodies = backend.bodies(api);
        // The newest body is used, and at least one request to that API must have been sent.
        return JSON.parseObject(bodies.get(bodies.size() - 1));
    }

    static List<Intent> broadcasts(String action) {
        List<Intent> received = new ArrayList<>();
        // The receiver only catches broadcasts sent after it is registered, so callers set it up
        // before opening the page. The returned list fills as broadcasts arrive.
        LocalBroadcastManager.getInstance(Host.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    @Test
    public void pageShowsTheBodyCountsOrgBarAndComments() {
        Activity activity = open();

        assertTrue(texts(activity).containsAll(List.of("帖子详情", "评论 2", "有用 5", "收藏 3", "Org 11", "关注", "最热", "Alice", "First comment", "Bob")));
        FIXWebView body = activity.findViewById(R.id.webview);
        assertEquals("https://post.example/7001.html", Shadows.shadowOf((WebView) body.getView()).getLastLoadedUrl());
        // The detail request is exactly the post id plus source −1.
        assertEquals(List.of("{\"id\":7001,\"source\":-1}"), backend.bodies("org.article.detail"));
        // Only one comment request is sent by default, so the last body is also the first.
        JSONObject first = lastBody("org.comment.list");
        assertEquals(7001, first.getLongValue("articleId"));
        assertEquals(-1, first.getJSONObject("page").getLongValue("queryTime"));
        // The first load asks from cursor −1 with sort 3.
        assertEquals(3, first.getJSONObject("page").getIntValue("sort"));

        click(activity.findViewById(R.id.org_bar));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("CommunityDetailPage", next.getAction());
        assertEquals(11, next.getLongExtra("orgId", 0));
    }

    @Test
    public void sortPopupChangesTheRequestSortType() {
        Activity activity = open();
        click(activity.findViewById(R.id.time_sort));
        click(popup(), "最新");

        assertEquals(2, backend.bodies("org.comment.list").size());
        // Worked change: picking the other entry in the popup moves the request's sort from 3 to 1
        // and sends a second request.
        assertEquals(1, lastBody("org.comment.list").getJSONObject("page").getIntValue("sort"));
        assertTrue(texts(activity).contains("最新"));
    }

    @Test
    public void loadMoreSendsTheCursorOfTheLastComment() throws Exception {
        // With hasMore true, a second comment page is requested while the page opens.
        backend.answer("org.comment.list", new String(getClass().getResourceAsStream("/backend/org.comment.list.json").readAllBytes(), "UTF-8")
                .replace("\"hasMore\":false", "\"hasMore\":true"));
        open();

        // get(1) is that second request. Its 900, 4 and 1 are the paging fields the page takes
        // from the last comment shown.
        JSONObject more = JSON.parseObject(backend.bodies("org.comment.list").get(1));
        assertEquals(900, more.getJSONObject("page").getLongValue("queryTime"));
        assertEquals(4, more.getIntValue("favorAmount"));
        assertEquals(1, more.getIntValue("elite"));
    }

    @Test
    public void aDetailAnswerWithoutDataShowsNoPost() throws Exception {
        backend.answer("org.article.detail", "{\"status\":{\"code\":0},\"result\":{}}");
        // A result with no data leaves the counts undrawn.
        assertFalse(texts(open()).contains("收藏 3"));
    }

    @Test
    public void aReusedCommentRowDropsTheLastAuthorsAvatar() throws Exception {
        File avatar = File.createTempFile("alice", ".png");
        avatar.deleteOnExit();
        // An 8 by 8 PNG in a temp file serves as a local avatar.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", avatar);
        String comments = new String(getClass().getResourceAsStream("/backend/org.comment.list.json").readAllBytes(), "UTF-8");
        // The headUrl is added by rewriting the end of Alice's user info, so only her comment gets
        // an avatar.
        backend.answer("org.comment.list", comments.replace("\"nickName\":\"Alice\"}", "\"nickName\":\"Alice\",\"headUrl\":\"" + avatar.getPath() + "\"}"));
        RecyclerView list = open().findViewById(R.id.post_detail_content);
        RecyclerView.ViewHolder alice = list.findContainingViewHolder(Host.find(list, "Alice"));
        ImageView logo = alice.itemView.findViewById(R.id.person_logo);
        // The avatar loads off the main thread. The loop waits up to 300 × 10 ms = 3 s, idling the
        // main looper each round so the posted result can be set.
        for (int i = 0; i < 300 && !(logo.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logo.getDrawable() instanceof RoundedBitmapDrawable);

        int bob = list.findContainingViewHolder(Host.find(list, "Bob")).getAdapterPosition();
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(alice, bob);
        assertFalse(logo.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void emptyCommentListShowsTheBlankFooter() throws Exception {
        // An empty comment list with role 0.
        backend.answer("org.comment.list", "{\"status\":{\"code\":0},\"result\":{\"hasMore\":false,\"data\":{\"role\":0,\"comments\":[]}}}");
        Activity activity = open();

        assertTrue(texts(activity).contains("还没有评论"));
        // The empty footer replaces the end-of-list text rather than joining it.
        assertFalse(texts(activity).contains("已经到底了哦"));
    }

    @Test
    public void writesACommentAndAReply() throws Exception {
        // The new comment's id, text and author come from this answer, not from the dialog.
        backend.answer("org.comment.add", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"id\":503,\"content\":\"New comment\",\"userInfo\":{\"sellerId\":\"9003\",\"nickName\":\"Carol\"}}}}");
        Activity activity = open();

        click(activity.findViewById(R.id.post_comment_op));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView publish = dialog.findViewById(R.id.publish);
        // The publish button stays disabled while the content is empty, and a click on it sends
        // nothing.
        assertFalse(publish.isEnabled());
        click(publish);
        assertTrue(backend.bodies("org.comment.add").isEmpty());
        ((EditText) dialog.findViewById(R.id.content)).setText("Nice post");
        click(publish);
        // Parsed objects are compared, so key order in the body does not matter.
        assertEquals(JSON.parseObject("{\"articleId\":7001,\"content\":\"Nice post\"}"), lastBody("org.comment.add"));
        // The new comment is shown and the comment count goes from 2 to 3.
        assertTrue(texts(activity).containsAll(List.of("New comment", "Carol", "评论 3")));

        // Position 2 still holds Alice's comment after the new one is added; its reply hint names
        // her.
        click(row(activity, 2).findViewById(R.id.reply_operate));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复Alice的评论", ((EditText) dialog.findViewById(R.id.content)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.content)).setText("Thanks");
        click(dialog.findViewById(R.id.publish));
        JSONObject reply = lastBody("org.comment.add");
        assertEquals(501, reply.getLongValue("replyId"));
        // A reply adds the comment id and the author's seller id, the latter as a string.
        assertEquals("9001", reply.getString("replyUserId"));
    }

    @Test
    public void likeCollectAndFollowUpdateTheirStates() throws Exception {
        // The like answer carries a score text, which the page shows as a toast.
        backend.answer("org.article.interact", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"addScoreToast\":\"积分+1\"}}}");
        backend.answer("collect.add", OK);
        Activity activity = open();

        click(activity.findViewById(R.id.post_like));
        assertEquals(JSON.parseObject("{\"type\":1,\"id\":7001}"), lastBody("org.article.interact"));
        // The like sends type 1 for post 7001, raises the count from 5 to 6 and selects the
        // button.
        assertTrue(texts(activity).contains("有用 6"));
        assertTrue(activity.findViewById(R.id.post_like).isSelected());
        assertEquals("积分+1", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.post_fav));
        assertEquals(JSON.parseObject("{\"targetId\":7001,\"type\":2}"), lastBody("collect.add"));
        // Favouriting raises the count from 3 to 4 and selects the button.
        assertTrue(texts(activity).contains("收藏 4"));
        assertTrue(activity.findViewById(R.id.post_fav).isSelected());

        click(activity.findViewById(R.id.btn_follow));
        // Follow sends an empty sellerId and the org id as a string.
        assertEquals(JSON.parseObject("{\"sellerId\":\"\",\"orgId\":\"11\"}"), lastBody("org.focus"));
        assertTrue(activity.findViewById(R.id.goto_org).isShown());
        // Once followed, the go-to-org view takes the follow button's place.
        assertFalse(activity.findViewById(R.id.btn_follow).isShown());
    }

    @Test
    public void failedCollectAndUsefulLeaveStateAndScreenAgreeing() throws Exception {
        backend.answer("collect.add", FAIL);
        backend.answer("collect.cancel", OK);
        backend.answer("org.comment.addFavor", FAIL);
        Activity activity = open();

        // The add fails with busy shown as a toast, yet the count reads 4 and the button stays
        // selected. Screen and state agree, so the next click counts as a cancel.
        click(activity.findViewById(R.id.post_fav));
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity).contains("收藏 4"));
        assertTrue(activity.findViewById(R.id.post_fav).isSelected());
        click(activity.findViewById(R.id.post_fav));
        assertEquals(1, backend.bodies("collect.cancel").size());
        // The cancel succeeds and the count drops back from 4 to 3.
        assertTrue(texts(activity).contains("收藏 3"));

        click(row(activity, 2).findViewById(R.id.userfull_count));
        click(row(activity, 2).findViewById(R.id.userfull_count));
        // Both taps reach the server even though the first failed, so a failed mark does not block
        // a retry.
        assertEquals(2, backend.bodies("org.comment.addFavor").size());
    }

    @Test
    public void roleDecidesTheMenuItems() throws Exception {
        Activity activity = open();
        // With the default detail only the share item is offered.
        assertEquals(List.of("分享"), titles(activity));

        // Each case holds the detail fields to merge and the expected item titles in menu order.
        String[][] cases = {
                {"{\"role\":1,\"isAuthor\":true}", "[编辑, 删除, 更多]"},
                {"{\"role\":2,\"isAuthor\":false,\"status\":0}", "[更多]"},
                {"{\"role\":0,\"isAuthor\":true}", "[编辑, 删除, 分享]"},
        };
        for (String[] c : cases) {
            backend.answer("org.article.detail", detail(c[0]));
            // The refresh_data local broadcast makes the page fetch the detail again and receive
            // the new answer.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refresh_data"));
            Host.settle();
            // c[0] is the failure message, naming the case that broke.
            assertEquals(c[0], c[1], titles(activity).toString());
        }
    }

    @Test
    public void editOpensTheEditPageAndDeleteAsksThenCloses() throws Exception {
        backend.answer("org.article.detail", detail("{\"role\":0,\"isAuthor\":true}"));
        backend.answer("org.article.delete", OK);
        // The collector is registered before the page opens, so the delete broadcast is caught.
        List<Intent> deleted = broadcasts("com.fenvolin.jalbelor.fellowship.deletepost");
        Activity activity = open();

        clickMenu(activity, "编辑");
        Uri edit = Shadows.shadowOf(activity).getNextStartedActivity().getData();
        // The edit item opens a URI whose path holds the post id and whose query names this page
        // and the edit_post source.
        assertEquals("/edit/7001", edit.getPath());
        assertEquals("PostDetailPage", edit.getQueryParameter("identifier"));
        assertEquals("edit_post", edit.getQueryParameter("source"));

        clickMenu(activity, "删除");
        // Delete asks first; nothing is sent until the positive button is pressed.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(ask.getWindow().getDecorView()).contains("删除该帖子？"));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(JSON.parseObject("{\"id\":7001}"), lastBody("org.article.delete"));
        assertEquals(7001, deleted.get(0).getLongExtra("postId", 0));
        // After the delete the page broadcasts the post id and finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreSheetSendsTheManageActionAndBroadcastsIt() throws Exception {
        backend.answer("org.article.detail", detail("{\"role\":1,\"isAuthor\":true}"));
        backend.answer("org.article.manage", OK);
        // The manage broadcast uses the detail activity's class name as its action.
        List<Intent> managed = broadcasts("com.fenvolin.jalbelor.fellowship.fellowshipdetail.FellowshipDetailActivity");
        Activity activity = open();

        clickMenu(activity, "更多");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("置顶", "精选", "屏蔽", "分享", "取消"), Host.texts(sheet));
        click(sheet, "精选");
        // The second sheet entry sends manage type 1.
        assertEquals(JSON.parseObject("{\"id\":7001,\"type\":1}"), lastBody("org.article.manage"));
        assertEquals("已精选", ShadowToast.getTextOfLatestToast());
        // The same type 1 is broadcast, and the page fetches the detail a second time after the
        // action.
        assertEquals(1, managed.get(0).getIntExtra("broad_cast_operator_params", 0));
        assertEquals(2, backend.bodies("org.article.detail").size());
    }

    @Test
    public void passingAPostThatTheServerRefusesSaysSo() throws Exception {
        // Role 1 with status 0 puts a pass entry in the more sheet.
        backend.answer("org.article.detail", detail("{\"role\":1,\"status\":0}"));
        backend.answer("org.article.auditBatch", "{\"status\":{\"code\":0},\"result\":{\"data\":{\"success\":false}}}");
        Activity activity = open();

        clickMenu(activity, "更多");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        assertEquals(JSON.parseObject("{\"ids\":[7001],\"type\":1}"), lastBody("org.article.auditBatch"));
        // Status code 0 with success false still ends in the failure toast.
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentRowOpensItsAuthorMarksUsefulAndModerates() throws Exception {
        // Turning role 0 into 1 in the comment answer enables moderation on the comment rows.
        backend.answer("org.comment.list", new String(getClass().getResourceAsStream("/backend/org.comment.list.json").readAllBytes(), "UTF-8")
                .replace("\"role\":0", "\"role\":1"));
        backend.answer("org.comment.addFavor", OK);
        backend.answer("org.comment.elite", OK);
        Activity activity = open();

        click(row(activity, 2).findViewById(R.id.person_name));
        Intent author = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("PersonalHomePage", author.getAction());
        // The author page gets the seller id as a string extra.
        assertEquals("9001", author.getStringExtra("visitorId"));

        click(row(activity, 2).findViewById(R.id.userfull_count));
        // Marking useful sends oper 1 with the comment and post ids.
        assertEquals(JSON.parseObject("{\"id\":501,\"oper\":1,\"articleId\":7001}"), lastBody("org.comment.addFavor"));
        assertEquals("3", ((TextView) row(activity, 2).findViewById(R.id.userfull_count)).getText().toString());

        click(row(activity, 2).findViewById(R.id.comment_shield));
        click(popup(), "加精");
        // The same fields in a different order still match, because parsed objects are compared.
        assertEquals(JSON.parseObject("{\"id\":501,\"articleId\":7001,\"oper\":1}"), lastBody("org.comment.elite"));
        // After the elite action the row shows its like icon.
        assertTrue(row(activity, 2).findViewById(R.id.like_icon).isShown());
    }

    @Test
    public void commentLinkOpensTheWebPageAndLongPressCopiesIt() {
        Activity activity = open();
        TextView content = row(activity, 3).findViewById(R.id.comment_content);

        touchLink(content, false);
        // A plain tap opens the link's address.
        assertEquals("https://link.example/a", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        touchLink(content, true);
        // A long press opens a popup whose copy entry fills the clipboard and shows a toast.
        click(popup(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://link.example/a", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    /** A tap, or a long-press, on the link inside content. */
    static void touchLink(TextView content, boolean longPress) {
        Layout layout = content.getLayout();
        // The offset is three characters into the link, so the touch lands inside it. For text
        // such as "see https…", indexOf gives 4 and the offset is 7. The text must contain "https"
        // for this to hit a link.
        int offset = content.getText().toString().indexOf("https") + 3;
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + content.getTotalPaddingLeft();
        // The y coordinate is the middle of the link's line, shifted by the top padding in the
        // same way as x.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + content.getTotalPaddingTop();
        long down = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Idling past the long-press timeout lets the long-press callback run before the up
            // event arrives.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // The up event keeps the down time and coordinates, so the two form one gesture.
        content.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Host.settle();
    }

    @Test
    public void shareSheetCopiesTheShareLink() {
        Activity activity = open();
        clickMenu(activity, "分享");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share sheet copies the post's share address, built with id 7001.
        assertEquals("https://post.example/share/7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
