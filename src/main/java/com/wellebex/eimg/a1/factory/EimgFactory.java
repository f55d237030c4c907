/*
 * Runs the archive lookup in two requests. getEimgTask sends the ids and optional query filters to
 * getPreEimg; when that answer carries an archive id, getPreEimgListener asks getEimgUrl for the
 * viewer url, and getEimgUrlListener reports it. Every ending calls onEimgCompleted on the
 * listener once: a failure at either step gives false with the error message, and a first answer
 * without an id gives true with a null response. A null listener drops each ending silently.
 */
package com.wellebex.eimg.a1.factory;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.EimgRequestManager;
import com.wellebex.eimg.a1.listener.IEimgListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.report.ReportEimgRes;

import java.util.List;

public class EimgFactory {
  /**
   * Reached from the anonymous listeners through access$100; null when the no-argument constructor
   * was used.
   */
  private IEimgListener eimgListener;

  private Context context;
  private int moduleSrcType;
  private long patId;
  private long ytSheetId;
  private String sheetId;
  private String imgId;
  private long hosId;
  /** The image query's patient name, dates (yyyy-MM-dd) and types (comma separated); null: any. */
  private String patName;
  private String startDate;
  private String endDate;
  private String subType;

  static {
    fixHelper.fixfunc(new int[]{10294, 10295});
  }

  static void access$000(EimgFactory factory, String id) {
    factory.getEimgUrlHttp(id);
  }

  static IEimgListener access$100(EimgFactory factory) {
    return factory.eimgListener;
  }

  public EimgFactory(Context context, int moduleSrcType, long patId, long ytSheetId, String imgId, long hosId, String sheetId, IEimgListener listener)
  {
    this.context = context;
    this.moduleSrcType = moduleSrcType;
    this.patId = patId;
    this.ytSheetId = ytSheetId;
    this.sheetId = sheetId;
    this.imgId = imgId;
    this.hosId = hosId;
    this.eimgListener = listener;
  }

  /**
   * Leaves the context, ids and listener at null or 0; only setQuery can fill fields afterwards,
   * so getEimgTask would then send empty ids and report to nobody.
   */
  public EimgFactory() {
  }

  /** Narrows the lookup to what the image query asked for. */
  public EimgFactory setQuery(String patName, String startDate, String endDate, String subType) {
    this.patName = patName;
    this.startDate = startDate;
    this.endDate = endDate;
    this.subType = subType;
    return this;
  }

  /**
   * Each call starts a new chain of requests; earlier chains are not cancelled and still report.
   */
  public void getEimgTask() {
    EimgRequestManager.getPreEimg(context, moduleSrcType, patId, ytSheetId, sheetId, imgId, hosId,
        patName, startDate, endDate, subType, getPreEimgListener);
  }

  //通过接口获取影像url
  private void getEimgUrlHttp(String id) {
    // Second step, reached only with a non-empty id from the first answer.
    EimgRequestManager.getEimgUrl(context, id, getEimgUrlListener);
  }

  /**
   * Typed field holding a raw listener: the Object overload of onSuccess casts the response and
   * list and passes them to the typed overload.
   */
  IHttpRequestTimeListener<ReportEimgRes> getPreEimgListener = new IHttpRequestTimeListener() {
    static {
      fixHelper.fixfunc(new int[]{5461, 5462, 5463});
    }

    public void onSuccess(ReportEimgRes res, List<ReportEimgRes> list, String message, String total, String serverTime) {
      // The archive's id leads to its viewer url; no archive: done, nothing to show.
      if (res != null && res.getId() != null && res.getId().length() > 0) {
        // For example an id "A1" leads to getEimgUrlHttp("A1"), and only the second answer reports
        // to the listener.
        EimgFactory.access$000(EimgFactory.this, res.getId());
      } else if (EimgFactory.access$100(EimgFactory.this) != null) {
        EimgFactory.access$100(EimgFactory.this).onEimgCompleted(true, null, message);
      }
    }

    @Override
    public void onSuccess(Object res, List list, String message, String total, String serverTime) {
      onSuccess((ReportEimgRes) res, (List<ReportEimgRes>) list, message, total, serverTime);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
      if (EimgFactory.access$100(EimgFactory.this) != null) {
        EimgFactory.access$100(EimgFactory.this).onEimgCompleted(false, null, errorMsg);
      }
    }
  };

  IHttpRequestTimeListener<ReportEimgRes> getEimgUrlListener = new IHttpRequestTimeListener() {
    static {
      fixHelper.fixfunc(new int[]{5435, 5436, 5437});
    }

    // The response goes out as received, even without a url; EimgWebActivity$2 treats a null or
    // empty url as no archive.
    public void onSuccess(ReportEimgRes res, List<ReportEimgRes> list, String message, String total, String serverTime) {
      if (EimgFactory.access$100(EimgFactory.this) != null) {
        EimgFactory.access$100(EimgFactory.this).onEimgCompleted(true, res, message);
      }
    }

    @Override
    public void onSuccess(Object res, List list, String message, String total, String serverTime) {
      onSuccess((ReportEimgRes) res, (List<ReportEimgRes>) list, message, total, serverTime);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
      if (EimgFactory.access$100(EimgFactory.this) != null) {
        EimgFactory.access$100(EimgFactory.this).onEimgCompleted(false, null, errorMsg);
      }
    }
  };
}
