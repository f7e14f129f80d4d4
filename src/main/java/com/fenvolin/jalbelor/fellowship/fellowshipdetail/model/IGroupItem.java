/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

public interface IGroupItem {

}
