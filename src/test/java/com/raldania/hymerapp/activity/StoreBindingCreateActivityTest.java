/*
 * Robolectric test of branch binding between two merchants. As shop02, it asks to bind as a branch
 * under a head store and a branch store, both chosen through the store picker. As shop01, the head
 * store, it adds a new branch at a place picked on the map. It then approves the bind request,
 * refuses the added branch, and checks shop02's state page before and after. Results from the
 * picker and map screens go back through ShopScreens.back, and the stored coordinates are read
 * straight from the backend with ShopScreens.call.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.ShopScreens.back;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.ShopScreens.text;
import static com.raldania.hymerapp.activity.ShopScreens.type;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.AdapterStoreBingApplyList;
import com.raldania.hymerapp.adapter.AdapterStoreBingMerchatList;
import com.raldania.hymerapp.bean.BranchBingApprovalBean;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A merchant binds to a head store's branch, the head store adds a branch, and approves or refuses both. */
@RunWith(RobolectricTestRunner.class)
public class StoreBindingCreateActivityTest {

    @Test
    public void branchRequestsReachTheHeadStoreForApproval() throws Exception {
        // The location is set before the binding screen opens so that its location field can fill
        // in.
        ShopScreens.locateInBeijing();
        MainActivity branchMain = ShopScreens.tab("shop02", R.id.rb_main_my);
        branchMain.findViewById(R.id.ll_my_authentication).performClick();
        Backend.await(() -> true);
        // The store-type choice is a dialog fragment found by its tag; rl_branch_ca takes the
        // branch route.
        DialogFragment choice = (DialogFragment) branchMain.getSupportFragmentManager().findFragmentByTag("DialogFragentSelectedStoreCA");
        choice.getDialog().findViewById(R.id.rl_branch_ca).performClick();
        StoreBindingCreateActivity bind = next(branchMain, StoreBindingCreateActivity.class);
        Backend.await(() -> text(bind, R.id.tv_lcation).equals("北京市东城区东长安街天安门广场"));
        // The head store is chosen first, then the branch; each search takes its first match.
        pick(bind, R.id.rl_total_store, "示例", "示例商户");
        pick(bind, R.id.rl_branch_store, "西单", "示例商户西单店");
        bind.findViewById(R.id.btn_apply).performClick();
        Backend.await(bind::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The state is read by signing in as shop02 again.
        assertEquals("已提交", state("shop02"));

        MainActivity headMain = ShopScreens.tab("shop01", R.id.rb_main_my);
        headMain.findViewById(R.id.ll_brand_add).performClick();
        StoreAddBranchActivity add = next(headMain, StoreAddBranchActivity.class);
        type(add, R.id.et_name, "示例商户纪念碑店");
        add.findViewById(R.id.rl_location).performClick();
        ChoiceLocation2Activity map = next(add, ChoiceLocation2Activity.class);
        // The wait needs more than one place so that position 1, the second row, exists; that
        // row's address is what the location field shows next.
        Backend.await(() -> map.mRcLocationList.getAdapter().getItemCount() > 1);
        ShopScreens.row(map.mRcLocationList, 1).performClick();
        map.findViewById(R.id.tv_more).performClick();
        back(add, map);
        assertEquals("北京市北京市东城区天安门广场中央", text(add, R.id.tv_lcation));
        add.findViewById(R.id.btn_apply).performClick();
        Backend.await(add::isFinishing);

        // The first entry of the added-branch list stores 39.90274 and 116.39772. These differ
        // from the device fix that locateInBeijing set, 39.9037 and 116.3978.
        JSONArray added = ShopScreens.call("/childMerchant/listApply");
        assertEquals("39.90274", added.getJSONObject(0).getString("latitude"));
        assertEquals("116.39772", added.getJSONObject(0).getString("longitude"));
        headMain.findViewById(R.id.ll_brand_approval).performClick();
        BranchApprovalActivity approval = next(headMain, BranchApprovalActivity.class);
        // Tab 1 lists bind requests and tab 2 lists added branches.
        RecyclerView bindList = list(approval, 1);
        RecyclerView addList = list(approval, 2);
        Backend.await(() -> rows(bindList) == 1 && rows(addList) == 1);
        BranchBingApprovalBean request = ((AdapterStoreBingApplyList) bindList.getAdapter()).getData().get(0);
        assertEquals("示例商户西单店", request.name);
        assertEquals("shop02", request.username);
        assertEquals("13800000004", request.mobile);
        // The bind request is approved and the added branch is refused, which empties both tabs.
        ShopScreens.row(bindList, 0).findViewById(R.id.tv_sure).performClick();
        ShopScreens.row(addList, 0).findViewById(R.id.tv_reject).performClick();
        Backend.await(() -> rows(bindList) == 0 && rows(addList) == 0);

        // After the approval, shop02's state page reads as bound.
        assertEquals("已绑定", state("shop02"));
    }

    /** Opens a store picker, searches and takes the first match. */
    private static void pick(StoreBindingCreateActivity bind, int row, String search, String name) {
        bind.findViewById(row).performClick();
        StoreBindingSelectedStoreActivity picker = next(bind, StoreBindingSelectedStoreActivity.class);
        type(picker, R.id.et_search, search);
        // The first row is clicked only once the underlying adapter's data is non-empty after the
        // search.
        Backend.await(() -> !((AdapterStoreBingMerchatList) picker.mRecyclerView.getOriginAdapter()).getData().isEmpty());
        ShopScreens.row(picker.mRecyclerView, 0).performClick();
        back(bind, picker);
        // Any row id other than rl_total_store is treated as the branch row, and the branch value
        // field is checked instead.
        assertEquals(name, text(bind, row == R.id.rl_total_store ? R.id.tv_total_store_value : R.id.tv_branch_store_value));
    }

    /** The merchant-auth state page as the user sees it after signing in again. */
    private static String state(String user) {
        MainActivity main = ShopScreens.tab(user, R.id.rb_main_my);
        main.findViewById(R.id.ll_my_authentication).performClick();
        // The state screen must be the next activity started after the click.
        return text(next(main, StoreBranchStateActivity.class), R.id.tv_state);
    }

    private static RecyclerView list(BranchApprovalActivity approval, int type) {
        for (Fragment f : approval.getSupportFragmentManager().getFragments()) {
            // Tabs are matched by their "TYPE" argument. A fragment without arguments throws here,
            // and a missing tab ends in the AssertionError below.
            if (f.getArguments().getInt("TYPE") == type) {
                return f.getView().findViewById(R.id.rc);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 before an adapter is set, so a wait on a row count keeps waiting instead of
        // throwing. The adapters of both tabs are cast to AdapterStoreBingApplyList.
        return list.getAdapter() == null ? -1 : ((AdapterStoreBingApplyList) list.getAdapter()).getData().size();
    }
}
