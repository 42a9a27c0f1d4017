package app.gift.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.List;

import gift.banner.JalleRaData;

public class JalleRaQueueTest {

    private static JalleRaData banner(String nick, int price, long sendTime, String comboId, int comboTotal) {
        JalleRaData data = new JalleRaData();
        data.setNick(nick);
        data.setPrice(price);
        data.setSendTime(sendTime);
        data.setComboId(comboId);
        data.setComboTotal(comboTotal);
        return data;
    }

    @Test
    public void comboSectionsJoinTheirQueuedBannerAndBannersLeaveByPriceThenTime() {
        JalleRaQueue queue = new JalleRaQueue();
        JalleRaData cheap = banner("a", 10, 100L, null, 1);
        JalleRaData combo = banner("b", 50, 200L, "c1", 1);
        JalleRaData sameTimeLater = banner("c", 50, 300L, "", 1);
        queue.addBannerData(cheap);
        queue.addBannerData(combo);
        queue.addBannerData(sameTimeLater);
        // later hits of the same combo join the waiting banner instead of taking a slot
        JalleRaData hit3 = banner("b", 50, 260L, "c1", 3);
        JalleRaData hit2 = banner("b", 50, 230L, "c1", 2);
        queue.addBannerData(hit3);
        queue.addBannerData(hit2);
        assertEquals(3, queue.size());

        assertSame(combo, queue.poll());
        List<JalleRaData> sections = combo.getComboSectionSet();
        assertEquals(2, sections.size());
        assertSame(hit2, sections.get(0));
        assertSame(hit3, sections.get(1));
        assertSame(sameTimeLater, queue.poll());
        assertSame(cheap, queue.poll());
        assertNull(queue.poll());

        // once the combo's banner has left the queue, a new hit starts a new banner
        JalleRaData hit4 = banner("b", 50, 290L, "c1", 4);
        queue.addBannerData(hit4);
        assertSame(hit4, queue.peek());
    }
}
