/*
 * Exercises the JavaScript bridge that the goods market WebView exposes under the name "android".
 * The test reaches the page from the shop tab through product management, then calls the bridge
 * methods directly as the page's script would. Adding a known goods id succeeds each time, but the
 * product list then holds it only once. An unknown id produces a different toast. share ends in a
 * system chooser whose text carries the goods name and a detail link for this shop.
 */
package com.raldania.hymerapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.raldania.hymerapp.Backend;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.HyHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods market page's bridge: adding goods to the shop, where they show, and sharing them. */
@RunWith(RobolectricTestRunner.class)
public class HeiMarketActivityTest {

    /**
     * Each screen is built from the intent its predecessor started, so the bridge object belongs
     * to the market activity that the real flow opens.
     */
    @Test
    public void thePageAddsGoodsOnceAndSharesThem() {
        MainActivity main = Backend.main("shop01");
        main.findViewById(R.id.rb_main_shop).performClick();
        Backend.await(() -> main.findViewById(R.id.rl_wares_manager) != null);
        main.findViewById(R.id.rl_wares_manager).performClick();
        ShopProductManagerNewActivity products = Robolectric.buildActivity(ShopProductManagerNewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        products.findViewById(R.id.rl_selected).performClick();
        HeiMarketActivity market = Robolectric.buildActivity(HeiMarketActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        HeiMarketActivity.AndroidToJs page = (HeiMarketActivity.AndroidToJs)
                shadowOf((WebView) market.findViewById(R.id.wb_active)).getJavascriptInterface("android");

        // The toast is reset between the two identical adds. Otherwise the first "加入成功" would
        // satisfy the second wait before the repeated add had answered. The third add needs no
        // reset, because its toast text differs.
        page.addProduct("G1001");
        Backend.await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        page.addProduct("G1001");
        Backend.await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        page.addProduct("G9999");
        Backend.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The added goods is on sale in the shop, once.
        ShopProductManagerNewActivity again = Robolectric.buildActivity(ShopProductManagerNewActivity.class,
                products.getIntent()).setup().get();
        // The product list is rebuilt from the original intent to get a fresh load. The name must
        // show up exactly once, despite two successful adds.
        Backend.await(() -> ShopProductManagerNewActivityTest.names(again, 1).contains("精选挂耳咖啡 10 包"));
        assertEquals(1, Collections.frequency(ShopProductManagerNewActivityTest.names(again, 1), "精选挂耳咖啡 10 包"));

        // The chooser wraps the share intent under EXTRA_INTENT. Its EXTRA_TEXT starts with the
        // name and a newline, and ends with a detail path whose shopId is the signed-in user's
        // login id and whose goodsId is the shared one.
        page.share("", "精选挂耳咖啡 10 包", "2", "G1001");
        Backend.await(() -> shadowOf(market).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(market).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("精选挂耳咖啡 10 包\n"));
        assertTrue(text, text.endsWith("/hyshop/goods/detail.do?shopId=" + HyHelper.getUserInfo().getLoginUserId() + "&goodsId=G1001"));
    }
}
