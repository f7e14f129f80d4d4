/*
 * Holds six string constants, each a path under fellowship/ ending in a dollar sign, so code can
 * refer to these paths by name instead of repeating the literals.
 */
package com.fenvolin.jalbelor.fellowship;

public final class C {
    public static final String FELLOWSHIP_POSTDETAIL = "fellowship/postdetail$";
    public static final String FELLOWSHIP_POSTBLOCKED = "fellowship/postblocked$";
    public static final String FELLOWSHIP_POSTTOCHECK = "fellowship/posttocheck$";
    public static final String FELLOWSHIP_TOPICHOME = "fellowship/topichome$";
    public static final String FELLOWSHIP_CHATTINGAPPLY = "fellowship/chattingapply$";
    public static final String FELLOWSHIP_GROUPCREATECONDITION = "fellowship/groupcreatecondition$";
}
