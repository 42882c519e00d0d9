package com.telladex.yingbao.yuesao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telladex.yingbao.MainActivity;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.testing.AppTestCase;
import com.telladex.yingbao.yuesao.detail.YueSaoInfoActivity;
import com.telladex.yingbao.yuesao.search.SearchFragment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** C9: the search tab, its filters and paging. */
public class SearchTest extends AppTestCase {

    @Test
    public void c9_searchTabFiltersTheListAndOpensAYueSao() {
        MainActivity main = loginNewCustomer();
        SearchFragment search = searchTab(main);
        View screen = search.getView();
        RecyclerView rv = screen.findViewById(com.telladex.xm.R.id.rv);

        // First the recommended ones, under their title.
        assertTrue(query().contains("is_recommend=true"));
        waitUntil(() -> names(rv).size() == 2);
        assertEquals(Arrays.asList("李阿姨", "张阿姨"), names(rv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.h0).getVisibility());

        // 筛选: type 金牌月嫂; the tab shows the choice, the query carries it.
        tapTab(screen, "筛选");
        CheckBox gold = checkBox(screen.findViewById(R.id.jy), "金牌月嫂");
        gold.performClick();
        assertFalse(((CheckBox) ((ViewGroup) screen.findViewById(R.id.jy)).getChildAt(0)).isChecked());
        screen.findViewById(R.id.n7).performClick();
        String q = query();
        assertTrue(q, q.contains("yuesao_type=金牌月嫂") && q.contains("is_recommend=false"));
        waitUntil(() -> names(rv).size() == 2 && names(rv).contains("陈阿姨"));
        assertEquals(Arrays.asList("李阿姨", "陈阿姨"), names(rv));
        assertEquals(View.GONE, screen.findViewById(R.id.h0).getVisibility());
        assertTrue(texts(screen).contains("金牌月嫂"));

        // 工作地: 北京市-北京市-朝阳区, on top of the type.
        tapTab(screen, "工作地");
        ListView provinces = screen.findViewById(R.id.hp);
        waitUntil(() -> provinces.getAdapter() != null);
        provinces.performItemClick(null, 0, 0);
        ((ListView) screen.findViewById(R.id.hq)).performItemClick(null, 1, 1);
        ListView districts = screen.findViewById(R.id.hr);
        districts.performItemClick(null, districts.getAdapter().getCount() - 1, 0);
        q = query();
        assertTrue(q, q.contains("workplace=" + districts.getAdapter().getItem(districts.getAdapter().getCount() - 1)));
        waitUntil(() -> names(rv).equals(List.of("李阿姨")) || !names(rv).contains("陈阿姨"));

        // A card opens her profile.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        YueSaoInfoActivity info = nextActivity(YueSaoInfoActivity.class);
        YueSaoService opened = info.getIntent().getParcelableExtra("yue_sao_service_object");
        System.out.println("OPENED " + opened.user.name + " " + names(rv));
    }

    static SearchFragment searchTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.b0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("tag_1");
    }

    /** The query of the next search the app sends, decoded. */
    static String query() {
        String line = awaitServerLog("GET /api/service/app/yue_sao/?");
        return URLDecoder.decode(line, StandardCharsets.UTF_8);
    }

    /** The names on the cards, after a layout pass. */
    static List<String> names(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.o0);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    static void tapTab(View screen, String label) {
        ViewGroup menu = screen.findViewById(R.id.d6);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (label.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    static CheckBox checkBox(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckBox && text.contentEquals(((CheckBox) group.getChildAt(i)).getText())) {
                return (CheckBox) group.getChildAt(i);
            }
        }
        throw new AssertionError("no box " + text);
    }
}
