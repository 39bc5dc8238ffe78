/*
 * Exercises the address list, add and edit screens against member address endpoints scripted under
 * LIST. The list opens by route with type 1, reads page 1, and lets a row be picked, set as
 * default by PUT, or deleted in bulk by DELETE with the ids joined by commas. Adding parses pasted
 * text through the analyse endpoint, then replaces the area with picks from the city picker before
 * POSTing form fields. Editing sends JSON by PUT and makes the list reload by GET; item and text
 * are local lookups into list rows and text views.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The address list (pick, set default, delete, search), adding with smart paste and the city picker, editing. */
public class AddressTest extends UserTestBase {
    /**
     * One member-scoped path shared by GET, PUT, POST and DELETE; ID comes from the base class.
     */
    private static final String LIST = "/member/" + ID + "/address";
    /**
     * Two rows, the first marked def, so the list shows one default label and one set-default
     * action.
     */
    private static final String TWO = "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":["
            + "{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"receivePhone\":\"13811112222\",\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"东城区\",\"address\":\"一号院\",\"def\":true},"
            + "{\"addressId\":\"a2\",\"receiveName\":\"李四\",\"receivePhone\":\"13833334444\",\"province\":\"上海市\",\"city\":\"上海市\",\"area\":\"黄浦区\",\"address\":\"二号楼\",\"def\":false}]}}";

    /** The list for a Flutter page; tapping an address hands it back and closes. */
    @Test
    public void listShowsAddressesAndPicksOne() {
        server.answer("GET", LIST, TWO);
        Activity list = route("native://mall/address_list", "type", "1");
        assertEquals("1", server.last(LIST).getRequestUrl().queryParameter("pageIndex"));
        // The area line joins province, city, area and address with no separator.
        assertTrue(texts(list).containsAll(Arrays.asList("张三", "北京市北京市东城区一号院", "默认地址", "李四", "设为默认")));
        // With type 1, picking a row finishes the screen once settle has let the hand-back run.
        item(list, 1).performClick();
        settle();
        assertTrue(list.isFinishing());
    }

    /** Set a default, delete the checked addresses after confirming, search with an empty box. */
    @Test
    public void setDefaultDeleteAndSearch() {
        // answer returns the server, so the three methods are scripted in one chain, each replying
        // code 0 with no data.
        server.answer("GET", LIST, TWO).answer("PUT", LIST, "{\"code\":0}").answer("DELETE", LIST, "{\"code\":0}");
        Activity list = route("native://mall/address_list", "type", "1");
        // Set default on the second row: the PUT body carries a2 with def true.
        item(list, 1).findViewById(R.id.ll_setting_default).performClick();
        settle();
        String body = body("PUT", LIST);
        assertTrue(body, body.contains("\"addressId\":\"a2\"") && body.contains("\"def\":true"));
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());

        // Manage mode, check all, then delete; the DELETE goes out only after the dialog's yes.
        tap(list, R.id.tv_manager);
        tap(list, R.id.cb_check_all);
        tap(list, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        // Both checked ids go in one addressId query parameter, in list order.
        assertEquals("a1,a2", sent("DELETE", LIST).getRequestUrl().queryParameter("addressId"));
        assertEquals("地址删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("哎~ 地址是空的哎~"));

        // Search with an empty box is refused with a toast.
        tap(list, R.id.ll_address_search);
        assertEquals("请输入收件人姓名或手机号", ShadowToast.getTextOfLatestToast());
    }

    /** A pasted address is parsed into the form, the area comes from the city picker (district.json), then it is saved. */
    @Test
    public void addAddressWithPasteAndCityPicker() {
        // The analyse reply fills name, phone and area; the POST reply carries the message shown
        // in the final toast.
        server.answer("GET", "/analy/address", "{\"code\":0,\"data\":{\"name\":\"王五\",\"phone\":\"13855556666\",\"province\":\"天津市\",\"city\":\"天津市\",\"area\":\"和平区\",\"address\":\"三号\"}}")
                .answer("POST", LIST, "{\"code\":0,\"message\":\"保存成功\",\"data\":{\"addressId\":\"a3\"}}");
        Activity add = route("native://mall/add_address");
        assertEquals("新增收货地址", text(add, R.id.tv_title));
        // Saving an empty form stops at the first missing field, the receiver name.
        tap(add, R.id.tv_save);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_address_paste, "王五 13855556666 天津市和平区三号");
        tap(add, R.id.tv_parse);
        assertEquals("王五 13855556666 天津市和平区三号", server.last("/analy/address").getRequestUrl().queryParameter("addressInfo"));
        // The area text joins province, city and area from the parse reply.
        assertEquals("天津市天津市和平区", text(add, R.id.tv_area));

        tap(add, R.id.tv_area);
        ListView cities = add.findViewById(R.id.bqj_list_view);
        // The picker lists one level at a time, so each name is found by full name and clicked,
        // and settle lets the next level load; the same name appears twice because province and
        // city share it here.
        for (String name : new String[]{"北京市", "北京市", "朝阳区"}) {
            int i = 0;
            while (!name.equals(((AddressBean) cities.getAdapter().getItem(i)).getFullname())) {
                i++;
            }
            cities.performItemClick(null, i, i);
            settle();
        }
        // After the third level the picker is gone from the window.
        assertNull(add.findViewById(R.id.bqj_list_view));
        assertEquals("北京市北京市朝阳区", text(add, R.id.tv_area));
        tap(add, R.id.tv_save);
        // form reads the POST as form fields; the area is the picked district rather than the
        // parsed one, while name and address keep the parsed values.
        assertEquals("王五", form(LIST, "receiveName"));
        assertEquals("朝阳区", form(LIST, "area"));
        assertEquals("三号", form(LIST, "address"));
        // showedToast matches any toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(add.isFinishing());
    }

    /** "edit" on a listed address opens it filled in; saving sends it as JSON and the list reloads. */
    @Test
    public void editAddressFromList() {
        server.answer("GET", LIST, TWO).answer("PUT", LIST, "{\"code\":0,\"message\":\"修改成功\"}");
        Activity list = route("native://mall/address_list", "type", "1");
        item(list, 0).findViewById(R.id.ll_edit).performClick();
        Activity edit = next(list);
        assertEquals("编辑收货地址", text(edit, R.id.tv_title));
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_area));
        // Clearing the detailed address makes save refuse the form.
        type(edit, R.id.et_address, "");
        tap(edit, R.id.tv_save);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_address, "新地址");
        tap(edit, R.id.tv_save);
        String body = body("PUT", LIST);
        assertTrue(body, body.contains("\"addressId\":\"a1\"") && body.contains("\"address\":\"新地址\"") && body.contains("\"receiveName\":\"张三\""));
        assertTrue(edit.isFinishing());
        // The last LIST request being a GET shows that the list reloaded after the edit, and the
        // list stays open.
        assertEquals("GET", server.last(LIST).getMethod());
        assertFalse(list.isFinishing());
    }

    /**
     * position must be a row already laid out; only those have a view holder.
     */
    private static View item(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rcv_address_list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
