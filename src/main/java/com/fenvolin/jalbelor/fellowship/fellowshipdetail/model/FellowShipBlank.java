/*
 * Empty marker class that implements IFellowShipDataItem and carries no data.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.model;

public class FellowShipBlank implements IFellowShipDataItem {

}
