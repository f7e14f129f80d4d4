// Stand-in for the maker's JS bridge library: a handler of bridge actions of one module.
package com.qualator.lib.wdjsbridge.interfaces;

import org.json.JSONObject;

import java.util.List;

public interface IPlugin {
    List<String> identifiers();

    void handle(String action, JSONObject params, ICallback callback);

    String module();
}
