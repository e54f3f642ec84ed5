/*
 * Robolectric tests that drive the search page through its views against a local StandInServer,
 * and check what the page shows and which screens it starts. startServer sends all three base URLs
 * to one server for the whole class. installedBefore seeds the preferences so every launch lands
 * on the home screen. A test reaches the page in one of two ways: openSearch launches the app and
 * taps the nav bar, while reopen builds the activity with no intent. After each action the test
 * calls run, so debounced main-thread work and network replies land before it reads the visible
 * tab's adapter through tab and rows.
 */
package com.dormerio.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.HighRebateControlInfo;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.SearchKeywordHelper;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.host.StandInTest;
import com.dormerio.host.Screens;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.user.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server field is assigned here but not declared in this class; each test reads its base URL
 * through it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends StandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so the base URL can only be read from baseUrl
        // after start returns, and the properties below are set only then.
        server = StandInServer.start(0);
        // the app's server and the two outside servers the search page asks
        for (String setting : new String[]{"api.base.url", "suggest.base.url", "alimama.base.url"}) {
            System.setProperty(setting, server.baseUrl());
        }
    }

    /**
     * Runs before every test, so each one starts as an app that has been launched before, whatever
     * order the tests run in.
     */
    @Before
    public void installedBefore() throws Exception {
        // what a first launch leaves (declaration accepted, permissions asked, this version seen):
        // the launch goes from the splash straight to the home screen
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        // the search conditions live in a singleton, which a new process starts without
        SearchKeywordHelper.getInstance().reset();
    }

    /**
     * Each step advances the paused main looper by 100 ms but sleeps only 40 ms of real time, so
     * looper time runs ahead of the wall clock. run(1000) makes at most about 25 steps, which is
     * roughly 2.5 s of looper time. That is enough for a 500 ms debounce or a one-second delay,
     * and it still leaves real time for replies from background threads to be posted.
     */
    private static void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
    }

    /**
     * Pops the next queued start intent, so each call consumes one; it returns null once the queue
     * is empty.
     */
    private static Intent started() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    /**
     * Screens.run drives the launch intent until MainActivity is on top, with 40 passed as given.
     * The empty loop after it drains every start queued during the launch, so the next started()
     * sees only what the test triggers afterwards.
     */
    private Activity home() throws Exception {
        Screens screens = new Screens();
        screens.run(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), MainActivity.class, 40);
        while (started() != null) ;
        return screens.top();
    }

    /** From the program's start to the home screen, then the search box of its nav bar. */
    private SearchActivity openSearch() throws Exception {
        Activity home = home();
        shown(home.getWindow().getDecorView(), R.id.navbar_index_search_layout).performClick();
        // The nav bar click only queues an intent. Building SearchActivity from that intent is
        // what brings the page up, and run(500) lets its first requests return.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        run(500);
        return search;
    }

    /**
     * Types the keyword and taps the search button; the 1500 ms run covers the result request.
     */
    private static void search(SearchActivity a, String text) throws Exception {
        a.searchEdit.setText(text);
        a.searchTxt.performClick();
        run(1500);
    }

    private static void tap(View root, int id) throws Exception { shown(root, id).performClick(); run(1000); }

    /** The shown view with this id (the host driver's User.shown is package-private). */
    private static View shown(View view, int id) {
        // Depth-first, it returns the first view that matches and is shown, so a hidden view with
        // the same id earlier in the tree is passed over. It returns null when none is found, and
        // the caller's performClick then throws.
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The current page of the view pager is the fragment whose user-visible hint is set. It
     * returns null when no list fragment is visible, which makes rows throw.
     */
    private static ExtraListBaseFragment<?> tab(SearchActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f instanceof ExtraListBaseFragment) return (ExtraListBaseFragment<?>) f;
        }
        return null;
    }

    /**
     * Reads titles from the adapter's data rather than from views, so rows that are not laid out
     * yet still count.
     */
    private static List<String> rows(SearchActivity a) {
        List<String> titles = new ArrayList<>();
        for (Object g : tab(a).getAdapter().getData()) titles.add(((GoodsInfo) g).getTitle());
        return titles;
    }

    /** The search page opened as the nav bar opens it, in an app that has started before. */
    private static SearchActivity reopen() throws Exception {
        // With no intent there is no title to search, yet each call still counts as a visit for
        // the guide's counter.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        run(300);
        return a;
    }

    private static List<String> history() {
        List<String> titles = new ArrayList<>();
        // The stored history list from ConfigHelper, in its stored order; the tests assert newest
        // first.
        for (AdInfo info : ConfigHelper.getInstance().getHistoryList()) titles.add(info.getTitle());
        return titles;
    }

    private static List<String> tags(View flow) {
        List<String> texts = new ArrayList<>();
        // One string per child of a tag flow layout, with each child's texts gathered by
        // User.texts.
        for (int i = 0; i < ((ViewGroup) flow).getChildCount(); i++) {
            texts.add(User.texts(((ViewGroup) flow).getChildAt(i), new StringBuilder()));
        }
        return texts;
    }

    /**
     * Goods titles that the server's data returns for the words the tests search; rows are
     * compared against them.
     */
    private static final String DRESS = "法式碎花连衣裙女夏季新款收腰显瘦桔梗长裙", SUNSCREEN = "清爽防晒霜SPF50+面部身体军训户外隔离乳",
            TENT = "户外露营帐篷全自动速开防雨加厚野营装备";

    @Test
    public void beforeASearchTheGuideShowsOnTheFirstFiveVisitsThenHistoryAndHotKeywords() throws Exception {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copy", "防晒霜"));
        // The clipboard is filled before the page opens, because the notice reads it when the page
        // starts.
        SearchActivity a = openSearch();
        // On the first visit the rebate-steps guide is shown instead of history and hot words.
        assertTrue(a.searchRebateStepView.isShown() && !a.searchHisotryHotView.isShown());
        // the notice from tip/search and the clipboard text
        assertEquals("复制淘宝标题搜索，领券下单拿返利", ((TextView) a.findViewById(R.id.notice_title_txt)).getText().toString());
        assertEquals("防晒霜", a.searchView.noticeCopyTxt.getText().toString());

        tap(a.searchRebateStepView, R.id.rebate_step_btn_view);
        // The guide's button starts a page whose ActivityParamBean carries the rebate URL.
        assertEquals(WebUrls.rebateTypeOneUrl(), ((ActivityParamBean) started().getSerializableExtra("activity_param")).getUrl());
        // Tapping the copy notice puts the clipboard text in the box and searches it.
        tap(a.searchView, R.id.notice_copy_layout);
        assertEquals("防晒霜", a.searchEdit.getText().toString());
        assertEquals(singletonList(SUNSCREEN), rows(a));

        // Visits two to five still show the guide. The sixth page, built on the next line, is the
        // first without it.
        for (int visit = 2; visit <= 5; visit++) assertTrue(reopen().searchRebateStepView.isShown());
        a = reopen();
        assertTrue(!a.searchRebateStepView.isShown() && a.searchHisotryHotView.isShown());
        assertEquals(singletonList("防晒霜"), tags(a.searchHisotryHotView.historyTagFlowLayout));
        List<String> hot = tags(a.searchHisotryHotView.hotTagFlowLayout);
        // The server sends eight hot words, and the first one is tapped below.
        assertEquals(8, hot.size());
        assertEquals("连衣裙", hot.get(0));
        a.searchHisotryHotView.hotTagFlowLayout.getChildAt(0).performClick();
        run(1500);
        assertEquals(singletonList(DRESS), rows(a));
        // The tapped hot word goes in front of the earlier clipboard search in history.
        assertEquals(asList("连衣裙", "防晒霜"), history());
    }

    @Test
    public void hintsWhileTypingComeFromTheSuggestionServerAndATapSearchesOne() throws Exception {
        SearchActivity a = openSearch();
        // Two edits in quick succession, so only the second text should reach the suggestion
        // server.
        a.searchEdit.setText("连");
        a.searchEdit.setText("连衣");
        run(1500);
        assertTrue(a.searchHintView.isShown());
        // only the text standing after 500 ms is asked: the goods words, then titles, holding it
        assertEquals(asList(asList("连衣裙", "1"), asList(DRESS, "1")),
                a.searchHintView.hintAdapter.getData());
        // Tapping the first hint, the goods word, copies it into the box, hides the hint list and
        // runs the search.
        a.searchHintView.hintRecyclerView.getChildAt(0).performClick();
        run(1500);
        assertEquals("连衣裙", a.searchEdit.getText().toString());
        assertTrue(!a.searchHintView.isShown());
        assertEquals(singletonList(DRESS), rows(a));
    }

    @Test
    public void eachTabSearchesItsPlatformWithTheFiltersAndARowOpensTheGoods() throws Exception {
        SearchActivity a = openSearch();
        View page = a.getWindow().getDecorView();
        search(a, "女");
        // Seven rows for this keyword in the default order.
        assertEquals(7, rows(a).size());
        // Sorting by volume reorders the same results; only the first two are checked.
        tap(page, R.id.filter_volume_txt);
        assertEquals(asList("玻尿酸补水保湿面膜30片收缩毛孔男女", "316不锈钢保温杯大容量男女便携水杯"), rows(a).subList(0, 2));
        // 筛选: after-coupon price 60..120, Tmall only
        tap(page, R.id.fiter_filter_layout);
        ((EditText) a.findViewById(R.id.filter_content_start_price_edit)).setText("60");
        ((EditText) a.findViewById(R.id.filter_content_end_price_edit)).setText("120");
        // Both prices are typed before this option and the confirm, so one confirm applies the
        // price range and the option together.
        tap(page, R.id.filter_content_tmall_btn_view);
        tap(page, R.id.filter_content_confirm_btn_view);
        assertEquals(singletonList("温柔风针织开衫女短款外套春秋薄款毛衣"), rows(a));

        // Pager index 1 is the second tab, which runs the current keyword on its own platform.
        a.searchViewPager.setCurrentItem(1);
        run(1500);
        assertEquals(singletonList("氨基酸洗面奶温和控油深层清洁男女通用"), rows(a));
        a.searchViewPager.setCurrentItem(2);
        run(1500);
        // Before any rows, the third tab shows a tip dialog, and its confirm button has to be
        // tapped.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing() && User.texts(tip.getWindow().getDecorView(), new StringBuilder()).contains("通过本应用跳转拼多多下单才有返利哦"));
        tip.findViewById(R.id.confirm_btn).performClick();
        assertEquals(asList("婴儿纸尿裤L码超薄透气拉拉裤男女宝宝尿不湿", "百褶半身裙女中长款高腰a字裙夏季", "女士淡香水持久清新花果香调50ml"), rows(a));

        // a row opens the goods as the home list does: nobody is logged in, so the login page
        ViewGroup list = tab(a).getListView().findViewById(R.id.recyceler_view);
        // The click goes to goods_layout inside the first row, not to the row's root view.
        list.getChildAt(0).findViewById(R.id.goods_layout).performClick();
        run(300);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aTitleGivenToThePageIsSearchedAfterOneSecond() throws Exception {
        Activity home = home();
        // Skip code 2041 with a title starts the search page carrying that text; the queued intent
        // is built into the page on the next line.
        SkipUtil.navigate(home, 100, "户外", "", "", 2041);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        // Right after setup the box is still empty; the title only arrives after the delay.
        assertEquals("", a.searchEdit.getText().toString());
        // 1800 ms of real time moves the looper well past the one-second delay.
        run(1800);
        assertEquals("户外", a.searchEdit.getText().toString());
        assertEquals(asList(SUNSCREEN, TENT), rows(a));
    }

    @Test
    public void theCouponAndOrderOptionsToggleAndAnotherTabStartsWithoutFilters() throws Exception {
        SearchActivity a = reopen();
        View page = a.getWindow().getDecorView();
        search(a, "户外");
        // The first tap keeps only goods that have a coupon, and the second tap turns that off so
        // both rows return.
        tap(page, R.id.filter_coupon_txt);
        assertEquals(singletonList(SUNSCREEN), rows(a));
        tap(page, R.id.filter_coupon_txt);
        assertEquals(asList(SUNSCREEN, TENT), rows(a));
        tap(page, R.id.filter_volume_txt);
        // Volume order, then total order; under total order the new keyword's dress row comes
        // first.
        tap(page, R.id.filter_total_txt);
        search(a, "女");
        assertEquals(DRESS, rows(a).get(0));

        // With the coupon filter on, the switch to tab 1 shows a page without that option.
        tap(page, R.id.filter_coupon_txt);
        a.searchViewPager.setCurrentItem(1);
        run(1500);
        assertTrue(!a.findViewById(R.id.filter_coupon_txt).isShown());
        assertEquals(singletonList("氨基酸洗面奶温和控油深层清洁男女通用"), rows(a));
        // Back on tab 0, all seven rows return, so the coupon filter set before the switch is
        // gone.
        a.searchViewPager.setCurrentItem(0);
        run(1500);
        assertEquals(7, rows(a).size());
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstRefusesEmptyOnesAndIsCleared() throws Exception {
        SearchActivity a = reopen();
        // The repeated keyword moves to the front instead of being stored twice.
        for (String k : new String[]{"连衣裙", "户外", "连衣裙"}) search(a, k);
        // Blank input of two spaces is refused with a toast and is not stored.
        search(a, "  ");
        assertEquals("请输入搜索内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
        assertEquals(asList("连衣裙", "户外"), history());

        // Counting the guide as shown five times makes the next reopen show history.
        ConfigHelper.getInstance().setRebateStepShowCount(5);
        a = reopen();
        assertEquals(asList("连衣裙", "户外"), tags(a.searchHisotryHotView.historyTagFlowLayout));
        // The delete control clears the stored history and hides its section, and the section
        // stays hidden after another reopen.
        tap(a.searchHisotryHotView, R.id.history_hot_delete_layout);
        assertTrue(!a.searchHisotryHotView.historyLayout.isShown());
        assertTrue(history().isEmpty());
        assertTrue(!reopen().searchHisotryHotView.historyLayout.isShown());
    }

    @Test
    public void pagingLoadsTheNextPageAndStopsAfterTheLast() throws Exception {
        SearchActivity a = reopen();
        // This keyword's results span more than one page, and the first page holds ten rows.
        search(a, "女 男");
        assertEquals(10, rows(a).size());
        // Scrolling to row 9, the last one, triggers the next page; one more row arrives.
        tab(a).getListView().scrollToPosition(9);
        run(2000);
        assertEquals(11, rows(a).size());
        // the server said no more: the list asks no further page
        assertEquals(3, ((IExtraListBasePresenter) tab(a).getPresenter()).getPage());
        // a word without goods: no rows, the empty view
        search(a, "量子鞋垫");
        assertTrue(rows(a).isEmpty());
        assertTrue(User.texts(tab(a).getView(), new StringBuilder()).contains("暂无数据"));
    }

    @Test
    public void aCopiedTitleIsOfferedForSearchAndTextWithoutGoodsIsNot() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text wraps the title in a bracketed prefix and a trailing link, and the
        // dialog shows only the title.
        clipboard.setPrimaryClip(ClipData.newPlainText("copy", "【淘宝】" + TENT + " https://m.tb.cn/h.a1b2"));
        SearchActivity a = reopen();
        run(1000);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(TENT, ((TextView) tip.findViewById(R.id.dialog_copy_tip_txt)).getText().toString());
        // Confirming fills the box with the title and searches it.
        tip.findViewById(R.id.confirm_btn).performClick();
        run(1500);
        assertEquals(TENT, a.searchEdit.getText().toString());
        assertEquals(singletonList(TENT), rows(a));

        clipboard.setPrimaryClip(ClipData.newPlainText("copy", "量子鞋垫"));
        reopen();
        run(1000);
        // Text that finds no goods raises no new dialog, so the latest one is still the earlier,
        // dismissed dialog.
        assertTrue(ShadowDialog.getLatestDialog() == tip && !tip.isShowing());
    }

    @Test
    public void theHighRebateSwitchOverlaysTheAlimamaRebateOnTaobaoRows() throws Exception {
        HighRebateControlInfo control = new HighRebateControlInfo();
        control.setOpen_highrebate(1);
        control.setUrl_prefix_highrebate(server.baseUrl() + "/");
        control.setRebate_rate(0.5f);
        control.setRebate_rate_vip2(0.7f);
        control.setPage_count(3);
        control.setOpen_coupon_value(1);
        // Stored through ConfigHelper before reopen, so the page reads the switch, the rates and
        // the server as URL prefix when it builds its rows.
        ConfigHelper.getInstance().setJfbControl(control);
        SearchActivity a = reopen();
        search(a, "户外");
        List<?> rows = tab(a).getAdapter().getData();
        // tkRate 3 x 8.0 on the 88.00 after-coupon price: 1056 / 1478 cents
        GoodsInfo sunscreen = (GoodsInfo) rows.get(0);
        // rebate is price x tkRate% x rebate_rate: 88 x 24% = 21.12, and 21.12 x 0.5 = 10.56 yuan,
        // or 1056 cents. t5 uses rebate_rate_vip2, giving 21.12 x 0.7 = 14.78, so the hand price
        // is 88 - 10.56 = 77.44 and the t5 price is 88 - 14.78 = 73.22.
        assertEquals(asList("1056", "10.56", "77.44", "73.22", 1),
                asList(sunscreen.getRebate(), sunscreen.getRebate_rmb(), sunscreen.getHand_price(), sunscreen.getT5_price(), sunscreen.getIs_high_rebate()));
        // no coupon of its own: the plan's 25 yuan coupon, then tkRate 3 x 6.5 on 234
        GoodsInfo tent = (GoodsInfo) rows.get(1);
        // The same rule on 234 gives 45.63 x 0.5 = 22.815, cut to 2281 cents, and 234 - 22.81 =
        // 211.19. With 0.7 it gives 31.94, and 234 - 31.94 = 202.06.
        assertEquals(asList(25, "234.0", "2281", "211.19", "202.06"),
                asList(tent.getCoupon_value(), tent.getCoupon_price(), tent.getRebate(), tent.getHand_price(), tent.getT5_price()));
    }
}
