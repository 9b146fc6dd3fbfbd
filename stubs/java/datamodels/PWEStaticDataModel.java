// Stand-in for the payment gateway kit's datamodels.PWEStaticDataModel (a billing service that can't
// be had here): the gateway's addresses, both on this machine as no outside gateway is called, and
// the default description of a failed transaction.
package datamodels;

public class PWEStaticDataModel {

    public static String REST_BASE_URL = "http://127.0.0.1:18080";
    public static String REST_BASE_URL_TEST = "http://127.0.0.1:18080/test";
    public static String ERROR_DESC_STR = "The transaction could not be completed.";
}
