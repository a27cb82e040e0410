/*
 * Maps a bank name to drawable resource ids for its logo, watermark and background colour, by the
 * bank's position in one name table. Each public method first looks up all 21 candidate ids by
 * resource name through ResourceUtil. It then finds the name's index with indexOfBank and returns
 * the id at that index from a parallel array. A name that is not in the table gets a fallback id.
 * All three arrays must keep the same length and order as BANK_NAMES, so a new bank has to be
 * inserted at the same position in all four lists.
 */
package com.fentenix.ui.bank;

import android.content.Context;
import android.text.TextUtils;

import com.fentenix.interfaces.bean.PayConfigHelper;
import com.fentenix.ui.res.ResourceUtil;

/**
 * 银行资源配置
 */
public final class BankResources {
    /**
     * Entry 0 is read from PayConfigHelper once, when the class is initialised, so a later change
     * to that setting is not seen here. If it returns null, index 0 can never match, because
     * equals(null) is false.
     */
    private static final String BANK_NAMES[] = {PayConfigHelper.getInstance().getUnit(), "北京银行", "工商银行", "光大银行", "广发银行", "广州商业银行", "华夏银行", "汇丰银行",
            "建设银行", "交通银行", "民生银行", "农业银行", "浦发银行", "上海银行", "深发银行", "兴业银行", "招商银行", "中国人民银行",
            "中国银行", "中国邮政", "中信银行"};


    /**
     * 根据银行名称获取logo
     */
    public static int getBankLogo(Context context, String bankName) {
        // All 21 ids are resolved before the index is known, so every call makes 21 lookups, plus
        // one more when the name is unmatched.
        int fentenix_pay_logo = ResourceUtil.getDrawableId(context, "fentenix_pay_logo");
        int bj_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_bj_bank_logo"); //北京银行
        int gongshang_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_gs_bnak_logo");
        int guangda_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_gd_bank_logo");
        int gf_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_gf_bank_logo");
        int gzsy_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_gzsy_bank_logo");
        int hx_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_hx_bank_logo");
        int hf_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_hf_bank_logo");
        int js_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_js_bank_logo");
        int jt_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_jt_bank_logo");
        int ms_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_ms_bank_logo");
        int nongye_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_ny_bank_logo");
        int pf_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_pf_bank_logo");
        int sh_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_sh_bank_logo");
        int sf_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_sf_bank_logo");  //深发银行
        int xy_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_xy_bank_logo"); //兴业银行
        int zhaoshang_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_zs_bank_logo");
        int zgrenmin_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_zgrm_bank_logo");
        int zhongguo_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_zg_bank_logo");
        int zgyz_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_zgyz_bank_logo");
        int zx_bank_logo = ResourceUtil.getDrawableId(context, "fentenix_zx_bnak_logo");

        // For example, "工商银行" is at index 2, so the method returns logos[2], which is
        // gongshang_bank_logo.
        int index = indexOfBank(bankName);
        int logo;
        // index is -1 for a null, empty or unlisted name, and that case takes the default logo.
        if (index != -1) {
            // Position i must describe BANK_NAMES[i]; moving one entry would give every later bank
            // its neighbour's logo.
            int logos[] = new int[]{fentenix_pay_logo, bj_bank_logo, gongshang_bank_logo,
                    guangda_bank_logo, gf_bank_logo, gzsy_bank_logo, hx_bank_logo,
                    hf_bank_logo, js_bank_logo, jt_bank_logo, ms_bank_logo,
                    nongye_bank_logo, pf_bank_logo, sh_bank_logo, sf_bank_logo,
                    xy_bank_logo, zhaoshang_bank_logo, zgrenmin_bank_logo, zhongguo_bank_logo,
                    zgyz_bank_logo, zx_bank_logo};
            logo = logos[index];
        } else {
            logo = ResourceUtil.getDrawableId(context, "fentenix_default_bank_logo");
        }
        return logo;
    }

    /**
     * 根据名称获取银行的索引
     *
     * @return -1表示找不到
     */
    private static int indexOfBank(String bankName) {
        // Matching is an exact, case-sensitive equals and the first hit wins. "中国人民银行" returns 17
        // and "中国银行" returns 18, because neither name is treated as a prefix of the other.
        if (!TextUtils.isEmpty(bankName)) {
            for (int i = 0; i < BANK_NAMES.length; i++)
                if (bankName.equals(BANK_NAMES[i]))
                    return i;
        }
        // A null or empty name skips the loop entirely and reaches this return.
        return -1;
    }


