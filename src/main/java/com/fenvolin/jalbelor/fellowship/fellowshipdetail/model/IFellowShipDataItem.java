/*
 * Empty marker interface; FellowShipBlank implements it without adding members.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

public interface IFellowShipDataItem {

}
