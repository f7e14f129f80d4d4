// Stand-in for the host app's share module: the share service.
package com.fenvolin.jalbelor.share.api;

public interface IShareService {
}
