/*
 * Static helpers used across screens: regex checks on digit and ideograph input, number rounding
 * and formatting, sex and age read from ID card numbers, relative message times and countdown
 * text, name and label shortening, image paths, flat JSON parsing, key sorting of string maps,
 * paired doctor IDs, and keyboard, clipboard and network checks. Many methods return a fallback on
 * empty input (null, 0, an empty string or an unknown label) instead of throwing. Mutable shared
 * state is limited to three static fields: one timestamp limits upgrade checks to one request per
 * 30 minutes, and a click counter plus timestamp drive the debug tap gesture. getJsonLinkedMap and
 * getSysParamList both order their entries through getSortMapByKey.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_String;
import com.wellebex.core.util.Handler_System;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.doctor.DocDefaultParamRes;
import com.wellebex.netbus.a1.response.menu.UpgradeMsgRes;
import com.wellebex.netbus.v1.request.UserRequestManager;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class BridgeUtil {
    /**
     * Template whose two %d slots take the minimum and maximum digit count, e.g. (6, 12) yields
     * [0-9]{6,12}.
     */
    public static final String PATTERN_NUMBER = "[0-9]{%d,%d}";
    /**
     * Same template idea over the CJK unified ideograph range U+4E00 to U+9FA5.
     */
    public static final String USER_NAME_CHINA = "[\u4e00-\u9fa5]{%d,%d}";

    /**
     * Uses matches(), so the whole string must be digits within the length range: with (4, 6),
     * "1234" passes while "12a4" and "123" fail. Input that Handler_String.isEmpty reports as
     * empty returns false without compiling the pattern.
     */
    public static boolean vaildNumber(String number, int startLimit, int endLimit) {
        boolean valid = false;
        String pwdFormat = String.format(PATTERN_NUMBER, startLimit, endLimit);
        if (!Handler_String.isEmpty(number)) {
            Pattern pattern = Pattern.compile(pwdFormat);
            valid = pattern.matcher(number).matches();
        }
        return valid;
    }

    /**
     * Whole-string match, so with (2, 4) two to four ideographs pass and any Latin letter, digit
     * or space makes it fail; empty input returns false.
     */
    public static boolean vaildNameChina(String name, int min, int max) {
        boolean valid = false;
        String pwdFormat = String.format(USER_NAME_CHINA, min, max);
        if (!Handler_String.isEmpty(name)) {
            Pattern pattern = Pattern.compile(pwdFormat);
            valid = pattern.matcher(name).matches();
        }
        return valid;
    }

    /**
     * Fixes the fraction to exactly keepNum digits in the default locale, then strips grouping
     * commas, e.g. (2, 1234.5) formats to "1,234.50" and returns "1234.50". "0.00" is returned
     * only if formatting throws.
     */
    public static String getNumberFormat(int keepNum, double inputValue) {
        String result = "0.00";
        try {
            NumberFormat nbf = NumberFormat.getNumberInstance();
            nbf.setMaximumFractionDigits(keepNum);
            nbf.setMinimumFractionDigits(keepNum);
            result = nbf.format(inputValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.replace(",", "");
    }

    /**
     * new BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so (2, 2.675)
     * gives 2.67 because the stored value is slightly below 2.675.
     */
    public static double getBigDecimal(int keepNum, double inputValue) {
        BigDecimal bigDecimal = new BigDecimal(inputValue);
        bigDecimal = bigDecimal.setScale(keepNum, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * Reads the sex digit by parity: the second-to-last character of an 18-character number or the
     * last character of a 15-character one; even gives "女", odd gives "男". Any other length, or a
     * non-digit in that position, keeps "未知", e.g. an 18-character number ending in "3X" uses '3'
     * and returns "男".
     */
    public static String getSexByIdCardNo(String idCardNo) {
        String sexType = "未知";
        if (!Handler_String.isEmpty(idCardNo)) {
            if (idCardNo.length() == 18) { //18位身份证
                char ch = idCardNo.charAt(idCardNo.length() - 2);
                if (Character.isDigit(ch)) { //将char转换为数字
                    if (Integer.valueOf(String.valueOf(ch)) % 2 == 0) {
                        sexType = "女";
                    } else {
                        sexType = "男";
                    }
                }

            } else if (idCardNo.length() == 15) { //15位身份证

                char ch = idCardNo.charAt(idCardNo.length() - 1);
                if (Character.isDigit(ch)) { //将char转换为数字
                    if (Integer.valueOf(String.valueOf(ch)) % 2 == 0) {
                        sexType = "女";
                    } else {
                        sexType = "男";
                    }
                }
            }
        }
        return sexType;
    }

    /**
     * Maps 0 to "女" and 1 to "男"; null or any other value gives "未知". getSexInteger performs the
     * reverse mapping.
     */
    public static String getSex(Integer sex) {
        String sexName = "未知";
        if (sex != null) {
            if (sex == 0) {
                sexName = "女";
            } else if (sex == 1) {
                sexName = "男";
            }
        }
        return sexName;
    }

    /**
     * Only the two exact strings map to 1 or 0; anything else, including "未知" and null, returns
     * null.
     */
    public static Integer getSexInteger(String sexStr) {
        Integer sex = null;
        if ("男".equals(sexStr)) {
            sex = 1;
        } else if ("女".equals(sexStr)) {
            sex = 0;
        }
        return sex;
    }


    /**
     * 根据身份证获取年龄
     *
     * @param idCardNo 身份证
     * @return 年龄
     */
    public static int getAgeByIdCardNo(String idCardNo) {
        int age = 0;
        // Returns 0 when Handler_Verify.vaildCardId rejects the number; the age is a plain year
        // difference that ignores month and day.
        if (Handler_Verify.vaildCardId(idCardNo)) {
            int len = idCardNo.length();
            if (len == 18) { //18位身份证
                // Characters 6 to 9 hold the four-digit birth year, so a number with "1990" there
                // gives the current year minus 1990.
                String dates = idCardNo.substring(6, 10);

                SimpleDateFormat df = new SimpleDateFormat("yyyy");
                String year = df.format(new Date());
                age = Integer.parseInt(year) - Integer.parseInt(dates);

            } else if (len == 15) { //15位身份证，出生年份只有后两位
                // The 15-character form has a two-digit year at characters 6 and 7, which is read
                // as 19xx, e.g. "85" becomes 1985.
                String dates = idCardNo.substring(6, 8);
                SimpleDateFormat df = new SimpleDateFormat("yyyy");
                String year = df.format(new Date());
                age = Integer.parseInt(year) - (1900 + Integer.parseInt(dates));
            }
        }
        return age;

    }

    /**
     * Expects a bare year string; Integer.parseInt throws NumberFormatException on anything else,
     * such as a full date. The added 1 means a person born in the current year gets 1.
     */
    public static int getAgeByBirthday(String birthday) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String year = df.format(new Date());
        return Integer.parseInt(year) - Integer.parseInt(birthday) + 1;
    }

    /**
     * Negative input returns an empty string. Otherwise picks one of four forms: today shows
     * hour:minute, yesterday shows the yesterday label plus hour:minute, older dates in the
     * current year show month-day with the 月 and 日 characters rewritten, and everything else shows
     * the full date. Any exception is logged and the text built so far is returned.
     */
    public static String formateTime(Context mContext, long msgDate) {
        String result = "";
        if (msgDate < 0) {
            return result;
        }

        StringBuffer dateSb = new StringBuffer();
        try {
            Handler_Time msgTime = Handler_Time.getInstance(msgDate);
            // Built from today's date label rather than the current instant, so today, yesterday
            // and the day before yesterday are all compared by calendar day.
            Handler_Time toDayTime = Handler_Time.getInstance(Handler_Time.getInstance().getYYYYMMDDLabel());
            Handler_Time yesterDayTime = toDayTime.getTimeHandlerPrevious();
            Handler_Time beforeYesterTime = toDayTime.getTimeHandlerPreDays(2);
            if (msgTime.getYYYYMMDD().equals(toDayTime.getYYYYMMDD())) {
                dateSb.append(msgTime.getHourStr()).append(mContext.getResources().getString(R.string.wellebex_common_en_colon_hint)).append(msgTime.getMinuteStr());
            } else if (msgTime.getYYYYMMDD().equals(yesterDayTime.getYYYYMMDD())) {
                dateSb.append(mContext.getResources().getString(R.string.wellebex_message_yesterday_hint)).append(" ").append(msgTime.getHourStr()).append(mContext.getResources().getString(R.string.wellebex_common_en_colon_hint)).append(msgTime.getMinuteStr());
            } else if (msgDate < beforeYesterTime.getTimeInMillis() + 24 * 3600 * 1000 - 1000 && msgTime.getYearStr().equals(toDayTime.getYearStr())) {
                dateSb.append(msgTime.getMMDDLabel().replace("月", "-").replace("日", ""));
            } else {
                dateSb.append(msgTime.getYYYYMMDD());
            }
        } catch (Exception e) {
            Ioc.getIoc().getLogger().e(e);
        }
        return dateSb.toString();
    }


    /**
     * Ranges are tested from the largest unit down, and each numeric branch passes its counts into
     * a formatted string resource.
     */
    public static String getLeftTime(long time) {
        String leftTime = null;
        if (time >= 24 * 60 * 60 * 1000) {
            // Partial hours and minutes are rounded up with Math.ceil. For example, 90,000,000 ms
            // gives 1 day and 1 hour, and 5,400,000 ms gives 2 hours. A time of zero or less
            // returns null.
            leftTime = Ioc.getIoc().getApplication().getString(R.string.wellebex_common_left_time_day_hint, time / (24 * 3600 * 1000), (int) Math.ceil(time % (24 * 3600 * 1000) / (3600.0 * 1000)));
        } else if (time >= 60 * 60 * 1000 && time < 24 * 60 * 60 * 1000) {
            // Rounds up to whole hours, so 3,600,001 ms shows 2 hours.
            leftTime = Ioc.getIoc().getApplication().getString(R.string.wellebex_common_left_time_hour_hint, (int) Math.ceil(time / (3600.0 * 1000)));
        } else if (60 * 1000 <= time && time < 60 * 60 * 1000) {
            // Rounds up to whole minutes, e.g. 61,000 ms shows 2 minutes; under one minute but
            // positive uses a fixed string with no number.
            leftTime = Ioc.getIoc().getApplication().getString(R.string.wellebex_common_left_time_minute_hint, (int) Math.ceil(time / (60.0 * 1000)));
        } else if (0 < time && time < 60 * 1000) {
            leftTime = Ioc.getIoc().getApplication().getString(R.string.wellebex_common_left_time_less_minute_hint);
        }
        return leftTime;
    }


    /**
     * 判断程序是否在后台
     *
     * @param context 上下文
     * @return 是否在后台
     */
    public static boolean isBackground(Context context) {
        // Finds the running process whose name equals this package and treats any importance other
        // than FOREGROUND or VISIBLE as background. If no process matches, the result stays false.
        boolean background = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        Ioc.getIoc().getLogger().i("程序处于后台");
                        background = true;
                    }
                    break;
                }
            }
        }
        return background;
    }

    /**
     * The click counter and timestamp are static, so taps on every view wired through
     * openDebugActivity add to one shared sequence.
     */
    private static int curClickTimes = 0;
    private static long lastClickTime = 0;
    /**
     * Starts at 0, so the first upgrade check after process start always passes the 30-minute
     * gate.
     */
    private static long curUpdateTime = 0;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms between upgrade requests.
     */
    private static final long updateSpaceTimeMillis = 30 * 60 * 1000;

    public static void getUpgradeMsgHttp(final Context context) {
        String curUpVersion = Handler_System.getAppVersionNumber();
        if (System.currentTimeMillis() - curUpdateTime >= updateSpaceTimeMillis) {
            // The timestamp is stored before the request is sent, so a failed request still blocks
            // the next attempt for the full interval.
            curUpdateTime = System.currentTimeMillis();
            SystemRequestManager.getUpgardeInfoRes(context, curUpVersion, true, new IHttpRequestListener<UpgradeMsgRes>() {

                @Override
                public void onSuccess(UpgradeMsgRes data, List<UpgradeMsgRes> currentDataList, String message) {
                    if (data != null) {
                        // Any status other than STATUS_NORMAL opens the upgrade screen; status "2"
                        // sets the upgrade flag to false, and every other non-normal status sets
                        // it to true.
                        if (!UpgradeMsgRes.STATUS_NORMAL.equals(data.getStatus())) {
                            data.setUpgrade(!"2".equals(data.getStatus()));
                            openUpgradeActivity(context, data);
                        }
                    }
                }

                @Override
                public void onFail(String errorCode, String error) {

                }
            });
        }
    }

    /**
     * The action is the package name followed by a string resource, and setPackage limits
     * resolution to this app. REORDER_TO_FRONT brings an existing instance forward instead of
     * stacking another. Any exception from startActivity, such as no matching activity, is only
     * logged.
     */
    private static void openUpgradeActivity(Context context, UpgradeMsgRes data) {
        try {
            String verifyActivityAction = context.getPackageName()
                    + context.getString(R.string.wellebex_app_upgrade_action);
            Intent intent = new Intent(verifyActivityAction);
            intent.setPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("upgradeParcel", data);
            context.startActivity(intent);
        } catch (Exception ex) {
            Ioc.getIoc().getLogger().e(ex.getMessage());
        }
    }


    /**
     * Empty input gives null and a single character is returned as is. A string made only of ASCII
     * letters gives its first letter. Anything else gives its last two characters split by a
     * newline, e.g. "Ann1" becomes "n\n1" because the digit fails the letters-only regex.
     */
    public static String getLogoName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.length() == 1) {
            return name;
        } else if (name.matches("^[a-zA-Z]*")) {
            return name.substring(0, 1);
        } else {

            StringBuffer nameBuffer = new StringBuffer();
            nameBuffer.append(name.substring(name.length() - 2, name.length() - 1))
                    .append("\n")
                    .append(name.substring(name.length() - 1));
            return nameBuffer.toString();
        }
    }

    /**
     * Compares the trimmed length but cuts the untrimmed string, e.g. maxLen 6 on "abcdefgh" gives
     * "abcdef..."; strings within the limit are returned unchanged.
     */
    public static String getLimitName(String name, int maxLen) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.trim().length() > maxLen) {
            return name.substring(0, maxLen) + "...";
        } else {
            return name;
        }
    }


    /**
     * Joins name, sex and age with two spaces, cutting the name to six characters. A missing sex
     * or age shows the unknown label only when the other is present; when both are missing, a
     * single unknown label follows the name. For example ("abc", 1, "30") gives "abc  男  30". The
     * final trim removes the trailing spacer left by a name on its own.
     */
    public static String getNameSexAgeString(Context mContext, String name, Integer sex, String ageStr) {
        StringBuffer nameSb = new StringBuffer();
        if (!TextUtils.isEmpty(name)) {
            nameSb.append(getLimitName(name, 6)).append("  ");
        }
        if (!TextUtils.isEmpty(ageStr) || sex != null) {
            String sexStr = null;
            if (sex != null) {
                sexStr = getSex(sex);
                nameSb.append(sexStr).append("  ");
            } else {
                nameSb.append(mContext.getResources().getString(R.string.wellebex_message_content_unknow)).append("  ");
            }
            if (!TextUtils.isEmpty(ageStr)) {
                nameSb.append(ageStr);
            } else {
                nameSb.append(mContext.getResources().getString(R.string.wellebex_message_content_unknow));
            }
        } else {
            nameSb.append(mContext.getResources().getString(R.string.wellebex_message_content_unknow));
        }
        return nameSb.toString().trim();
    }

    /**
     * 获取图片保存文件位置
     *
     * @param context 上下文
     */
    public static String getImagePath(Context context) {
        // With external storage mounted the path is <external>/Android/data/<package>/cacheImage/;
        // otherwise it is the fixed internal data path. It always ends in a slash, and the
        // directory is not created here.
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//有无SD卡
            File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
            File dataDir = new File(androidDir, "data");
            File appCacheDir = new File(dataDir, context.getPackageName());
            appCacheDir = new File(appCacheDir, "cacheImage");
            path = appCacheDir.getAbsolutePath() + "/";
        } else {
            path = new StringBuffer("/data/data/").append(context.getPackageName()).append("/cacheImage/").toString();
        }
        return path;
    }

    /**
     * The name is unique only to the millisecond; two calls in the same millisecond return the
     * same name.
     */
    public static String getImageName() {
        return "image_" + System.currentTimeMillis() + ".png";
    }

    /**
     * 获取图片文件的路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        // A null uri gives null, and a uri with no scheme or a file scheme gives its path. A
        // content uri is looked up through the MediaStore DATA column and the cursor is closed
        // after reading. Any other scheme returns null.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 将简单的json字符串解析为按key排序的map
     */
    public static LinkedHashMap<String, String> getJsonLinkedMap(String json) {
        // Handles only flat objects: braces and quotes are removed, then the text is split on
        // commas and colons, and items that do not split into exactly two parts are dropped. A
        // value containing a colon, such as "12:30", is therefore lost, and spaces around keys and
        // values are kept. For example {"b":"2","a":"1"} yields a=1 then b=2.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (json != null) {
            String jsonStr = json.replace("{", "").replace("}", "").replaceAll("\"", "");
            String[] jsonArray = jsonStr.split(",");
            for (String item : jsonArray) {
                String[] itemArray = item.split(":");
                if (itemArray != null && itemArray.length == 2) {
                    map.put(itemArray[0], itemArray[1]);
                }
            }
            // getSortMapByKey returns null only for an empty map, which is why the null check
            // follows. Refilling the same LinkedHashMap keeps the return type while adopting the
            // ascending key order.
            Map<String, String> sortedMap = BridgeUtil.getSortMapByKey(map);
            //排序完之后，需要把key-value对重新放入到map中
            map.clear();
            if (sortedMap != null) {
                for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        return map;
    }

    /**
     * Replaces the view's click listener and counts taps only in debug builds. The 2-second window
     * is measured from the first tap of a sequence, not between taps. Taps 1 to 4 show how many
     * taps remain (4, 3, 2, 1); tap 5 inside the window either shows the unsupported toast or
     * resets both counters when the screen enables the debug activity. Taps beyond five in the
     * same window do nothing.
     */
    public static void openDebugActivity(final WellebexBaseActivity context, View view) {
        if (context != null && view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Handler_System.isDebug()) {
                        if (System.currentTimeMillis() - lastClickTime >= 2 * 1000) {
                            curClickTimes = 0;
                            lastClickTime = System.currentTimeMillis();
                        }

                        curClickTimes++;
                        // With GOAL_COUNT 5, countNum runs 4, 3, 2, 1 and then 0; the range check
                        // keeps the countdown toast off the fifth tap and any later ones.
                        int countNum = GOAL_COUNT - curClickTimes;
                        if (countNum > 0 && countNum < GOAL_COUNT) {
                            ToastUtil.showCustomToast(context, "你正在设置开发者模式（如果需要进入设置界面，再点击" + countNum + "下）", 1);
                        } else if ((lastClickTime != 0) && (curClickTimes == GOAL_COUNT) && (System.currentTimeMillis() - lastClickTime < 2 * 1000)) {

                            if (!context.isEnableDebugActivity()) {
                                ToastUtil.showCustomToast(context, "抱歉，当前界面不支持健康大数据测试!");
                            } else {
                                lastClickTime = 0;
                                curClickTimes = 0;
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 判断EditText内容是否可以垂直滚动
     *
     * @param editText EditText
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content exactly fills the visible area, so no scrolling
        // is possible.
        if (scrollDifference == 0) {
            return false;
        }
        // True when the view is already scrolled down or has not reached the bottom, e.g. content
        // 500 px high in a 300 px area gives a difference of 200, and scrollY 0 returns true
        // because 0 < 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboard(Context context) {
        // Acts only on an Activity with a focused view, since the window token comes from that
        // view; otherwise it does nothing.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && (activity.getCurrentFocus() != null)) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示虚拟键盘
     */
    public static void showKeyboard(Context context) {
        // Takes the window token from the focused view. toggleSoftInput then flips the keyboard's
        // current state, so a keyboard that is already showing gets hidden.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing for empty content or a null context; it writes the trimmed text through the
     * older text ClipboardManager and then shows a confirmation toast.
     */
    public static void copyContent(String content, Context context) {
        if (!TextUtils.isEmpty(content) && context != null) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
            ToastUtil.showCustomToast(context, "复制链接成功");
        }
    }

    /**
     * The number of taps that must fall inside the 2-second window started by the first tap.
     */
    private static final int GOAL_COUNT = 5;

    /**
     * 医生端默认咨询价格
     */
    public static String getDefaultPrice(String consType) {
        // Returns the price of the first entry whose type matches ignoring case. It returns null
        // when the cached list is empty, consType is empty or nothing matches.
        List<DocDefaultParamRes> defaultParamList = WellebexDoctorManager.getInstance().getDefaultParamList();
        if (!Handler_Verify.isListTNull(defaultParamList) && !TextUtils.isEmpty(consType)) {
            for (DocDefaultParamRes defaultParamRes : defaultParamList) {
                if (consType.equalsIgnoreCase(defaultParamRes.getConsType())) {
                    return defaultParamRes.getDefaultConsPrice();
                }
            }
        }
        return null;
    }

    /**
     * 根据当前医生类型判断是否显示更多功能
     */
    public static boolean getDocType() {
        boolean show = false;
        // Types 0 and 2 return true; 1, 3 and any other value return false.
        int docType = WellebexDoctorManager.getInstance().getDocType();
        switch (docType) {
            case 0:
            case 2:
                show = true;
                break;
            case 1:
            case 3:
                show = false;
                break;
        }
        return show;
    }


    /**
     * 获取转诊期望的会话类型
     */
    public static String getExpectChatTypeName(Integer expectChatType) {
        // Maps 1, 2 and 3 to the three chat type labels; null or any other value gives null.
        String result = null;
        if (expectChatType != null) {
            switch (expectChatType) {
                case 1:
                    result = "图文";
                    break;
                case 2:
                    result = "电话";
                    break;
                case 3:
                    result = "视频";
                    break;
            }
        }
        return result;
    }

    /**
     * 获取评论的评论标签
     */
    public static List<String> getCommentLabels(String cmtLabels) {
        // split treats the divider as a regex, and this character has no special meaning there.
        // Trailing empty parts are dropped while inner ones are kept: "a、b、" gives [a, b] and
        // "a、、b" gives [a, "", b]. The returned list is fixed-size, so add or remove throws
        // UnsupportedOperationException.
        List<String> list = null;
        String divider = "、";
        if (TextUtils.isEmpty(cmtLabels)) {
            return null;
        } else {
            String[] cmtLabelArray = cmtLabels.split(divider);
            list = Arrays.asList(cmtLabelArray);
        }
        return list;
    }

    /**
     * 获取评论的评论标签
     */
    public static LinkedHashMap<String, Boolean> getCommentLabels(List<String> cmtLabelsList) {
        // Every label starts unselected (false) and keeps its input order; duplicate labels
        // collapse into one entry.
        LinkedHashMap<String, Boolean> tagList = null;
        if (Handler_Verify.isListTNull(cmtLabelsList)) {
            return null;
        } else {
            tagList = new LinkedHashMap<>();
            for (String cmtLabel : cmtLabelsList) {
                tagList.put(cmtLabel, false);
            }
        }
        return tagList;
    }

    /**
     * 获取应用标识
     */
    public static String getProCode(Context context) {
        // Returns null if the resource lookup throws.
        String proCode = null;
        try {
            proCode = context.getString(R.string.wellebex_app_prdcode);
        } catch (Exception e) {

        }
        return proCode;
    }

    /**
     * 拼接连接D2D 的引用标识
     *
     * @param docId1
     * @param docId2 return d2d:docId1:docId2 if docId1 >= docId2
     *               d2d:docId2:docId1 if docId1 < docId2
     */
    public static String getD2DReferenceId(Context context, Long docId1, Long docId2) {
        // The larger id always goes first, so both argument orders give the same key, e.g. (5, 12)
        // and (12, 5) both give pre:12:5. Either id being null returns null.
        String colon = context.getResources().getString(R.string.wellebex_common_en_colon_hint);
        String pre = context.getResources().getString(R.string.wellebex_d2d_id_pre);
        StringBuffer d2d = new StringBuffer(pre).append(colon);
        String D2DReferenceId = null;
        if (docId1 != null && docId2 != null) {
            if (docId1 >= docId2) {
                D2DReferenceId = d2d.append(docId1).append(colon).append(docId2).toString();
            } else {
                D2DReferenceId = d2d.append(docId2).append(colon).append(docId1).toString();
            }
        }
        return D2DReferenceId;
    }

    /**
     * 拆分出关联的医生id
     */
    public static String[] splitD2DReferralId(Context context, String referralId) {
        // Blank input returns null. The string is split on the colon resource, used as a regex.
        // Exactly three parts fill both slots with parts 1 and 2; any other count returns an array
        // of two nulls rather than null.
        if (Handler_String.isBlank(referralId)) {
            return null;
        }
        String[] docIds = new String[2];

        String[] results = referralId.split(context.getResources().getString(R.string.wellebex_common_en_colon_hint));
        if (results != null && results.length == 3) {
            docIds[0] = results[1];
            docIds[1] = results[2];
        }
        return docIds;
    }


    /**
     * Delegates with orderby 1, which sorts keys in ascending order.
     */
    public static List<SysParamEntity> getSysParamList(Map<String, String> map) {
        return getSysParamList(map, 1);
    }

    /**
     * map转为SysParamEntity，默认按key升序
     */
    public static List<SysParamEntity> getSysParamList(Map<String, String> map, int orderby) {
        // Null or empty input returns null. Each entry becomes an item with the key as code and
        // the value as text, in sorted key order.
        List<SysParamEntity> sysParamList = null;
        if (map == null || map.isEmpty()) {
            return null;
        }
        sysParamList = new ArrayList<>();
        Map<String, String> sortMap = getSortMapByKey(map, orderby);
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            SysParamEntity item = new SysParamEntity();
            item.setEnumCode(entry.getKey());
            item.setEnumText(entry.getValue());
            sysParamList.add(item);
        }
        return sysParamList;
    }

    /**
     * 按key升序/降序
     */
    public static Map<String, String> getSortMapByKey(Map<String, String> oriMap) {
        return getSortMapByKey(oriMap, 1);
    }

    /**
     * 按key升序/降序
     *
     * @param oriMap
     * @param orderby 正数为升序，否则为降序
     */
    public static Map<String, String> getSortMapByKey(Map<String, String> oriMap, final int orderby) {
        // Any positive orderby sorts keys in ascending natural string order, while zero or a
        // negative value sorts them descending. The result is a new TreeMap and the argument is
        // left unchanged. Null or empty input returns null.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortedMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return (orderby > 0) ? key1.compareTo(key2) : key2.compareTo(key1);
            }
        });
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    /**
     * 根据咨询类型生成角色role
     *
     * @param consType {@link UserEnums.ConsType }
     */
    public static List<String> getRoleByConsType(String consType) {
        // The enum code is the receiver of equals, so a null consType is allowed and, like any
        // unmatched type, returns an empty list. Text and PERSONALIZED_SERVICE map to the same
        // notify identity, and COOPERATION is the only type that adds two roles.
        List<String> roleList = new ArrayList<>();
        if (UserEnums.ConsType.Text.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity());
        } else if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity());
        } else if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity());
        } else if (UserEnums.ConsType.Olt.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity());
        } else if (UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity());
        } else if (UserEnums.ConsType.COOPERATION.getCodeName().equals(consType)) {
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity());
            roleList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity());
        }
        return roleList;
    }

    /**
     * 根据资源名称获取资源ID
     */
    public static int getResIdByName(String name, String type) {
        // Looks the name up in this app's package; a missing resource gives 0, and so does any
        // exception.
        int resId = 0;
        try {
            resId = Ioc.getIoc().getApplication().getResources().getIdentifier(name, type,
                    Ioc.getIoc().getApplication().getPackageName());
        } catch (Exception e) {
        }
        return resId;
    }

    /**
     * 类名加上应用版本号，对className进行版本区分
     */
    public static String getClassNameWithVersion(Context context) {
        // A null context gives an empty string; otherwise the fully qualified class name is
        // followed directly by the app version with no separator.
        return context == null ? "" : context.getClass().getName() + Handler_System.getAppVersionNumber();
    }

    /**
     * 计算时长（秒）:HH:mm:ss
     */
    public static String calculationDurTime(long duration) {
        // duration is in seconds, and each part is padded to two digits. For example 3725 gives
        // 01:02:05, while 125 drops the hour and gives 02:05.
        long hour = duration / 60 / 60;
        long min = (duration - hour * 60 * 60) / 60;
        long sec = duration - hour * 60 * 60 - min * 60;
        String hourStr = hour > 9L ? String.valueOf(hour) : ("0" + hour);
        String minStr = min > 9L ? String.valueOf(min) : ("0" + min);
        String secStr = sec > 9L ? String.valueOf(sec) : ("0" + sec);
        return (hour == 0) ? minStr + ":" + secStr : (hourStr + ":" + minStr + ":" + secStr);
    }

    /**
     * 检查网络是否连接
     */
    public static boolean isConnNet(Context context) {
        // Connected means an active network exists and reports itself available; no active network
        // gives false.
        boolean isConnFlag = false;
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conManager.getActiveNetworkInfo();
        if (network != null) {
            isConnFlag = conManager.getActiveNetworkInfo().isAvailable();
        }
        return isConnFlag;
    }


    /**
     * Local logout via logoutProcess(false) runs only after a successful server call; a failure
     * does nothing, so the local session stays.
     */
    public static void getUserLogoutHttp() {
        UserRequestManager.userLogout(Ioc.getIoc().getApplication(),
                new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data, List<Boolean> allDataList,
                                          String message) {
                        Ioc.getIoc().getApplication().logoutProcess(false);
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }
                });
    }

    /**
     * Type names accepted by getResIdByName's type argument.
     */
    public static final String RES_TYPE_DRAWABLE = "drawable";
    public static final String RES_TYPE_STRING = "string";
    public static final String RES_TYPE_COLOR = "color";

    /**
     * 格式化为yyyy-MM-dd HH:mm:ss
     */
    public static String getYYYYMMDDHMS(String date) {
        // Parses the input through Handler_Time.getInstance(String), then reformats the result
        // with the default time zone to include seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = Handler_Time.getInstance(date).getTimeInMillis();
        return format.format(new Date(time));
    }

    /**
     * Same parse-and-reformat path as getYYYYMMDDHMS, with the seconds left out.
     */
    public static String getYYYYMMDDHM(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = Handler_Time.getInstance(date).getTimeInMillis();
        return format.format(new Date(time));
    }
}
