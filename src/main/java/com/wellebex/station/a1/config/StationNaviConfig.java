/*
 * Loads and stores navigation items. getNaviConfig reads a raw XML resource with a pull parser
 * into StationNaviItemDB objects, turning the names of string and drawable resources into their
 * values. saveNaviInfo and loadNaviInfo replace and read the rows of a given table class through
 * the Ioc database.
 */
package com.wellebex.station.a1.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.station.a1.entity.db.StationNaviItemDB;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StationNaviConfig {
    
    public static void saveNaviInfo(List<? extends StationNaviItemDB> objects,
                    Class<?> clazz) {
            
            // When clazz is given, every row of that table is deleted first, so the stored list is
            // replaced; a null clazz only appends.
            if (clazz != null ){
                    Ioc.getIoc().getDb().deleteAll(clazz);
        }
            
        	Ioc.getIoc().getDb().saveAll(objects);
    }
    
    public static List<StationNaviItemDB> loadNaviInfo(Class<?> clazz) {
            
            List<StationNaviItemDB> result = null;
            // A null clazz returns null rather than an empty list.
            if (clazz != null ){
                    Selector select = Selector.from(clazz);
                    select.select("*");
                    result = Ioc.getIoc().getDb().findAll(select);
        }
            
            return result;
    }
    
    public static List<StationNaviItemDB> getNaviConfig(
			Context context, Class<?> clazz) {

		List<StationNaviItemDB> result = null;
		InputStream is = null;
		try {

			// Only the StationNaviItemDB class maps to the raw config; any other class leaves the
			// stream null and the result null, and a null clazz throws inside the try with the
			// same null outcome.
			if (clazz.equals(StationNaviItemDB.class))
				is = context.getResources().openRawResource(R.raw.wellebex_station_navi_config);

			if (is != null) {
				// Any exception from opening or parsing is swallowed, leaving result null.
				result = parserConfigInfos(is, context);
			}

		} catch (Exception ex) {
		} finally {
			// The stream is closed on every path, and a failure to close is ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return result;
	}
    
	private static List<StationNaviItemDB> parserConfigInfos(
			InputStream xml, Context context) throws Exception {
		
		// The list is created at START_DOCUMENT, the first event, so it exists before any END_TAG
		// adds to it.
		List<StationNaviItemDB> bookList = null;
		StationNaviItemDB naviItem = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(xml, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				bookList = new ArrayList<StationNaviItemDB>();
				break;
			case XmlPullParser.START_TAG:
				String name = parser.getName();
				// Each naviItem tag starts a fresh item, and the child tags below fill in the most
				// recent one.
				if ("naviItem".equals(name)) {
					naviItem = new StationNaviItemDB();
				} else if ("naviCode".equals(name)) {
					// The tag text is a string resource name, looked up in the app package and
					// replaced by its value; an unknown name gives id 0, getString then throws,
					// and the error is logged with the field left unset.
					try {
						naviItem.setAppCode(context.getString(context
								.getResources().getIdentifier(parser.nextText(),
										"string", context.getPackageName())));
					} catch (Exception e) {
						Ioc.getIoc().getLogger().e(e);
					}
				} else if ("naviName".equals(name)) {
					try {
						naviItem.setTitle(context.getString(context
								.getResources().getIdentifier(parser.nextText(),
										"string", context.getPackageName())));
					} catch (Exception e) {
						Ioc.getIoc().getLogger().e(e);
					}
				} else if ("naviSubName".equals(name)) {
					try {
						naviItem.setSubTitle(context.getString(context
								.getResources().getIdentifier(parser.nextText(),
										"string", context.getPackageName())));
					} catch (Exception e) {
						Ioc.getIoc().getLogger().e(e);
					}
				} else if ("naviLogo".equals(name)) {
					try {
						// Here the name resolves to a drawable id and the id itself is stored, so
						// an unknown name stores 0.
						naviItem.setImgResId(context
								.getResources()
								.getIdentifier(parser.nextText(), "drawable",
										context.getPackageName()));
					} catch (Exception e) {
						Ioc.getIoc().getLogger().e(e);
					}
				} else if ("naviType".equals(name)) {
					// Type and link are stored as raw text with no resource lookup.
					naviItem.setLinkType(parser.nextText());
				} else if ("naviLink".equals(name)) {
					naviItem.setLink(parser.nextText());
				}

				break;
			case XmlPullParser.END_TAG:
				// An item joins the list only when its closing tag is seen.
				if ("naviItem".equals(parser.getName())) {
					bookList.add(naviItem);
				}
				break;
			}
			// After nextText the parser already sits on that element's END_TAG, so next() moves on
			// past it.
			eventType = parser.next();
		}
		return bookList;
	}

}
