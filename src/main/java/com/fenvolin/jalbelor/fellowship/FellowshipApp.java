/*
 * Declares the module's application class; it inherits PluginApplication's behaviour and adds
 * nothing.
 */
package com.fenvolin.jalbelor.fellowship;

import com.fenvolin.jalbelor.base.application.PluginApplication;

public class FellowshipApp extends PluginApplication {
}
