/*
 * Checks that the danmaku list adapter, given a DanmakuFilter, adds only items whose type has a
 * holder in the host config and is let through by the filter flags, and that a batch arrives as
 * one inserted range. setUp installs the test host with a JSON config, builds a RecyclerView with
 * the danmaku layout manager and wraps it in an adapter that carries the filter. The filter flags
 * are set through a static method, so tearDown resets them to zero. Each test feeds batches
 * through addDanmakus and reads the stored items back with getDanmakuItem.
 */
package danmaku.util;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.jaltalor.component.danmaku.business.view.adapter.DanmakuListAdapter;
import com.tencent.qgame.component.danmaku.business.view.widget.DanmakuLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.danmaku.TestDanmakuHost;
import app.danmaku.model.VideoDanmaku;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DanmakuFilterTest {
    private DanmakuListAdapter adapter;

    @Before
    public void setUp() {
        // The host is installed and its config is set before the adapter below is created.
        TestDanmakuHost host = TestDanmakuHost.install();
        // types 0 (chat) and 1 (system) are shown by the common holder; 41 (gift) by no holder
        host.config = "{\"config\":{\"0\":{\"content_rich\":{\"element_type\":3,\"gen_key\":\"Content\",\"priority\":100},"
                + "\"default_config\":{\"height\":\"20\",\"text_size\":14}}},"
                + "\"danmaku\":{\"0\":{\"0\":[{\"type\":\"content_rich\"}],\"1\":[{\"type\":\"content_rich\"}]}},"
                + "\"holder\":{\"CommonHolder\":[0,1]}}";
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new DanmakuLayoutManager(RuntimeEnvironment.getApplication()));
        adapter = new DanmakuListAdapter(RuntimeEnvironment.getApplication(), list, 0, false);
        adapter.setDanmakuFilter(new DanmakuFilter());
    }

    @After
    public void tearDown() {
        // The flags are static, so without this reset a value left by one test would still be in
        // force in the next.
        DanmakuFilter.setFilterFlagsInternal(0);
    }

    /**
     * Builds a danmaku of the given type. The type goes into both width and height, and the text
     * goes into suffix, which shown() reads back.
     */
    private static VideoDanmaku danmaku(int type, String content) {
        VideoDanmaku danmaku = new VideoDanmaku();
        danmaku.width = type;
        danmaku.height = type;
        danmaku.suffix = content;
        return danmaku;
    }

    /**
     * Collects the suffix of each item the adapter holds, in adapter order, so a test can compare
     * the whole list at once.
     */
    private List<String> shown() {
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            contents.add(((VideoDanmaku) adapter.getDanmakuItem(i).getData()).suffix);
        }
        return contents;
    }

    @Test
    public void listKeepsOnlyTheTypesTheFilterLetsThrough() {
        List<VideoDanmaku> batch = Arrays.asList(danmaku(0, "chat"), danmaku(1, "system"), danmaku(41, "gift"));

        // no flag set: every type with a holder is shown, the gift type has none
        assertEquals(2, adapter.addDanmakus(batch, 0));
        // Gift (41) was dropped because no holder lists it, and the other two keep their batch
        // order.
        assertEquals(Arrays.asList("chat", "system"), shown());

        // flag one hides the system group, flag two the chat group
        DanmakuFilter.setFilterFlagsInternal(DanmakuFilter.FLAG_ONE);
        // With only FLAG_ONE set, only the chat item passes, so addDanmakus returns 1. It returns
        // the number of items it actually added.
        assertEquals(1, adapter.addDanmakus(batch, 0));
        DanmakuFilter.setFilterFlagsInternal(DanmakuFilter.FLAG_TWO);
        assertEquals(1, adapter.addDanmakus(batch, 0));
        // New rows append after the earlier ones: first the two rows from the unfiltered batch,
        // then chat from the FLAG_ONE batch, then system from the FLAG_TWO batch.
        assertEquals(Arrays.asList("chat", "system", "chat", "system"), shown());

        DanmakuFilter.setFilterFlagsInternal(DanmakuFilter.FLAG_ONE | DanmakuFilter.FLAG_TWO);
        // With both flags set, chat and system are both hidden and gift has no holder, so nothing
        // is added and the count stays at four.
        assertEquals(0, adapter.addDanmakus(batch, 0));
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void batchAddedAtOnceIsReportedAsInsertedRows() {
        List<String> events = new ArrayList<>();
        // Records each notification the adapter sends as "inserted start+count" or "changed
        // start+count", so the exact sequence of events can be asserted.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        });
        adapter.addDanmakus(Arrays.asList(danmaku(0, "a"), danmaku(0, "b")), 0);
        // Two items added to an empty list must give a single insert event for two rows at
        // position 0, with no per-item or change events.
        assertEquals(Arrays.asList("inserted 0+2"), events);
    }
}
