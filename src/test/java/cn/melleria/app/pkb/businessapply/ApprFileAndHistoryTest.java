/*
 * Drives the app under Robolectric through an application's file screen and its approval-history
 * screen. Each test builds its own host, either logging in and inserting a draft or opening a list
 * with the Apply helpers. It then walks menus by tapping rows and buttons named by resource id.
 * Assertions cover both the screen and the backend, through stored rows and the request log.
 */
package cn.melleria.app.pkb.businessapply;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 5: an application's files (a photo added to a draft) and its approval history. */
@RunWith(RobolectricTestRunner.class)
public class ApprFileAndHistoryTest {

    @Test
    public void draftGetsAPhotoFromTheGallery() {
        AppHost host = Apply.login();
        // The draft map is kept so that its id can later select the file rows stored for it.
        Map<String, Object> draft = Apply.draft(host, "certi", "4", "3", "b101");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 4);
        host.row("listview_certiApplyList", 0);
        // The hub row and then the first list row open the new draft's detail screen, whose
        // check-file button leads to the file list.
        host.tap("button_certiApplyDetail_checkFile");
        assertEquals(ApprFileActivity.class, host.current().getClass());
        // A fresh draft has no files, so the empty view must show before anything is added.
        assertTrue(Apply.shown(host, "emptyView_apprFile"));

        // The nav-right button offers the picker, and choosing 相册 adds one gallery image named
        // 附件1.jpg.
        host.tap("btn_navRight");
        host.tapText("相册");
        assertEquals(1, Apply.count(host, "listview_apprFile"));
        assertEquals("附件1.jpg", Apply.text(host, "textView_apprFile_fileName"));
        List<Map<String, Object>> files = Apply.rows(host, "apprFiles", "apprId", draft.get("id"));
        assertEquals(1, files.size());
        assertEquals("1028014", files.get(0).get("busiType"));
        assertEquals(1 + 1, host.backend().storedFiles().size()); // beside the app package the file server holds
    }

    @Test
    public void submittedApplicationShowsFilesReadOnlyAndItsHistory() {
        AppHost host = Apply.open(0);
        // the seeded approved move
        host.row("listview_moveApplyList", 0);
        host.tap("button_moveApplyDetail_checkFile");
        assertEquals(1, Apply.count(host, "listview_apprFile"));
        // For the submitted move the add button is hidden, which is how read-only is checked.
        assertFalse(Apply.shown(host, "btn_navRight"));
        host.back();
        host.tap("button_moveApplyDetail_approveHis");
        assertEquals(ApprProcHisActivity.class, host.current().getClass());
        // The seeded approved move has two history entries, and the first row's text is the submit
        // step.
        assertEquals(2, Apply.count(host, "listview_apprProHis"));
        assertEquals("审批意见:提交申请", Apply.text(host, "textView_apprProcHis_approverStatus"));
    }

    @Test
    public void draftHasNoHistory() {
        AppHost host = Apply.login();
        Apply.draft(host, "temPut", "0", "1", "b101");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 3);
        host.row("listview_temPutApplyList", 0);
        host.tap("button_temPutApplyDetail_approveHis");
        // A draft's history button only raises a toast, and the request log proves the history
        // endpoint was never called.
        assertTrue(ShadowToast.showedToast("无审批历史！"));
        assertFalse(Apply.requested(host, "appr/getProcHisList.app"));
    }
}
