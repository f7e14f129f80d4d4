// Stand-in for the host app's web view module: keeps the pending answers of bridge calls.
package com.fenvolin.jalbelor.webview.cache;

public class CallbackManager {
}
