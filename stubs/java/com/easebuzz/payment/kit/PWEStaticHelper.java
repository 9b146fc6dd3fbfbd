// Stand-in for the payment gateway kit's PWEStaticHelper (a billing service that can't be had here):
// the state of the current transaction, "pending" or "completed", as the kit's fragment sets it.
package com.easebuzz.payment.kit;

public class PWEStaticHelper {

    public static String PWE_CURRENT_TRXN_STATUS = "";
}
