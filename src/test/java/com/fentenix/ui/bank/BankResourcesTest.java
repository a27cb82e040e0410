/*
 * Checks that BankResources maps a bank name to drawable ids for its logo, watermark and
 * background. A listed bank gets its own drawables. The unit name from PayConfigHelper gets the
 * pay logo. An unknown, empty or null name gets the defaults. Some ids are also resolved through
 * the Context to show that they name real drawables.
 */
package com.fentenix.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.fentenix.interfaces.bean.PayConfigHelper;
import com.ixtezo.wll.egame.mzw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listedBankGetsItsOwnDrawables() {
        assertEquals(R.drawable.fentenix_zs_bank_logo, BankResources.getBankLogo(context, "招商银行"));
        assertEquals(R.drawable.fentenix_zs_bank_watermark, BankResources.getBankWatermark(context, "招商银行"));
        assertEquals(R.drawable.fentenix_green_bg, BankResources.getBankBackground(context, "农业银行"));
        // The unit name returned by the PayConfigHelper singleton is expected to map to the pay
        // logo rather than to a bank's logo.
        assertEquals(R.drawable.fentenix_pay_logo,
                BankResources.getBankLogo(context, PayConfigHelper.getInstance().getUnit()));
        // Only checks that the logo id for 中信银行 resolves to a drawable, not which drawable it is.
        assertNotNull(context.getDrawable(BankResources.getBankLogo(context, "中信银行")));
    }

    @Test
    public void unknownOrEmptyNameGetsTheDefaults() {
        for (String name : new String[] {"火星银行", ""}) {
            assertEquals(R.drawable.fentenix_default_bank_logo, BankResources.getBankLogo(context, name));
            assertEquals(R.drawable.fentenix_default_bank_watermark, BankResources.getBankWatermark(context, name));
            assertEquals(R.drawable.fentenix_blue_bg, BankResources.getBankBackground(context, name));
        }
        // null is tried outside the loop, and only weaker checks are made: the watermark id
        // resolves and the background id is not 0, without comparing either one to the defaults.
        assertNotNull(context.getDrawable(BankResources.getBankWatermark(context, null)));
        assertNotEquals(0, BankResources.getBankBackground(context, null));
    }
}
