package com.velmerio.fandu.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velmerio.fandu.R;
import com.velmerio.fandu.activity.MainActivity;
import com.velmerio.fandu.activity.SearchActivity;
import com.velmerio.fandu.base.MySwipeRefreshFragment;
import com.velmerio.fandu.bean.FamilyBean;
import com.velmerio.fandu.bean.SearchBean;
import com.velmerio.fandu.bean.SearchUser;
import com.velmerio.fandu.bean.TieziBean;
import com.velmerio.fandu.fragment.SearchAllFragment;
import com.velmerio.fandu.fragment.SearchFamilyFragment;
import com.velmerio.fandu.fragment.SearchPostFragment;
import com.velmerio.fandu.fragment.SearchUserFragment;
import com.velmerio.fandu.network.HttpUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Searching families, posts and users, the hot list and one's history. */
public class SearchJobsTest extends SocialTestBase {

    private static int keys;

    /** A word no other test searches for. */
    static String newKey() {
        return "寻" + (char) ('甲' + ++keys) + "觅";
    }

    /**
     * A family called "family" + key with the post "title" + key (its content holds "content" + key),
     * and a user nicknamed "user" + key; made by new users, the last of whom stays signed in.
     */
    static void data(String key) {
        newUser();
        familyWithPost("family" + key, "title" + key, "content" + key);
        newUser();
        call(HttpUtils::SetUserNormalInfo, "nickname", "user" + key);
    }

    /** The search screen after typing the key and pressing the keyboard's search key. */
    static SearchActivity search(String key) {
        return search(open(SearchActivity.class), key);
    }

    static SearchActivity search(SearchActivity screen, String key) {
        EditText box = screen.findViewById(R.id.et_content);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** The screen's result tab of that type. */
    static <F extends Fragment> F tab(SearchActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no tab " + type);
    }

    /** The items of the list of that id under root. */
    static List<?> items(View root, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    /** SOC-10: the feed's search box opens the search; "全部" shows the family (as a card too), user and post. */
    @Test
    public void searchAllShowsEveryKind() {
        String key = newKey();
        data(key);
        MainActivity main = open(MainActivity.class, new Intent());
        idleUntil(() -> main.findViewById(R.id.recycle_view) != null);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recycle_view)).getAdapter();
        idleUntil(() -> feed.getHeaderLayout() != null);
        tap(feed.getHeaderLayout().findViewById(R.id.tv_search_content));
        View all = tab(search((SearchActivity) next(main, SearchActivity.class), key), SearchAllFragment.class).getView();
        idleUntil(() -> items(all, R.id.recycle_view_tiezi).size() == 1);
        assertEquals("family" + key, text(all, R.id.tv_nickname));
        assertEquals("title" + key, ((TieziBean) items(all, R.id.recycle_view_tiezi).get(0)).Title);
        assertEquals("user" + key, ((SearchUser) items(all, R.id.recycle_view_user).get(0)).NickName);
        assertEquals(View.GONE, all.findViewById(R.id.ll_nodata).getVisibility());
    }

    /** SOC-11: the families tab lists the families whose name holds the key. */
    @Test
    public void searchFamilies() {
        String key = newKey();
        data(key);
        View families = tab(search(key), SearchFamilyFragment.class).getView();
        idleUntil(() -> items(families, R.id.recycle_view).size() == 1);
        assertEquals("family" + key, ((FamilyBean) items(families, R.id.recycle_view).get(0)).FamilyName);
    }

    /** SOC-12: the posts tab finds a post by words of its content. */
    @Test
    public void searchPostsByContent() {
        String key = newKey();
        data(key);
        View posts = tab(search("content" + key), SearchPostFragment.class).getView();
        idleUntil(() -> items(posts, R.id.recycle_view).size() == 1);
        assertEquals("title" + key, ((TieziBean) items(posts, R.id.recycle_view).get(0)).Title);
    }

