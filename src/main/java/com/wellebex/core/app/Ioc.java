package com.wellebex.core.app;

import com.wellebex.abs.manager.HttpManager;
import com.wellebex.abs.manager.IMManager;
import com.wellebex.abs.manager.ServerManager;
import com.wellebex.core.R;
import com.wellebex.core.db.DbUtils;

/**
 * Hands out what the whole app shares: the Application, the log, the local store, and the
 * managers the Application created from their class names.
 */
public class Ioc {

    private static final Ioc IOC = new Ioc();

    private WellebexJTApplication application;
    private Logger logger;
    private DbUtils db;
    private ServerManager serverManager;
    private HttpManager httpManager;
    private Object sessionManager;
    private Object jsonParser;
    private IMManager imManager;

    private Ioc() {
    }

    public static Ioc getIoc() {
        return IOC;
    }

    /**
     * Called by the Application first: keeps it, makes the log and opens the store named by
     * wellebex_app_db_name / wellebex_app_db_version.
     */
    public void init(WellebexJTApplication application) {
        this.application = application;
        this.logger = new Logger("wellebex");
        this.db = new DbUtils(application, application.getString(R.string.wellebex_app_db_name),
                application.getResources().getInteger(R.integer.wellebex_app_db_version));
    }

    public WellebexJTApplication getApplication() {
        return application;
    }

    public Logger getLogger() {
        return logger;
    }

    public DbUtils getDb() {
        return db;
    }

    public ServerManager getServerManager() {
        return serverManager;
    }

    void setServerManager(ServerManager serverManager) {
        this.serverManager = serverManager;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    /** The net.manager.SessionManager the Application created (typed by the HTTP layer). */
    public Object getSessionManager() {
        return sessionManager;
    }

    void setSessionManager(Object sessionManager) {
        this.sessionManager = sessionManager;
    }

    /** The net.parser.JsonParser the Application created (typed by the HTTP layer). */
    public Object getJsonParser() {
        return jsonParser;
    }

    void setJsonParser(Object jsonParser) {
        this.jsonParser = jsonParser;
    }

    public IMManager getImManager() {
        return imManager;
    }

    void setImManager(IMManager imManager) {
        this.imManager = imManager;
    }
}
