/*
 * Opens the push messages and reads an unread one. The back end then marks it read and one 未读
 * label is left, and reopening an already read message sends no further procReadMsg request.
 */
package cn.melleria.app.pkb.waittask;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.waittask.view.CJ_PushMessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void readingAnUnreadMessageMarksItRead() {
        AppHost host = ToDo.start();
        host.openMenu("推送消息");
        // the user's three messages, not another user's
        assertEquals(3, ((ListView) host.find("listView_pushMsg")).getCount());
        // Row 2 is message n3003.
        host.row("listView_pushMsg", 2);
        assertEquals(CJ_PushMessageDetailActivity.class, host.current().getClass());
        assertEquals("系统通知", ((TextView) host.find("textView_pushMessageDetailTitle")).getText().toString());
        assertEquals("APP将于本周六凌晨维护", ((TextView) host.find("textView_pushMessageDetailSubTitle")).getText().toString());
        host.back();

        assertEquals("1", ToDo.row(host, "messages", "n3003").get("readFlag"));
        String screen = host.describe();
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of quoted labels: one label gives two parts, which gives 1.
        assertEquals(1, screen.split("\"未读\"", -1).length - 1);

        // a message read before opens without telling the server again
        int reads = (int) host.backend().log.stream().filter(l -> l.contains("procReadMsg")).count();
        host.row("listView_pushMsg", 1);
        assertEquals("审批结果", ((TextView) host.find("textView_pushMessageDetailTitle")).getText().toString());
        // The request count is unchanged after the read message is opened.
        assertEquals(reads, host.backend().log.stream().filter(l -> l.contains("procReadMsg")).count());
    }
}