    /** SOC-13: the users tab lists the users whose nickname holds the key. */
    @Test
    public void searchUsers() {
        String key = newKey();
        data(key);
        View users = tab(search(key), SearchUserFragment.class).getView();
        idleUntil(() -> showsUser(users, "user" + key));
    }

    /** SOC-11 to SOC-13: past the first 20 results, scrolling to the end of a tab brings the rest. */
    @Test
    public void searchTabsLoadTheNextPage() {
        String key = newKey();
        for (int i = 0; i <= 20; i++) {
            newUser();
            familyWithPost("family" + key + i, "title" + key + i, "content");
            call(HttpUtils::SetUserNormalInfo, "nickname", "user" + key + i);
        }
        SearchActivity screen = search(key);
        for (MySwipeRefreshFragment<?, ?, ?> tab : Arrays.asList(tab(screen, SearchFamilyFragment.class),
                tab(screen, SearchPostFragment.class), tab(screen, SearchUserFragment.class))) {
            idleUntil(() -> tab.adapter.getData().size() == 20);
            tab.loadData(); // what the list's load-more calls at its end
            idleUntil(() -> tab.adapter.getData().size() > 20);
            assertEquals(21, tab.adapter.getData().size());
        }
    }

    /** Whether the list of that id under root shows just the user of that nickname. */
    static boolean showsUser(View root, String nickname) {
        List<?> users = items(root, R.id.recycle_view);
        return users.size() == 1 && nickname.equals(((SearchUser) users.get(0)).NickName);
    }

    /** SOC-14: the screen shows my earlier searches and the hot ones; tapping one searches it. */
    @Test
    public void historyAndHotSearches() {
        String first = newKey(), second = newKey();
        data(first);
        data(second);
        for (String key : new String[]{second, first, second}) call(HttpUtils::SearchUser, "searchkey", key);
        SearchActivity screen = open(SearchActivity.class);
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> items(root, R.id.recycle_view_lishi).size() == 2);
        assertEquals(List.of(second, first), items(root, R.id.recycle_view_lishi));
        assertTrue(items(root, R.id.recycle_view_resoubang).contains(second));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_del).getVisibility());
        tap(row((RecyclerView) root.findViewById(R.id.recycle_view_lishi), 1, R.id.tv_name));
        View users = tab(screen, SearchUserFragment.class).getView();
        idleUntil(() -> showsUser(users, "user" + first));
        long settled = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > settled);
        ((EditText) root.findViewById(R.id.et_content)).setText("");
        tap(row((RecyclerView) root.findViewById(R.id.recycle_view_lishi), 0, R.id.tv_name));
        idleUntil(() -> showsUser(users, "user" + second));
    }

    /** SOC-15: clearing the history empties it (the hot list keeps its keys). */
    @Test
    public void clearHistory() {
        String key = newKey();
        newUser();
        call(HttpUtils::SearchPosts, "searchkey", key);
        SearchActivity screen = open(SearchActivity.class);
        View root = screen.getWindow().getDecorView();
        idleUntil(() -> root.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
        tap(root.findViewById(R.id.iv_del));
        idleUntil(() -> root.findViewById(R.id.iv_del).getVisibility() == View.GONE);
        assertTrue(items(root, R.id.recycle_view_lishi).isEmpty());
        Result<SearchBean> lists = call(HttpUtils::HotAndHistorySearch);
        assertTrue(lists.data.HistoryList.isEmpty());
        assertTrue(lists.data.HostList.contains(key));
    }

    /** A key nothing holds: "全部" shows its no-data view, and the key still joins the history. */
    @Test
    public void searchWithoutMatches() {
        String key = newKey();
        newUser();
        View all = tab(search(key), SearchAllFragment.class).getView();
        idleUntil(() -> all.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        Result<SearchBean> lists = call(HttpUtils::HotAndHistorySearch);
        assertEquals(List.of(key), lists.data.HistoryList);
    }
}
