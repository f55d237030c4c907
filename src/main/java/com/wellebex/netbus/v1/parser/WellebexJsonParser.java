package com.wellebex.netbus.v1.parser;

import com.ali.fixHelper;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.parser.JsonParser;

public class WellebexJsonParser extends JsonParser {

    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{1635, 1636});
        // TAG comes from the class's simple name, so it stays correct if the class is renamed.
        TAG = WellebexJsonParser.class.getSimpleName();
    }

    @Override
    public native void parserJson(ResponseEntity response, RequestEntity request, DataSecurityFactory dataSecurityFactory);

    private native boolean isSimpleClass(Class<?> clazz);
}
