package com.wellebex.net.parser;

import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * Fills a response from its body (the class named by wellebex_app_json_parser).
 */
public abstract class JsonParser {

    public abstract void parserJson(ResponseEntity response, RequestEntity request, DataSecurityFactory dataSecurityFactory);
}
