package com.raldania.hymerapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.raldania.hymerapp.bean.CityAddressBean;
import com.raldania.hymerapp.bean.MerTypeBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class Tools {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Random RANDOM = new Random();

    /**
     * Chart and legend colours as "r,g,b", picked by index.
     */
    private static final String[] COLORS = {
            "72,122,255", "253,138,50", "76,175,80", "244,67,54", "156,39,176",
            "0,188,212", "255,193,7", "121,85,72", "96,125,139", "233,30,99"
    };

    /**
     * MCODE of the pay gateway by pay-code issuer. 888902 is the telecom wallet, the code the
     * screens also use when the merchant's telePayFlag is "2".
     */
    private static final String MCODE_ALIPAY = "888901";
    private static final String MCODE_TELECOM = "888902";
    private static final String MCODE_WECHAT = "888903";
    private static final String MCODE_UNIONPAY = "888904";

    /**
     * Cents to yuan with two decimals: "1999" gives "19.99". Null or empty gives "0.00"; text that
     * is not a number is returned unchanged.
     */
    public static String formatFenToYuan(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    /**
     * Yuan to whole cents: "19.99" gives "1999". Text that is not a number gives "0".
     */
    public static String changeY2F(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * A yuan amount with two decimals: "9.9" gives "9.90". Text that is not a number is returned
     * unchanged.
     */
    public static String getMoneyType(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return money;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return the date as "yyyy-MM-dd HH:mm:ss"
     */
    public static String dateToStrLong(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @param millis epoch milliseconds as text (the callers pass the first 13 characters)
     * @return the time as "yyyy-MM-dd HH:mm:ss", or the text unchanged when it is not a number
     */
    public static String dateToStrLong(String millis) {
        try {
            return dateToStrLong(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException | NullPointerException e) {
            return millis;
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return the current time as "yyyy-MM-dd HH:mm"
     */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * @return the first key mapped to {@code value}, or null
     */
    public static String getKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.equals(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Parses a cached dictionary (a JSON array of {id, name, childList}). Null or unreadable text
     * gives an empty list.
     */
    public static List<MerTypeBean> getData(Context context, String json) {
        return parseList(json, new TypeToken<List<MerTypeBean>>() {
        });
    }

    /**
     * Parses the region dictionary that MainActivity caches under SP "area" (a JSON array of
     * {id, name, childDictList}). An empty list until it has been fetched.
     */
    public static List<CityAddressBean> getCityData(Context context) {
        return parseList(SPUtils.getInstance().getString("area"), new TypeToken<List<CityAddressBean>>() {
        });
    }

    private static <T> List<T> parseList(String json, TypeToken<List<T>> type) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, type.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    /**
     * @return an id of this device (Settings.Secure.ANDROID_ID), or "" when there is none
     */
    public static String getImel(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return a colour "r,g,b" for the index; the palette repeats
     */
    public static String getColor(int index) {
        return COLORS[Math.abs(index) % COLORS.length];
    }

    /**
     * Tells the issuer of a scanned pay code by its prefix and returns the gateway's MCODE for it.
     */
    public static String verifyScanCode(String code) {
        String c = code == null ? "" : code.trim();
        if (c.matches("^(1[0-5])\\d{16}$")) {
            return MCODE_WECHAT;
        }
        if (c.matches("^(2[5-9]|30)\\d{14,22}$")) {
            return MCODE_ALIPAY;
        }
        if (c.matches("^62\\d{17}$")) {
            return MCODE_UNIONPAY;
        }
        return MCODE_TELECOM;
    }

    /**
     * @return an order id: "yyyyMMddHHmmss" plus six random digits (20 characters)
     */
    public static String getRandom() {
        return format(new Date(), "yyyyMMddHHmmss") + String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
    }

    /**
     * @return the MD5 of the text's bytes in {@code charset}, as lower-case hex
     */
    public static String md5(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Masks the middle of a phone number: "13812345678" gives "138****5678". Shorter text is
     * returned unchanged.
     */
    public static String operatePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * @return true for an 11-digit mainland mobile number
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * @return a file name prefix such as "IMG_20240101_120000_"
     */
    public static String generateFileName() {
        return "IMG_" + format(new Date(), "yyyyMMdd_HHmmss") + "_";
    }
}
