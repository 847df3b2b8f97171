/*
 * Robolectric tests that drive a SuperAdapter with one header and one footer. They check that bind
 * positions, item clicks and child clicks report data indexes rather than adapter positions, and
 * that remove and add keep the header first and the footer last. A second test follows an
 * ExRefreshView through scrolling to the end, loading, new data, no more data and a pull refresh,
 * counting listener calls and reading the footer's text at each step. The layout helper forces a
 * fixed-size measure and layout so that view holders exist to be found.
 */
package com.ellaria.gechuan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.adapter.internal.SuperViewHolder;
import com.ellaria.gechuan.base.R;
import com.ellaria.gechuan.view.refreshview.ExRefreshView;
import com.ellaria.gechuan.view.refreshview.RefreshAdapter;
import com.ellaria.gechuan.view.refreshview.RefreshViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * SuperAdapter 的头部/尾部与数据位置换算，ExRefreshView 的加载更多状态
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAdapterTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void headersAndFootersDoNotShiftDataPositions() {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        TestAdapter adapter = new TestAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        View header = new TextView(activity);
        View footer = new TextView(activity);
        adapter.addHeaderView(header);
        adapter.setAll(Arrays.asList("a", "b", "c"));
        adapter.addFooterView(footer);
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((position, view, item) -> clicks.add("item " + position + item));
        adapter.setOnClickListener(android.R.id.text2, (position, view, item) -> clicks.add("child " + position + item));
        // Without a layout pass no holders exist, and findViewHolderForAdapterPosition returns
        // null.
        layout(rv);

        // One header plus three rows plus one footer gives 5.
        assertEquals(5, adapter.getItemCount());
        assertSame(header, rv.findViewHolderForAdapterPosition(0).itemView);
        assertSame(footer, rv.findViewHolderForAdapterPosition(4).itemView);
        // Adapter position 3 is data index 2, item c, so onBind writes 2c.
        assertEquals("2c", text(rv, 3));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(android.R.id.text2).performClick();
        // The row at adapter position 2 is data index 1, item b. The child click at position 3
        // reports 2 and c.
        assertEquals(Arrays.asList("item 1b", "child 2c"), clicks);

        // remove 按数据位置删除，头部不动
        adapter.remove(0);
        adapter.add("d");
        layout(rv);
        assertEquals(5, adapter.getItemCount());
        assertSame(header, rv.findViewHolderForAdapterPosition(0).itemView);
        // After removing a and appending d the data is b, c, d. The count stays 5, and b now binds
        // at index 0.
        assertEquals("0b", text(rv, 1));
        assertEquals("2d", text(rv, 3));
        assertSame(footer, rv.findViewHolderForAdapterPosition(4).itemView);
    }

    @Test
    public void loadMoreOncePerPageUntilNoMoreDataThenAgainAfterRefresh() {
        ExRefreshView refreshView = new ExRefreshView(activity);
        activity.setContentView(refreshView);
        // One-element arrays let the anonymous listener change these counters from within this
        // method.
        int[] refresh = {0};
        int[] loadMore = {0};
        refreshView.setRefreshListener(new RefreshViewListener() {
            @Override
            public void onRefresh() {
                refresh[0]++;
            }

            @Override
            public void onLoadMore() {
                loadMore[0]++;
            }
        });
        refreshView.setLayoutManager(new LinearLayoutManager(activity));
        TestRefreshAdapter adapter = new TestRefreshAdapter();
        refreshView.setAdapter(adapter);
        adapter.setAll(page(0));
        RecyclerView rv = recyclerOf(refreshView);
        layout(refreshView);

        // A scroll far past the end reaches the last row and asks for the first extra page.
        rv.scrollBy(0, 100000);
        assertEquals(1, loadMore[0]);
        assertEquals("正在加载...", footerText(adapter));
        // 加载中再滑到底不重复请求
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals(1, loadMore[0]);

        // 数据到了即结束本次加载，可以请求下一页
        adapter.addAll(page(1));
        assertEquals("上拉加载更多...", footerText(adapter));
        // The 20 new rows must be laid out before the next scroll can reach the new end.
        layout(refreshView);
        rv.scrollBy(0, 100000);
        assertEquals(2, loadMore[0]);

        refreshView.hasNoMoreData(true);
        assertEquals("没有更多数据了", footerText(adapter));
        // Stepping back 50 pixels and forward again re-enters the end of the list, which would
        // request a page if loading were allowed.
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        assertEquals(2, loadMore[0]);

        // 下拉刷新后重新允许加载更多
        refreshView.onRefresh();
        assertEquals(1, refresh[0]);
        assertEquals("上拉加载更多...", footerText(adapter));
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 50);
        // The list is still at its end, so this small scroll back and forth is enough to ask for
        // the third page.
        assertEquals(3, loadMore[0]);
    }

    private static List<String> page(int n) {
        List<String> list = new ArrayList<>();
        // Twenty rows per page, named p, then the page number and the row index, such as p1-5.
        for (int i = 0; i < 20; i++) list.add("p" + n + "-" + i);
        return list;
    }

    private static void layout(View view) {
        // An exact 480 by 800 pixel measure, so the result does not depend on a window or screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static RecyclerView recyclerOf(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct children are searched; a RecyclerView nested deeper is not found.
            if (group.getChildAt(i) instanceof RecyclerView) return (RecyclerView) group.getChildAt(i);
        }
        throw new AssertionError("no RecyclerView");
    }

    private static String text(RecyclerView rv, int adapterPosition) {
        View itemView = rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
        return ((TextView) itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    private static String footerText(RefreshAdapter<?> adapter) {
        // The adapter's load-more holder exposes the footer view, whose tv_footer label carries
        // the state text.
        View view = adapter.getLoadMoreView().getLoadMoreView();
        return ((TextView) view.findViewById(R.id.tv_footer)).getText().toString();
    }

    private class TestAdapter extends SuperAdapter<String> {
        TestAdapter(List<String> list) {
            // simple_list_item_2 supplies text1 for the bound text and text2 as the child that the
            // click test presses.
            super(activity, list, android.R.layout.simple_list_item_2);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
            holder.setText(android.R.id.text1, layoutPosition + item);
        }
    }

    private class TestRefreshAdapter extends RefreshAdapter<String> {
        TestRefreshAdapter() {
            super(activity, new ArrayList<>(), android.R.layout.simple_list_item_1);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }
}
