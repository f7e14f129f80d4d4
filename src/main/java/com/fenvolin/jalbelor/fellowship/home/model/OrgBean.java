/*
 * An empty interface that declares no methods, usable only as a type marker.
 */
package com.fenvolin.jalbelor.fellowship.home.model;

public interface OrgBean {
}
