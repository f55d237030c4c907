/*
 * Reads bottom bar tab definitions from a raw XML resource with a pull parser, building one entity
 * per tab element. Child elements set that tab's fields, and drawable and string names are
 * resolved to resource ids in the app's package. A failure to open or parse the resource makes
 * getBarTabConfig return null, while a failing field read is logged and only that field is left
 * unset.
 */
package com.wellebex.main.a1.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.main.a1.entity.config.BottomBarTabConfigEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class BottomBarTabConfig{

    public static List<BottomBarTabConfigEntity> getBarTabConfig(Context context) {
        // The list stays null if opening or parsing throws, so callers must handle null.
        List<BottomBarTabConfigEntity> list = null;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(R.raw.wellebex_main_bottombar_config);
            list = parserConfigInfos(is, context);
        } catch (Exception e) {

        } finally {
            // The stream is closed whether or not parsing succeeded, and an error on close is
            // ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return list;
    }

    private static List<BottomBarTabConfigEntity> parserConfigInfos(InputStream xml, Context context) throws Exception {
        List<BottomBarTabConfigEntity> barTabConfigs = null;
        BottomBarTabConfigEntity barTabConfig = null;
        // 获取解析xml的解析器
        XmlPullParser pullParser = Xml.newPullParser();
        // 设置xml和制定encoding
        pullParser.setInput(xml, "UTF-8");
        // 读取事件
        int event = pullParser.getEventType();
        // The parser starts on START_DOCUMENT, so the first pass of the loop creates the list
        // before any tab is added.
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // 实例化列表 准备解析
                    barTabConfigs = new ArrayList<BottomBarTabConfigEntity>();
                    break;
                case XmlPullParser.START_TAG:
                    String menu_Name = pullParser.getName();
                    if ("tab".equals(menu_Name)) {
                        // A new entity is started at each tab element. Field elements must sit
                        // inside a tab, because the entity is null before the first one.
                        barTabConfig = new BottomBarTabConfigEntity();
                    } else if ("tabLogo".equals(menu_Name)) {
                        try {
                            // getIdentifier returns 0 when no drawable has that name, so an
                            // unknown name stores 0 rather than failing.
                            barTabConfig.setTabLogo(context.getResources().getIdentifier(pullParser.nextText(), "drawable", context.getPackageName()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("tabName".equals(menu_Name)) {
                        try {
                            barTabConfig.setTabName(context.getResources().getIdentifier(pullParser.nextText(), "string", context.getPackageName()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("tabCode".equals(menu_Name)) {
                        try {
                            // A non-numeric code throws NumberFormatException, which is logged,
                            // and the code is left unset.
                            barTabConfig.setTabCode(Integer.parseInt(pullParser.nextText()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("toolBarTitle".equals(menu_Name)) {
                        try {
                            barTabConfig.setToolBarTitle(context.getResources().getIdentifier(pullParser.nextText(), "string", context.getPackageName()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("showToolBar".equals(menu_Name)) {
                        try {
                            // parseBoolean gives true only for "true", ignoring case, so "yes"
                            // gives false. The fallback to true runs only if reading the text
                            // itself fails.
                            barTabConfig.setShowToolBar(Boolean.parseBoolean(pullParser.nextText()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                            barTabConfig.setShowToolBar(true);
                        }
                    } else if ("fragmentClass".equals(menu_Name)) {
                        // This field has no catch of its own. A failure here ends the whole parse,
                        // and getBarTabConfig returns null.
                        barTabConfig.setFragmentClass(pullParser.nextText());
                    } else if ("selected".equals(menu_Name)) {
                        try {
                            barTabConfig.setSelected(Boolean.parseBoolean(pullParser.nextText()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("canSlide".equals(menu_Name)) {
                        try {
                            barTabConfig.setCanSlide(Boolean.parseBoolean(pullParser.nextText()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    } else if ("needLogined".equals(menu_Name)) {
                        try {
                            barTabConfig.setNeedLogined(Boolean.parseBoolean(pullParser.nextText()));
                        } catch (Exception e) {
                            Ioc.getIoc().getLogger().e(e);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("tab".equals(pullParser.getName())) {
                        // The entity is added at the tab's end tag, once all its fields are read,
                        // so the list keeps the file's order.
                        barTabConfigs.add(barTabConfig);
                    }
                    break;
                default:
                    break;
            }

            // nextText leaves the parser on the field's end tag, so next() moves on to the
            // following element without skipping one.
            event = pullParser.next();
        }
        return barTabConfigs;
    }

}
