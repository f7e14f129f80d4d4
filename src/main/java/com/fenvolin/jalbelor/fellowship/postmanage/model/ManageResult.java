/*
 * Response of the batch audit request: the presenter treats a missing data object, or data.success
 * false, as a failed operation.
 */
package com.fenvolin.jalbelor.fellowship.postmanage.model;

public class ManageResult {
    public Result data;

    public static class Result {
        public boolean success;
    }
}