    /**
     * Same lookup as getBankLogo, but returns a watermark drawable, with
     * fentenix_default_bank_watermark for unmatched names.
     */
    public static int getBankWatermark(Context context, String bankName) {
        // The first id pairs with entry 0, the configured unit, in the same way as
        // fentenix_pay_logo does in getBankLogo.
        int fentenix_pay_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_pay_watermark");

        int bj_bank_water_mark_id = ResourceUtil.getDrawableId(context, "fentenix_bj_bank_water_mark"); //北京银行
        int gongshang_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_gs_bank_watermark");
        int guangda_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_gd_bank_watermark");
        int gf_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_gf_bank_watermark");
        int gzsy_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_gzsy_bank_watermark");
        int hx_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_hx_bank_watermark");
        int hf_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_hf_bank_watermark");
        int js_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_js_bank_watermark");
        int jt_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_jt_bank_watermark");
        int ms_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_ms_bank_watermark");
        int nongye_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_ny_bank_watermark");
        int pf_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_pf_bank_watermark");
        int sh_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_sh_bank_watermark");
        int sf_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_sf_bank_watermark");  //深发银行
        int xy_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_xy_bank_watermark"); //兴业银行
        int zhaoshang_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_zs_bank_watermark");
        int zgrenmin_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_zgrm_bank_watermark");
        int zhongguo_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_zg_bank_watermark");
        int zgyz_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_zgyz_bank_watermark");
        int zx_bank_watermark_id = ResourceUtil.getDrawableId(context, "fentenix_zx_bank_watermark");

        // For example, "兴业银行" gives index 15, so the method returns xy_bank_watermark_id.
        int index = indexOfBank(bankName);
        int watermark_id;
        if (index != -1) {
            // Same order as BANK_NAMES and as the logos array in getBankLogo.
            int ids[] = new int[]{fentenix_pay_watermark_id, bj_bank_water_mark_id, gongshang_bank_watermark_id,
                    guangda_bank_watermark_id, gf_bank_watermark_id, gzsy_bank_watermark_id, hx_bank_watermark_id,
                    hf_bank_watermark_id, js_bank_watermark_id, jt_bank_watermark_id, ms_bank_watermark_id,
                    nongye_bank_watermark_id, pf_bank_watermark_id, sh_bank_watermark_id, sf_bank_watermark_id,
                    xy_bank_watermark_id, zhaoshang_bank_watermark_id, zgrenmin_bank_watermark_id, zhongguo_bank_watermark_id,
                    zgyz_bank_watermark_id, zx_bank_watermark_id};

            watermark_id = ids[index];
        } else {
            watermark_id = ResourceUtil.getDrawableId(context, "fentenix_default_bank_watermark");
        }
        return watermark_id;
    }

    /**
     * Returns a background colour drawable for the bank. Many banks share one colour, so the array
     * repeats ids; for example index 1 and index 2 both give fentenix_red_bg.
     */
    public static int getBankBackground(Context context, String bankName) {
        // Entry 0, the configured unit, uses fentenix_orange_bg.
        int fentenix_orange_bg = ResourceUtil.getDrawableId(context, "fentenix_orange_bg");
        // Each bank keeps its own variable, even when the colour repeats, so the array below stays
        // index-aligned with BANK_NAMES; only five colour resources are used across the 21
        // entries.
        int bj_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int gongshang_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int guangda_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_purple_bg");
        int gf_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int gzsy_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int hx_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int hf_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int js_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int jt_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int ms_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int nongye_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_green_bg");
        int pf_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int sh_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        int sf_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");  //深发银行
        int xy_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg"); //兴业银行
        int zhaoshang_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int zgrenmin_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int zhongguo_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");
        int zgyz_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_green_bg");
        int zx_bank_bg = ResourceUtil.getDrawableId(context, "fentenix_red_bg");

        // For example, "农业银行" gives index 11, so the method returns nongye_bank_bg, which is
        // fentenix_green_bg.
        int index = indexOfBank(bankName);
        int bg;
        if (index != -1) {
            // Reordering this array without reordering BANK_NAMES would silently give banks the
            // wrong colour, because nothing checks that the two line up.
            int ids[] = new int[]{fentenix_orange_bg, bj_bank_bg,
                    gongshang_bank_bg, guangda_bank_bg, gf_bank_bg, gzsy_bank_bg,
                    hx_bank_bg, hf_bank_bg, js_bank_bg, jt_bank_bg,
                    ms_bank_bg, nongye_bank_bg, pf_bank_bg, sh_bank_bg,
                    sf_bank_bg, xy_bank_bg, zhaoshang_bank_bg, zgrenmin_bank_bg,
                    zhongguo_bank_bg, zgyz_bank_bg, zx_bank_bg};
            bg = ids[index];
        } else {
            // Unmatched names fall back to fentenix_blue_bg rather than a separate default
            // resource, so they look the same as the blue banks.
            bg = ResourceUtil.getDrawableId(context, "fentenix_blue_bg");
        }
        return bg;
    }
}
