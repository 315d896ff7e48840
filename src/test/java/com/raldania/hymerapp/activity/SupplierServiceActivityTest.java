/*
 * Robolectric test of signing the supplier protocol as shop01. It opens the contract list from the
 * my tab and enters the third contract. It then opens the protocol text twice, refusing first and
 * agreeing second, handing each answer back with ShopScreens.back. Finally it submits and opens
 * the contract list again to check the new states.
 */
package com.raldania.hymerapp.activity;

import static com.raldania.hymerapp.activity.ShopScreens.back;
import static com.raldania.hymerapp.activity.OrdersUi.next;
import static com.raldania.hymerapp.activity.ShopScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.NewJuHeMarketRcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The supplier protocol: read, agreed to and signed from the my tab's contract list. */
@RunWith(RobolectricTestRunner.class)
public class SupplierServiceActivityTest {

    @Test
    public void theProtocolIsAgreedToAndSigned() {
        MainActivity main = ShopScreens.tab("shop01", R.id.rb_main_my);
        main.findViewById(R.id.ll_my_qianyue).performClick();
        ElectronicsContractActivity contracts = next(main, ElectronicsContractActivity.class);
        // Three contracts are listed; position 2, the third, is the supplier protocol.
        Backend.await(() -> contracts.rcElectronics.getAdapter().getItemCount() == 3);
        View row = ShopScreens.row(contracts.rcElectronics, 2);
        assertEquals("供应商服务协议", text(row, R.id.tv_contract_name));
        assertEquals("未签署", text(row, R.id.tv_contract_one));
        row.findViewById(R.id.ll_contract).performClick();
        SupplierServiceActivity supplier = next(contracts, SupplierServiceActivity.class);
        assertEquals("1条", text(supplier, R.id.ll_juhe_size));

        // Refusal comes first, so the last answer is agreement. Each answer sets the first item's
        // isCheck to "0" or "1".
        for (int answer : new int[]{R.id.tv_protocol_dis, R.id.tv_protocol_agree}) {
            supplier.findViewById(R.id.tv_juheyingxiao).performClick();
            ProtocolDetailActivity detail = next(supplier, ProtocolDetailActivity.class);
            detail.findViewById(answer).performClick();
            back(supplier, detail);
            assertEquals(answer == R.id.tv_protocol_agree ? "1" : "0",
                    ((NewJuHeMarketRcAdapter) supplier.rcJuheMarket.getAdapter()).getData().get(0).getIsCheck());
        }
        supplier.findViewById(R.id.bt_juhe_next).performClick();
        Backend.await(supplier::isFinishing);
        assertEquals("签约申请提交成功", ShadowToast.getTextOfLatestToast());

        // A new contract screen built from the same intent reloads the list. Only the third
        // contract has changed to signed.
        ElectronicsContractActivity again = Robolectric.buildActivity(ElectronicsContractActivity.class, contracts.getIntent()).setup().get();
        Backend.await(() -> again.rcElectronics.getAdapter().getItemCount() == 3);
        assertEquals("已签署", text(ShopScreens.row(again.rcElectronics, 2), R.id.tv_contract_one));
        assertEquals("未签署", text(ShopScreens.row(again.rcElectronics, 1), R.id.tv_contract_one));
    }
}
